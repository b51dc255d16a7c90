/*
 * Reads the held flag through ComponentShowcase.isVisible and passes its negation to setVisible,
 * so two calls in a row restore the starting value.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class ToggleVisibleAction(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        ComponentShowcase.setVisible(state, !ComponentShowcase.isVisible(state))
    }
}
