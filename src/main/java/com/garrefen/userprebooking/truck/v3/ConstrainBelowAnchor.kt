/*
 * Constraint block that links an element's bottom edge to the top edge of the given anchor, so the
 * element ends where the anchor starts; no other edge is set.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainBelowAnchor(
    private val anchorReference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainBottom(constrainAs)
    }

    private fun constrainBottom(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(anchorReference.top)
    }
}
