package com.garrefen.userprebooking.truck.v3

import h4.dp
import k4.b_2

object ConstrainPadding : Function1<b_2, Unit> {
    override fun invoke(constrainAs: b_2) {
        // Only top and end margins are set here, 4 dp each.
        constrainAs.p(
            top = constrainAs.g().e(),
            bottom = constrainAs.g().a(),
            start = constrainAs.g().d(),
            end = constrainAs.g().b(),
            topMargin = 4.dp,
            endMargin = 4.dp,
        )
    }
}
