package aha.textfield

import a2.s1_2

internal class ToggleFlagAction02(private val state: s1_2<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // Writes back the negation of what isExpanded returns at call time.
        ComponentScreen2.setExpanded(state, !ComponentScreen2.isExpanded(state))
    }
}
