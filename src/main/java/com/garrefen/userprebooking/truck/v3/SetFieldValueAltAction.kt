package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange

/**
 * Writes text into the width field. For "45" the position is 2.
 */
class SetFieldValueAltAction(
    private val text: String,
    private val state: MutableState<TextFieldValue>,
) : Function0<Unit> {
    override fun invoke() {
        // The cursor is placed at the end of the text.
        TruckPackageInfoFragment.setWidthInput(state, TextFieldValue(text, TextRange(text.length)))
    }
}
