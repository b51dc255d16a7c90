/*
 * A callback that takes one string and calls ComponentShowcase.setText with it and its fixed,
 * constructor-supplied state.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class SetTextAction06(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentShowcase.setText(state, value)
    }
}
