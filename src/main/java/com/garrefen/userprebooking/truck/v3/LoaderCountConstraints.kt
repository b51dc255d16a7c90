/*
 * Centers an element horizontally between the parent start and the first anchor's start, and
 * vertically between that anchor's top and the second anchor's bottom; no width is set, so it
 * keeps its own size.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LoaderCountConstraints(
    private val endToTopAnchor: ConstrainedLayoutReference,
    private val topToBottomAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(
            constrainAs.parent.start,
            endToTopAnchor.start
        )
        constrainAs.linkTo(
            endToTopAnchor.top,
            topToBottomAnchor.bottom
        )
    }
}
