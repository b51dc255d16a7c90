/*
 * Callback that passes its held flag state and false to ComponentShowcase.setExpanded.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class ClearBooleanStateAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() = ComponentShowcase.setExpanded(state, false)
}
