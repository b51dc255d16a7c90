/*
 * Constraint block for constrainAs that spans the parent horizontally and fits the element
 * vertically between the anchor's bottom and the parent's bottom.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomConstraintBlock(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    fun applyBottomConstraints(scope: ConstrainScope) {
        scope.apply {
            linkTo(start = parent.start, end = parent.end)
            linkTo(top = anchor.bottom, bottom = parent.bottom)
            // Width follows the start and end links, so the element fills the parent's width.
            width = Dimension.fillToConstraints
        }
    }

    override fun invoke(scope: ConstrainScope) {
        applyBottomConstraints(scope)
    }
}
