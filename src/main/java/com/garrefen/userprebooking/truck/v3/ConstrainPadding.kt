package com.garrefen.userprebooking.truck.v3

import h4.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainPadding : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Only top and end margins are set here, 4 dp each.
        constrainAs.p(
            top = constrainAs.parent.e(),
            bottom = constrainAs.parent.a(),
            start = constrainAs.parent.d(),
            end = constrainAs.parent.b(),
            topMargin = 4.dp,
            endMargin = 4.dp,
        )
    }
}
