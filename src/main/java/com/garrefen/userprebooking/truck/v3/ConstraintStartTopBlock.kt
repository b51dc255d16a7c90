/*
 * Stretches an element across the full parent width and hangs its top from the anchor's bottom, so
 * LoaderContent can lay the divider directly under the price line.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintStartTopBlock(
    private val startTopToBottomAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
        override fun invoke(constrainAs: ConstrainScope) {
            constrainAs.linkTo(
                constrainAs.parent.start,
                constrainAs.parent.end
            )
            constrainAs.top.linkTo(startTopToBottomAnchor.bottom)
            constrainAs.width = Dimension.fillToConstraints
        }
    }
