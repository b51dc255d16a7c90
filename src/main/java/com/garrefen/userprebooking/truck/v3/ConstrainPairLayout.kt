package com.garrefen.userprebooking.truck.v3

import k4.b_2
import k4.c_2
import k4.n_2

class ConstrainPairLayout(
    private val firstAnchor: c_2,
    private val secondAnchor: c_2,
) : Function1<b_2, Unit> {
    override fun invoke(constrainAs: b_2) {
        constrainTopAndBottom(constrainAs)
    }

    /**
     * Swapping firstAnchor and secondAnchor changes which link each anchor receives. Both links
     * are set on every call.
     */
    private fun constrainTopAndBottom(constrainAs: b_2) {
        constrainAs.j().linkTo(firstAnchor.a())
        constrainAs.d().linkTo(secondAnchor.e())
        constrainAs.q(n_2.a_5.a())
    }
}
