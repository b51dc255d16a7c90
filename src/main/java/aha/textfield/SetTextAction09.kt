/*
 * Each invocation calls ComponentShowcase.setText with the given string and the state passed at
 * construction, leaving the string as is.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class SetTextAction09(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentShowcase.setText(state, value)
    }
}
