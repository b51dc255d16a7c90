/*
 * Calls ComponentShowcase.setOpen with false for the state captured at construction, so repeated
 * calls keep requesting the same value.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class ClearFlagAction02(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        ComponentShowcase.setOpen(state, false)
    }
}
