package aha.textfield

import a2.s1_2

/**
 * Each call forwards its string unchanged to setText for the held state.
 */
internal class SetTextAction05(private val state: s1_2<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentScreen2.setText(state, value)
    }
}
