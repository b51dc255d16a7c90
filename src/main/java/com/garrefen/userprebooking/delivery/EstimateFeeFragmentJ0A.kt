package com.garrefen.userprebooking.delivery

import androidx.compose.runtime.Composable

@Composable
private fun EstimateFeeFragment.WeightSuggestions() {
    // Tapping a suggestion fills the weight field; done hides the keyboard.
    SuggestKeyboardView(suggests = listOf("5", "30", "60", "80", "400"),
            onClick = {showWeightText(it)},
            onDone = { hideWeightKeyboard() })
}
