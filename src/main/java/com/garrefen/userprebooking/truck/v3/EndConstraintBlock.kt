/*
 * Constraint block for constrainAs that spans the parent's width and fits the element vertically
 * between the parent's top and the anchor's top.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EndConstraintBlock(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    fun applyEndConstraints(scope: ConstrainScope) {
        scope.apply {
            linkTo(start = parent.start, end = parent.end)
            // The bottom edge links to the anchor's top, so the element sits above the anchor.
            linkTo(top = parent.top, bottom = anchor.top)
            width = Dimension.fillToConstraints
        }
    }

    override fun invoke(scope: ConstrainScope) {
        applyEndConstraints(scope)
    }
}
