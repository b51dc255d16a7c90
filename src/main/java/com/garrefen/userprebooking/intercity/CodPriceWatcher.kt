/*
 * Reacts to each edit of the COD field by parsing the amount, sending it to the route view model
 * for suggestions, rewriting the field in rounded form, and setting or clearing an error against
 * two limits. The watcher takes itself off the field while it rewrites the text, then puts itself
 * back at the end after the fragment refreshes the confirm button.
 */
package com.garrefen.userprebooking.intercity

import android.text.Editable
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userprebooking.R
import app.binding4.FragmentIntercityRecipientInfoBinding
import app.extensions.orZero
import app.util.NumberFormatter

/**
 * Reformats and validates the COD amount on each edit; a limit of zero or less
 * disables its own check.
 */
class CodPriceWatcher internal constructor(private val binding: FragmentIntercityRecipientInfoBinding, private val fragment: IntercityRecipientInfoFragment, private val codPerService: Double, private val codPerStp: Double) : SimpleTextWatcher() {
    /**
     * Also disables the confirm button, but fragment.updateConfirmButton() runs later in
     * afterTextChanged and may change it again.
     */
    private fun showError(error: String) {
        binding.codSection.codEdit.error = error
        binding.confirmBtn.isEnabled = false
    }

    override fun afterTextChanged(editable: Editable?) {
        // Without this, the setText below would call afterTextChanged again and loop.
        binding.codSection.codEdit.removeTextWatcher(this)

        try {
            // Parsing can throw, which is handled by the catch below, and can also give null,
            // which is why cod.orZero() is used.
            val cod = NumberFormatter.instance.parseAmount(editable.toString())

            fragment.routeViewModel.updateSuggestions(cod.orZero())

            // Replacing the text moves the cursor, so the selection is set back to the end further
            // down.
            binding.codSection.codEdit.setText(NumberFormatter.instance.formatRounded(cod))

            when {
                // The per-STP limit is checked first and wins. With codPerStp 500, codPerService
                // 1000 and cod 800, the per-STP error shows; with codPerStp 0, the same 800
                // passes.
                codPerStp > 0.0 && cod.orZero() > codPerStp -> {
                    val providerName = fragment.viewModel.selectedProvider?.nameBaseOnLocale
                    val symbol = fragment.viewModel.selectedProvider?.currencySymbol.orEmpty()
                    showError(fragment.getString(R.string.exceeded_cod_per_stp, providerName, symbol + NumberFormatter.instance.formatSmart(codPerStp)))
                }

                codPerService > 0.0 && cod.orZero() > codPerService -> {
                    val providerName = fragment.viewModel.selectedProvider?.nameBaseOnLocale
                    val symbol = fragment.viewModel.selectedProvider?.currencySymbol.orEmpty()
                    showError(fragment.getString(R.string.exceeded_cod_per_service, providerName, symbol + NumberFormatter.instance.formatSmart(codPerService)))
                }

                else -> {
                    binding.codSection.codEdit.error = null
                }
            }

            binding.codSection.codEdit.apply {
                this.setSelection(text.length)
            }
        } catch (e: Exception) {
            // When parsing fails, only an empty field clears the error; for any other unparsable
            // text the previous error stays.
            if (editable?.isEmpty() == true) {
                fragment.binding?.codSection?.codEdit?.error = null
            }
        }

        fragment.updateConfirmButton()
        // Put back even when parsing failed, so later edits are still watched.
        binding.codSection.codEdit.addTextWatcher(this)
    }
}
