/*
 * Constraint block that pins a composable to the top, bottom, start and end of a given layout
 * reference, so it lines up with that reference's box.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainAction(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(
            top = reference.top,
            bottom = reference.bottom,
            start = reference.start,
            end = reference.end,
        )
    }
}
