/*
 * Constraint block that places an element between two anchors: its top follows firstAnchor's
 * bottom and its bottom follows secondAnchor's top.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstrainPairLayout(
    private val firstAnchor: ConstrainedLayoutReference,
    private val secondAnchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainTopAndBottom(constrainAs)
    }

    private fun constrainTopAndBottom(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(firstAnchor.bottom)
        constrainAs.bottom.linkTo(secondAnchor.top)
        // fillToConstraints makes the height span the gap between the two anchors instead of
        // wrapping content; a gap of 200dp gives a height of 200dp.
        constrainAs.height = Dimension.Companion.fillToConstraints
    }
}
