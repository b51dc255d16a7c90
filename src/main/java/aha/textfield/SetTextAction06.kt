package aha.textfield

import a2.s1_2

/**
 * Passes each value straight to setText, including an empty string.
 */
internal class SetTextAction06(private val state: s1_2<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentScreen2.setText(state, value)
    }
}
