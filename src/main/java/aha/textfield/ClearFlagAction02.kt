package aha.textfield

import a2.s1_2

internal class ClearFlagAction02(private val state: s1_2<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // Always passes false, so repeated calls never turn the flag on.
        ComponentScreen2.setOpen(state, false)
    }
}
