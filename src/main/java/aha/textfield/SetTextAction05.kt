/*
 * Passes each incoming string, untouched, and the state bound at construction to
 * ComponentShowcase.setText, so an empty string is forwarded too.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class SetTextAction05(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentShowcase.setText(state, value)
    }
}
