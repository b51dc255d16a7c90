/*
 * Handles a press on an item's quantity control: it increments once at once, launches a job that
 * runs while the press lasts, and cancels that job when the press ends.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.PressGestureScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun ItemQuantityTapAction(
    pressScope: PressGestureScope,
    coroutineScope: CoroutineScope,
    isPressed: MutableState<Boolean>,
    fragment: TruckPackageInfoFragment,
    index: Int,
    quantity: MutableState<String>,
    repeatJob: MutableState<Job?>,
) {
    // Set before the increment and the launch, so the launched job starts with the press already
    // marked active.
    isPressed.value = true
    fragment.incrementItemQuantity(index, quantity)

    repeatJob.value = coroutineScope.launch { com.garrefen.userprebooking.truck.v3.ItemQuantityRepeatLoopAlt(isPressed, index, quantity) }

    // Wait for the press to end, then stop the running job.
    try {
        pressScope.tryAwaitRelease()
    } finally {
        isPressed.value = false
        repeatJob.value?.cancel()
    }
}
