/*
 * Passes ComponentShowcase.setOpen the negation of what isOpen reports for the held state, e.g.
 * true becomes false on each call.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class ToggleOpenAction(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        ComponentShowcase.setOpen(state, !ComponentShowcase.isOpen(state))
    }
}
