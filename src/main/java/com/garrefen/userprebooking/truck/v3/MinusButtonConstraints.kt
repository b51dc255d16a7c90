/*
 * Places an element 16dp under the first anchor and stretches it from 48dp after the parent start
 * to 16dp before the second anchor's start; LoaderContent puts the title row there.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MinusButtonConstraints(
    private val bottomAnchor: ConstrainedLayoutReference,
    private val bottomEndToTopAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            bottomAnchor.bottom, 16.dp
        )
        // With the 32dp icon centered in the 48dp start gap, 8dp is left on each side.
        constrainAs.linkTo(
            constrainAs.parent.start,
            bottomEndToTopAnchor.start, 48.dp, 16.dp
        )
        constrainAs.width = Dimension.fillToConstraints
    }
}
