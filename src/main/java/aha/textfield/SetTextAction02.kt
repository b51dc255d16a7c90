package aha.textfield

import a2.s1_2

/**
 * Holds one state and passes each new value to setText unfiltered.
 */
internal class SetTextAction02(private val state: s1_2<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentScreen2.setText(state, value)
    }
}
