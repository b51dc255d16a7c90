package com.garrefen.userprebooking.truck.v3

import k4.b_2
import k4.c_2

class ConstrainAction(private val reference: c_2) : Function1<b_2, Unit> {
    override fun invoke(constrainAs: b_2) {
        // All four edges follow the given reference, with no margins passed.
        constrainAs.p(
            top = reference.e(),
            bottom = reference.a(),
            start = reference.d(),
            end = reference.b(),
        )
    }
}
