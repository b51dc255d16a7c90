package aha.textfield

import a2.s1_2

/**
 * Forwards each value unchanged to setText without validating or trimming it.
 */
internal class SetTextAction09(private val state: s1_2<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentScreen2.setText(state, value)
    }
}
