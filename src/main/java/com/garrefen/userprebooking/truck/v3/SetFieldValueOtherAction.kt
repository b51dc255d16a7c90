package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange

/**
 * Writes text into the height field. For "2.5" the position is 3.
 */
class SetFieldValueOtherAction(
    private val text: String,
    private val state: MutableState<TextFieldValue>,
) : Function0<Unit> {
    override fun invoke() {
        // The cursor is placed at the end of the text.
        TruckPackageInfoFragment.setHeightInput(state, TextFieldValue(text, TextRange(text.length)))
    }
}
