/*
 * Starts the given intent when invoked, either directly or through the fragment's quick booking
 * launcher.
 */
package com.garrefen.user.home

import android.content.Intent

internal class IntentLaunchAction(private val startDirectly: Boolean, private val fragment: DynamicHomeFragment, private val intent: Intent) : () -> Unit {
    override fun invoke() {
        // The path is fixed at construction by startDirectly.
        if (startDirectly) {
            fragment.startActivity(intent)
        } else {
            fragment.quickBookingActivityLauncher.launch(intent)
        }
    }
}
