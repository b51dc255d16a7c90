/*
 * Handles one press on the decrement control. It decrements once right away, then launches a
 * repeating ItemQuantityRepeatLoop in the given scope and keeps that loop's Job in shared state.
 * When the press ends, it clears the pressed flag and cancels the stored Job.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts the repeating quantity-decrement loop for a package item and cancels it once the gesture is released. */
internal class ItemQuantityJobCoroutine(
    private val scope: CoroutineScope,
    private val isPressed: MutableState<Boolean>,
    private val fragment: TruckPackageInfoFragment,
    private val index: Int,
    private val text: MutableState<String>,
    private val job: MutableState<Job?>,
) {
    suspend fun invokeWithDelay(pressScope: PressGestureScope) {
        // The flag must be true before the launch, because the loop's while condition reads it and
        // would exit at once if it were still false.
        TruckPackageInfoFragment.setFocusRequested(isPressed, true)
        TruckPackageInfoFragment.decrementItemQuantity(fragment, index, text)
        TruckPackageInfoFragment.setSelectedState(
            job,
            scope.launch {
                with(ItemQuantityRepeatLoop(isPressed, fragment, index, text)) {
                    invoke()
                }
            },
        )
        try {
            // This suspends until the finger lifts or the gesture is cancelled. The finally block
            // runs either way, so the loop is stopped in both cases.
            pressScope.tryAwaitRelease()
        } finally {
            TruckPackageInfoFragment.setFocusRequested(isPressed, false)
            val selectedState = TruckPackageInfoFragment.getSelectedState(job)
            if (selectedState != null) {
                selectedState.cancel()
            }
        }
    }
}
