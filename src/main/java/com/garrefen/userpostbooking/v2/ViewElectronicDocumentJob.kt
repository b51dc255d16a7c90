/*
 * Opens the electronic document popup for the current order once, after an optional delay, and
 * returns the launched Job.
 */
package com.garrefen.userpostbooking.v2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun OrderDetailActivity.viewElectronicDocumentJob(
    lifecycleOwner: LifecycleOwner,
    delayTime: Long?
) = lifecycleOwner.lifecycleScope.launch {
    // Runs only while the owner is at least created, and waits until it gets there.
    lifecycleOwner.lifecycle.whenCreated {
        delayTime?.let { delay(it) }
        val order = getCurrentOrder()
        // A missing order or path gives the popup an empty path rather than null.
        ElectronicDocDetailPopup.newInstance(order?.path.orEmpty())
            .show(supportFragmentManager, "ElectronicDocDetailPopup")
        // Stop the launching job once the work has run
        this@launch.cancel()
    }
}
