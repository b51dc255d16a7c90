/*
 * Rewrites the COD field after each edit with the NumberFormatter.formatString result and moves
 * the cursor to the end.
 */
package com.garrefen.userpostbooking

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import app.util.NumberFormatter

// cod field TextWatcher will format COD to right format
internal class CodFormatWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Detached first so the setText below does not call this method again; it is re-attached
        // at the end even when formatting throws.
        editText.removeTextChangedListener(this)
        try {
            val formatText = NumberFormatter.formatString(s.toString())
            editText.setText(formatText)
            editText.setSelection(editText.text.length)
        } catch (ignored: Exception) {

        }

        editText.addTextChangedListener(this)
    }
}
