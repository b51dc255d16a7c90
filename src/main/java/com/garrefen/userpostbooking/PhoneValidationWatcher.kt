package com.garrefen.userpostbooking

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

import app.util.NumberFormatter

internal class PhoneValidationWatcher(private val editText: EditText,
                                      private val phoneLayout: TextInputLayout,
                                      private val fragment: RecipientInfoDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Live check matching the submit rules. Empty input clears the error, and a non-mobile number
     * gets the invalid message. A mobile number for which isOldVnNumber returns true gets the
     * old-number message.
     */
    override fun afterTextChanged(s: Editable) {
        val phone = editText.text.toString()
        if (phone.isEmpty() || NumberFormatter.isVnMobile(phone)) {
            if (phone.isEmpty() || !NumberFormatter.isOldVnNumber(phone)) {
                phoneLayout.error = null
            } else {
                phoneLayout.error = fragment.getString(R.string.invalid_old_mobile_phone)
            }
        } else {
            phoneLayout.error = fragment.getString(R.string.invalid_mobile_phone)
        }
    }
}
