/*
 * Wraps a Modifier so that clicks on it call selectPath(indexToSend) on viewModel through
 * DebounceIndexClickAction, at most once per delayInMillis. It keeps its own companion accessors,
 * which DebounceIndexClickAction uses to read and write the stored timestamp.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class DebounceIndexClickable(
    private val delayInMillis: Long,
    private val viewModel: TruckLoadingFragment,
    private val indexToSend: Int
) {
    @Composable
    fun debounceIndexClickable(composed: Modifier): Modifier {
        // There is one remembered timestamp for each call site, and it is kept across
        // recompositions. Starting at 0 lets the first click through.
        val lastClickTime = remember { mutableStateOf(0L) }
        // The action object is rebuilt on each composition, but it shares the remembered state, so
        // ignored clicks stay ignored after a recomposition.
        return composed.clickable(
            enabled = true,
            onClick = DebounceIndexClickAction(
                delayInMillis = delayInMillis,
                lastClickTime = lastClickTime,
                viewModel = viewModel,
                indexToSend = indexToSend
            )
        )
    }

    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        return debounceIndexClickable(composed)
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
