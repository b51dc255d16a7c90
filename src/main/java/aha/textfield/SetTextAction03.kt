package aha.textfield

import a2.s1_2

/**
 * No trimming or validation here; an empty value is forwarded too.
 */
internal class SetTextAction03(private val state: s1_2<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ComponentScreen2.setText(state, value)
    }
}
