package aha.textfield

import a2.s1_2

internal class ToggleFlagAction03(private val state: s1_2<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // Writes back the negation of what isEnabled returns at call time.
        ComponentScreen2.setEnabled(state, !ComponentScreen2.isEnabled(state))
    }
}
