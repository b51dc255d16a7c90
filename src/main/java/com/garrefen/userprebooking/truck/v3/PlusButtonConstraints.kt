/*
 * Same horizontal span as MinusButtonConstraints, 48dp from the parent start to 16dp before the
 * second anchor, but only 4dp under the first anchor; LoaderContent places the price line here,
 * right below the title.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PlusButtonConstraints(
    private val bottomAnchor: ConstrainedLayoutReference,
    private val bottomEndToTopAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            bottomAnchor.bottom, 4.dp
        )
        constrainAs.linkTo(
            constrainAs.parent.start,
            bottomEndToTopAnchor.start, 48.dp, 16.dp
        )
        constrainAs.width = Dimension.fillToConstraints
    }
}
