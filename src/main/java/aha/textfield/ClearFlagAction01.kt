package aha.textfield

import a2.s1_2

internal class ClearFlagAction01(private val state: s1_2<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // Always passes false, regardless of the current value, never toggling it.
        ComponentScreen2.setOpen(state, false)
    }
}
