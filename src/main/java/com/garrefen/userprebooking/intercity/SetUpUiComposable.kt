/*
 * Shows the currency input suggestion composable for the given view model and sends each
 * suggestion click to FeeTextSetter, so the chosen amount lands in the COD field.
 */
package com.garrefen.userprebooking.intercity

import androidx.compose.runtime.Composable
import app.binding4.FragmentIntercityRecipientInfoBinding
import app.prebooking.currency.CurrencyInputSuggestionCompose
import app.prebooking.currency.CurrencyInputSuggestionViewModel

internal class SetUpUiComposable(private val binding: FragmentIntercityRecipientInfoBinding, private val viewModel: CurrencyInputSuggestionViewModel) {
    @Composable
    operator fun invoke() {
        CurrencyInputSuggestionCompose(
            viewModel = viewModel,
            onSuggestionClick = FeeTextSetter(binding)
        )
    }
}
