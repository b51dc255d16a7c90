/*
 * Hands every received string, together with the state fixed at construction, to
 * ComponentShowcase.setText; e.g. "ab" is passed on unchanged.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class SetTextAction01(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentShowcase.setText(state, value)
    }
}
