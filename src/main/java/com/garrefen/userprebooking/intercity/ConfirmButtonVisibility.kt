/*
 * Toggles views as the keyboard shows or hides: the confirm button is hidden while the keyboard is
 * up, and the suggestion view shows only when the keyboard is up and the COD field has focus.
 */
package com.garrefen.userprebooking.intercity

import android.view.View
import app.binding4.FragmentIntercityRecipientInfoBinding

internal class ConfirmButtonVisibility(private val binding: FragmentIntercityRecipientInfoBinding) : (Boolean) -> Unit {
    override fun invoke(isKeyboardVisible: Boolean) {
        binding.confirmBtn.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE

        val shouldShowSuggestion = isKeyboardVisible && binding.codSection.codEdit.hasFocus()

        binding.inputSuggestionView.visibility = if (shouldShowSuggestion) View.VISIBLE else View.GONE
    }
}
