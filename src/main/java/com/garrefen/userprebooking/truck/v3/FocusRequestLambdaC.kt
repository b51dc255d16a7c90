/*
 * Keyboard action handler that asks the focus manager to move focus to the next focusable element,
 * such as the next input field; the action scope is unused.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection

class FocusRequestLambdaC(
    private val focusHolder: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        requestFocus(scope)
    }

    private fun requestFocus(scope: KeyboardActionScope) {
        focusHolder.moveFocus(
            FocusDirection.Next
        )
    }
}
