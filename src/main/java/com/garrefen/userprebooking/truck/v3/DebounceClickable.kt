/*
 * Makes an element clickable while dropping repeated clicks. Each accepted click calls openGuide()
 * on viewModel through DebounceClickAction. The remembered timestamp is read and written only
 * through the companion helpers, and DebounceClickAction also uses those helpers.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Compose modifier extension để thêm debounceClickable
 * Ngăn chặn click liên tục trong một khoảng thời gian nhất định
 */
internal class DebounceClickable(
    private val delayInMillis: Long,
    private val viewModel: TruckLoadingFragment
) {
    @Composable
    fun debounceClickable(composed: Modifier): Modifier {
        // Remembering the state keeps the last click time across recompositions, and starting from
        // 0 lets the first click pass the delay check.
        val lastClickTime = remember { mutableStateOf(0L) }
        // A new action is built on each composition, but every one shares the same remembered
        // state, so the delay window carries over.
        return composed.clickable(
            enabled = true,
            onClick = DebounceClickAction(delayInMillis, lastClickTime, viewModel)
        )
    }

    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        return debounceClickable(composed)
    }

    companion object {
        fun getLastClickTime(lastClickTime: MutableState<Long>): Long = lastClickTime.readClickTimeState()

        fun setLastClickTime(lastClickTime: MutableState<Long>, value: Long) {
            lastClickTime.writeClickTimeState(value)
        }

        private fun MutableState<Long>.readClickTimeState(): Long = value

        private fun MutableState<Long>.writeClickTimeState(value: Long) {
            this.value = value
        }
    }
}
