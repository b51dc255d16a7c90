/*
 * Each call forwards its string argument and the state captured at construction to
 * ComponentShowcase.setText without changing the string.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class SetTextAction02(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentShowcase.setText(state, value)
    }
}
