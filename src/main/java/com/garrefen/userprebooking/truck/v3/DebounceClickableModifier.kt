/*
 * Builds a clickable modifier whose click goes to a DebounceClickAction, which receives the delay,
 * fragment, parcel size option and a remembered last-click time; the companion's helpers read and
 * write that time held in a MutableState.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garrefen.library.model.ParcelSizeOption

internal class DebounceClickableModifier(
    private val delayMillis: Long,
    private val fragment: TruckPackageInfoFragment,
    private val option: ParcelSizeOption
) {
    companion object {
        fun readLastClickTime(state: MutableState<Long>): Long = long(state)

        fun writeLastClickTime(state: MutableState<Long>, value: Long) {
            set(state, value)
        }

        private fun long(state: MutableState<Long>): Long = state.value

        private fun set(state: MutableState<Long>, value: Long) {
            state.value = value
        }
    }

    @Composable
    fun composeDebounce(base: Modifier): Modifier {
        // The value starts at 0 and, because it is remembered, keeps its value across
        // recompositions at this call site.
        val lastClickTime = remember { mutableStateOf(0L) }
        return base.clickable(
            onClick = DebounceClickAction(delayMillis, lastClickTime, fragment, option)
        )
    }
}
