/*
 * Shows a RouteStopDialog after an optional delay, with its confirm action wired to
 * confirmD2dService, then cancels the given scope so the launching coroutine ends.
 */
package com.garrefen.userprebooking.delivery

import app.d2d.ui.RouteStopDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun showInputD2dDialogAfterDelay(delayMillis: Long?, scope: CoroutineScope, fragment: EstimateFeeFragment) {
    if (delayMillis != null)
        delay(delayMillis)
    val d2dDialog = RouteStopDialog()
    d2dDialog.setConfirmListener {
        fragment.confirmD2dService()
    }
    d2dDialog.show(fragment.childFragmentManager, "InputD2DDialog")
    // Only the coroutine scope is cancelled here; the dialog stays shown.
    scope.cancel()
}
