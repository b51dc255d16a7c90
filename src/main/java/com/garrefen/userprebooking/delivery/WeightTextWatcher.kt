/*
 * Keeps the header's weight label in step with the typed weight and passes each change to the
 * fragment. Only the after-change callback does any work.
 */
package com.garrefen.userprebooking.delivery

import android.text.Editable
import android.text.TextWatcher
import app.binding4.EstimateFeeHeaderBinding
import com.garrefen.userprebooking.R

class WeightTextWatcher(
    private val binding: EstimateFeeHeaderBinding,
    private val fragment: EstimateFeeFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Whitespace-only input disables the label, but because it is non-empty it still takes the
        // formatted branch below.
        binding.discountText.isEnabled = !s?.trim().isNullOrEmpty()
        if (!s.isNullOrEmpty()) {
            binding.discountText.text = fragment.getString(R.string.weight_kg_format, s.toString())
        } else {
            binding.discountText.text = fragment.getString(R.string.package_weight_empty_title)
        }
        // A null Editable reaches the fragment as the string "null", because toString is called on
        // the nullable value.
        fragment.onWeightTextChanged(s.toString())
        fragment.applyStopChange(binding)
    }
}
