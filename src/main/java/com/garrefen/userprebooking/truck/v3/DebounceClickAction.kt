package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.MutableState

internal class DebounceClickAction(
    private val delayInMillis: Long,
    private val lastClickTime: MutableState<Long>,
    private val viewModel: TruckLoadingFragment
) : () -> Unit {
    override fun invoke() {
        val current = System.currentTimeMillis()
        val previous = DebounceClickable.getLastClickTime(lastClickTime)
        // With a 500 ms delay, clicks at 1000, 1300 and 1600 are accepted, ignored, accepted; an
        // ignored click keeps the old time.
        if (current - previous < delayInMillis) return
        DebounceClickable.setLastClickTime(lastClickTime, current)
        viewModel.openGuide()
    }
}
