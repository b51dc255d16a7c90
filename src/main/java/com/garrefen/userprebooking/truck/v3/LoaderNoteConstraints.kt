/*
 * Pins the element to the parent top and stretches it across the full parent width with zero
 * margins, giving the note banner that the other rows hang below.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension

internal object LoaderNoteConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, 0.dp)
        constrainAs.linkTo(
            constrainAs.parent.start,
            constrainAs.parent.end, 0.dp, 0.dp
        )
        constrainAs.width = Dimension.fillToConstraints
    }
}
