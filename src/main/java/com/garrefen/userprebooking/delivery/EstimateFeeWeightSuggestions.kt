/*
 * Composable that offers fixed weight suggestions; tapping one writes it into the note input, and
 * dismissing hides the keyboard.
 */
package com.garrefen.userprebooking.delivery

import androidx.compose.runtime.Composable

@Composable
internal fun EstimateFeeFragment.WeightSuggestions() {
    SuggestKeyboardView(suggestItem = listOf("5", "30", "60", "80", "400"),
            onItemClick = {showWeightText(it)},
            onDismiss = { hideWeightKeyboard() })
}
