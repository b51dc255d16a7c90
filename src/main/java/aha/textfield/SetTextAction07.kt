/*
 * On each call, the string argument goes unmodified to ComponentShowcase.setText along with the
 * state supplied when this object was built.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class SetTextAction07(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentShowcase.setText(state, value)
    }
}
