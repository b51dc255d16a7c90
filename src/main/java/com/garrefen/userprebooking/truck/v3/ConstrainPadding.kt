/*
 * Constraint block that links a composable to every edge of its parent, inset by 4.dp from the top
 * and the end; bottom and start are given no margin.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainPadding : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(
            top = constrainAs.parent.top,
            bottom = constrainAs.parent.bottom,
            start = constrainAs.parent.start,
            end = constrainAs.parent.end,
            topMargin = 4.dp,
            endMargin = 4.dp,
        )
    }
}
