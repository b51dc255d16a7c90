/*
 * A one-argument callback passing the incoming string and its constructor-supplied state to
 * ComponentShowcase.setText, unchanged, on every call.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class SetTextAction03(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentShowcase.setText(state, value)
    }
}
