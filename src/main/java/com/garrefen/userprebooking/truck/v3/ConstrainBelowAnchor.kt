package com.garrefen.userprebooking.truck.v3

import k4.b_2
import k4.c_2

class ConstrainBelowAnchor(
    private val anchorReference: c_2,
) : Function1<b_2, Unit> {
    override fun invoke(constrainAs: b_2) {
        constrainBottom(constrainAs)
    }

    /**
     * Sets a single link to anchorReference. No other edge is constrained here.
     */
    private fun constrainBottom(constrainAs: b_2) {
        constrainAs.d().linkTo(anchorReference.e())
    }
}
