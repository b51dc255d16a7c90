/*
 * Centers an element vertically between the first anchor's top and the second anchor's bottom and
 * pins its end to the parent end, so LoaderContent's counter sits right-aligned beside the title
 * and price lines.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintTopBottomBlock(
    private val startTopToBottomAnchor: ConstrainedLayoutReference,
    private val endToTopAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(
            startTopToBottomAnchor.top,
            endToTopAnchor.bottom
        )
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
