/*
 * Each call passes false and the state given at construction to ComponentShowcase.setOpen,
 * whatever the state held before.
 */
package aha.textfield

import androidx.compose.runtime.MutableState

internal class ClearFlagAction01(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        ComponentShowcase.setOpen(state, false)
    }
}
