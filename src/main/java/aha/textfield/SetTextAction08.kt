package aha.textfield

import a2.s1_2

/**
 * Every string, an empty one included, reaches setText as received.
 */
internal class SetTextAction08(private val state: s1_2<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentScreen2.setText(state, value)
    }
}
