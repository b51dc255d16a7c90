/*
 * Reads the held flag through ComponentShowcase.isEnabled and passes its negation to setEnabled,
 * so a true reading writes false and vice versa.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class ToggleEnabledAction(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        ComponentShowcase.setEnabled(state, !ComponentShowcase.isEnabled(state))
    }
}
