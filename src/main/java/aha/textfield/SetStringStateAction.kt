/*
 * Callback that passes each new string and its held state to ComponentShowcase.setText.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class SetStringStateAction(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) = ComponentShowcase.setText(state, value)
}
