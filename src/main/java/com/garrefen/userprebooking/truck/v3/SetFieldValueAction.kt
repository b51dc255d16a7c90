package com.garrefen.userprebooking.truck.v3

import a2.s1_2
import t3.o0_2
import z3.q0_2

/**
 * Writes text into the length field. For "120" the position is 3.
 */
class SetFieldValueAction(
    private val text: String,
    private val state: s1_2<q0_2>,
) : Function0<Unit> {
    override fun invoke() {
        // The cursor is placed at the end of the text.
        TruckPackageInfoFragment.setLengthInput(state, q0_2(text, o0_2.a(text.length)))
    }
}
