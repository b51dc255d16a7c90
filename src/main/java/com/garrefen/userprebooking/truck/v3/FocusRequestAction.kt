/*
 * Keyboard action handler that ignores its scope and moves focus to the next focusable element,
 * for example from one text field to the following one.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection

class FocusRequestAction(private val focusRequester: FocusManager) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        focusRequester.moveFocus(FocusDirection.Next)
    }
}
