/*
 * Forwards every string it receives, and the state held since construction, to
 * ComponentShowcase.setText with no checks or changes.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class SetTextAction08(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentShowcase.setText(state, value)
    }
}
