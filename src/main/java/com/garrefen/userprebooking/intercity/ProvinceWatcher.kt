/*
 * Checks the province field after each edit. Emptying it sets the province position to -1 and the
 * province to null, shows an error and clears the district field.
 */
package com.garrefen.userprebooking.intercity

import android.text.Editable
import android.text.TextWatcher
import com.garrefen.userprebooking.R
import app.binding4.FragmentIntercityRecipientInfoBinding

class ProvinceWatcher(private val binding: FragmentIntercityRecipientInfoBinding, private val fragment: IntercityRecipientInfoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(e: Editable?) {
        if (e?.toString().isNullOrEmpty()) {
            fragment.viewModel.setProvincePos(-1)
            binding.edtProvince.error = fragment.getString(R.string.invalid_province)
            fragment.viewModel.setProvince(null)
            // If DistrictWatcher is attached, clearing the district runs it, and it clears the
            // ward, so emptying the province clears all three fields.
            binding.edtDistrict.setText("")
        } else {
            binding.edtProvince.error = null
        }
    }
}
