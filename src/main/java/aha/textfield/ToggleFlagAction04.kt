package aha.textfield

import a2.s1_2

internal class ToggleFlagAction04(private val state: s1_2<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // Writes back the negation of what isVisible returns at call time.
        ComponentScreen2.setVisible(state, !ComponentScreen2.isVisible(state))
    }
}
