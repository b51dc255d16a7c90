package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Repeatedly decrements the item quantity text while the button is held, accelerating the update interval down to 100ms. */
internal class ItemQuantityRepeatLoop(
    private val isPressed: MutableState<Boolean>,
    private val fragment: TruckPackageInfoFragment,
    private val index: Int,
    private val text: MutableState<String>,
) {
    suspend operator fun CoroutineScope.invoke() {
        var initialDelay = 500L
        // Stops once the press flag clears or the job is cancelled.
        while (isActive && TruckPackageInfoFragment.isFocusRequested(isPressed)) {
            // Waits first, so a short press gets only the caller's single step.
            delay(initialDelay)
            TruckPackageInfoFragment.decrementItemQuantity(fragment, index, text)
            // Interval runs 500, 450, … down to 100ms after eight steps, then stays fixed.
            if (initialDelay > 100L) {
                initialDelay -= 50
            }
        }
    }
}
