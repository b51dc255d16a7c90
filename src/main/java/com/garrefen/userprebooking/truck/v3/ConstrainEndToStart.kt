package com.garrefen.userprebooking.truck.v3

import k4.b_2

object ConstrainEndToStart : Function1<b_2, Unit> {
    override fun invoke(constrainAs: b_2) {
        constrainEndToStart(constrainAs)
    }

    /**
     * Links the element to one of its own references. No external anchor is taken.
     */
    private fun constrainEndToStart(constrainAs: b_2) {
        constrainAs.d().linkTo(constrainAs.g().a())
    }
}
