/*
 * Every call hands the received string, as is, plus the state given at construction, to
 * ComponentShowcase.setText.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class SetTextAction04(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentShowcase.setText(state, value)
    }
}
