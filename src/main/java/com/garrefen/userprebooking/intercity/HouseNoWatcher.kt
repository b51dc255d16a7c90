/*
 * After each edit of the address detail field, shows an error if it is empty, saves the text in
 * the view model and refreshes the confirm button.
 */
package com.garrefen.userprebooking.intercity

import android.text.Editable
import android.text.TextWatcher
import com.garrefen.userprebooking.R
import app.binding4.FragmentIntercityRecipientInfoBinding

class HouseNoWatcher(private val binding: FragmentIntercityRecipientInfoBinding, private val fragment: IntercityRecipientInfoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(houseNo: Editable?) {
        val invalidMessage = fragment.getString(R.string.invalid_house_no)
        binding.edtAddressDetail.error = if (!houseNo.isNullOrEmpty()) {
            null
        } else {
            invalidMessage
        }
        // Saved even when empty, so the view model always holds the field's latest text.
        fragment.viewModel.setRecipientAddress(houseNo.toString())
        fragment.updateConfirmButton()
    }
}
