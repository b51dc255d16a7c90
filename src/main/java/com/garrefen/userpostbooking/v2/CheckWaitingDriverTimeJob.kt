/*
 * Schedules the waiting-driver warning dialog on the owner's lifecycle scope and returns the
 * launched Job, so the caller can cancel it before it runs.
 */
package com.garrefen.userpostbooking.v2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.dialog.WaitingDriverWarningDialog
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun OrderDetailActivity.checkWaitingDriverTimeJob(
    lifecycleOwner: LifecycleOwner,
    delayTime: Long?,
    bodyText: String
) = lifecycleOwner.lifecycleScope.launch {
    // The block runs only while the owner is at least resumed and pauses when it drops below that.
    // A null delayTime shows the dialog at once.
    lifecycleOwner.lifecycle.whenResumed {
        delayTime?.let { delay(it) }
        WaitingDriverWarningDialog(bodyText, NoOpAction)
            .show(supportFragmentManager, WaitingDriverWarningDialog.tag())
        setRatingReminder(true)
        // Stop the launching job once the work has run
        this@launch.cancel()
    }
}
