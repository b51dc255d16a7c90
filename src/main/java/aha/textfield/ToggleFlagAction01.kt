package aha.textfield

import a2.s1_2

internal class ToggleFlagAction01(private val state: s1_2<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // Writes back the negation of what isOpen returns at call time.
        ComponentScreen2.setOpen(state, !ComponentScreen2.isOpen(state))
    }
}
