package com.garrefen.userprebooking.intercity

import androidx.compose.runtime.Composable
import app.binding4.FragmentIntercityRecipientInfoBinding
import app.prebooking.currency.CurrencyInputSuggestionComposables

internal class SetUpUiComposable(private val binding: FragmentIntercityRecipientInfoBinding) {
    @Composable
    operator fun invoke() {
        // Picking a suggested amount writes it, rounded, into the COD field.
        CurrencyInputSuggestionComposables.CurrencyInputSuggestion(
            onValueSelected = FeeTextSetter(binding)
        )
    }
}
