package aha.textfield

import a2.s1_2

/**
 * The value reaches setText exactly as received, an empty string included.
 */
internal class SetTextAction04(private val state: s1_2<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentScreen2.setText(state, value)
    }
}
