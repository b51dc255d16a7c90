package aha.textfield

import a2.s1_2

/**
 * The value is handed to setText unchanged, with no filtering or trimming.
 */
internal class SetTextAction07(private val state: s1_2<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentScreen2.setText(state, value)
    }
}
