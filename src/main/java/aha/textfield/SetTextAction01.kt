package aha.textfield

import a2.s1_2

/**
 * Forwards every string to setText unchanged, including an empty one.
 */
internal class SetTextAction01(private val state: s1_2<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentScreen2.setText(state, value)
    }
}
