package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * Pins the element to the parent's top, spanning from the anchor's end plus 6dp to the parent's
 * end. Without an anchor, only the top edge is linked; horizontal placement stays unconstrained.
 */
internal class TopConstraintBlock(
    private val anchor: ConstrainedLayoutReference? = null
) : (ConstrainScope) -> Unit {
    fun applyTopConstraints(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top, 0.dp)
            val anchor = anchor ?: return
            linkTo(start = anchor.end, end = parent.end, startMargin = 6.dp)
            // Width stretches to that span, so a wider anchor narrows this element.
            width = Dimension.fillToConstraints
        }
    }

    override fun invoke(scope: ConstrainScope) {
        applyTopConstraints(scope)
    }
}
