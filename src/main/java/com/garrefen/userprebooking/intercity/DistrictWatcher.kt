/*
 * Checks the district field after each edit. An empty field gets an error, the view model's
 * district is set to null and the ward field is cleared, so clearing spreads down to the ward.
 */
package com.garrefen.userprebooking.intercity

import android.text.Editable
import android.text.TextWatcher
import com.garrefen.userprebooking.R
import app.binding4.FragmentIntercityRecipientInfoBinding

class DistrictWatcher(private val binding: FragmentIntercityRecipientInfoBinding, private val fragment: IntercityRecipientInfoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(e: Editable?) {
        if (e?.toString().isNullOrEmpty()) {
            binding.edtDistrict.error = fragment.getString(R.string.invalid_district)
            fragment.viewModel.setDistrict(null)
            // The dropdown adapter is removed only when no province is selected, so the district
            // choices stay while a province is still chosen.
            if (fragment.getSelectedProvince() == null) {
                binding.edtDistrict.binding.editText.setAdapter(null)
            }
            binding.edtWard.setText("")
        } else {
            binding.edtDistrict.error = null
        }
    }
}
