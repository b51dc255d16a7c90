/*
 * Shows or hides the currency input suggestion view from one boolean, using GONE so the hidden
 * view takes no layout space.
 */
package com.garrefen.userprebooking.intercity

import android.view.View
import app.binding4.FragmentIntercityRecipientInfoBinding

internal class InputSuggestionVisibility(private val binding: FragmentIntercityRecipientInfoBinding) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        binding.inputSuggestionView.visibility = if (show) View.VISIBLE else View.GONE
    }
}
