/*
 * Parses the builder's text as a URI for the main activity, and does nothing when that activity is
 * null.
 */
package com.garrefen.user.home

import android.net.Uri

internal class MapUriAction(private val fragment: DynamicHomeFragment, private val scope: StringBuilder) : () -> Unit {
    override fun invoke() {
        fragment.clientMainActivity?.handleIntentUri(Uri.parse(scope.toString()))
    }
}
