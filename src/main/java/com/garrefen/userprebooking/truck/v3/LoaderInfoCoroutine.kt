/*
 * Shows a service's title, label and message in a dialog once the lifecycle owner is resumed,
 * optionally after a delay, then cancels the scope that started it.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed
import com.garrefen.userprebooking.R
import dialog.MessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import model.ServiceInfo

private suspend inline fun TruckLoadingFragment.loaderInfoCoroutine(
    delayShowAction: Long?,
    requestInfo: ServiceInfo,
    coroutineScope: CoroutineScope,
) {
    delayShowAction?.let {
        delay(it)
    }
    MessageDialog.show(
        childFragmentManager,
        requestInfo.title,
        requestInfo.label,
        requestInfo.message,
        R.string.close_label,
        CloseLabelAction
    )
    // Cancelling the caller's scope ends the launching coroutine along with every other coroutine
    // in that scope.
    coroutineScope.cancel()
}

// Waits until the owner is resumed, shows the loader info, then cancels the launching coroutine.
internal suspend fun CoroutineScope.showLoaderInfoWhenResumed(
    lifecycleOwner: LifecycleOwner,
    delayShowAction: Long?,
    fragment: TruckLoadingFragment,
    requestInfo: ServiceInfo,
) {
    // Captured here because inside the whenResumed block this refers to that block's own scope,
    // not the caller's.
    val launchScope = this
    lifecycleOwner.whenResumed {
        fragment.loaderInfoCoroutine(delayShowAction, requestInfo, launchScope)
    }
}
