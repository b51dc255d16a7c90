/*
 * Click handler that calls selectPath(indexToSend) on viewModel and skips clicks that come within
 * delayInMillis of the last accepted one.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.MutableState

internal class DebounceIndexClickAction(
    private val delayInMillis: Long,
    private val lastClickTime: MutableState<Long>,
    private val viewModel: TruckLoadingFragment,
    private val indexToSend: Int
) : () -> Unit {
    override fun invoke() {
        val current = System.currentTimeMillis()
        val previous = DebounceIndexClickable.getLastClickTime(lastClickTime)
        // With delayInMillis 400 and the last accepted click at 2000, a click at 2300 returns here
        // and one at 2400 runs selectPath.
        if (current - previous < delayInMillis) return
        DebounceIndexClickable.setLastClickTime(lastClickTime, current)
        viewModel.selectPath(indexToSend)
    }
}
