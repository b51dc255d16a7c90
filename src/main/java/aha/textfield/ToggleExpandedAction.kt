/*
 * Reads the held flag through ComponentShowcase.isExpanded and passes its negation to setExpanded;
 * a false reading writes true, so each call flips it.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class ToggleExpandedAction(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        ComponentShowcase.setExpanded(state, !ComponentShowcase.isExpanded(state))
    }
}
