/*
 * Text-change callback forwarding each value with its held state to ComponentShowcase.setText.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class SetTextStateAction(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) = ComponentShowcase.setText(state, value)
}
