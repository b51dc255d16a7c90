package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Repeatedly increments the item quantity text while the button is held, accelerating the update interval down to 100ms. */
internal class ItemQuantityRepeatLoopAlt(
    private val isSuggestion: MutableState<Boolean>,
    private val fragment: TruckPackageInfoFragment,
    private val index: Int,
    private val text: MutableState<String>,
) {
    suspend operator fun CoroutineScope.invoke() {
        var initialDelay = 500L
        // Stops once the flag clears or the job is cancelled.
        while (isActive && TruckPackageInfoFragment.isSuggestionVisible(isSuggestion)) {
            // Waits before each step, so a quick release triggers no repeat.
            delay(initialDelay)
            TruckPackageInfoFragment.incrementItemQuantity(fragment, index, text)
            // Interval runs 500, 450, … down to 100ms after eight steps, then stays fixed.
            if (initialDelay > 100L) {
                initialDelay -= 50
            }
        }
    }
}
