/*
 * Refreshes the activity's panel once, after an optional delay, on the lifecycle scope, and
 * returns the Job.
 */
package com.garrefen.userpostbooking.v2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun OrderDetailActivity.updateReceiverInfoJob(
    lifecycleOwner: LifecycleOwner,
    delayTime: Long?
) = lifecycleOwner.lifecycleScope.launch {
    // Runs only while the owner is at least created; a null delayTime refreshes at once.
    lifecycleOwner.lifecycle.whenCreated {
        delayTime?.let { delay(it) }
        refreshPanel()
        // Stop the launching job once the work has run
        this@launch.cancel()
    }
}
