/*
 * Stateless constraint block, shared as a single object, that links an element's bottom edge to
 * its parent's bottom edge; no other edge is set.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEndToStart : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainEndToStart(constrainAs)
    }

    private fun constrainEndToStart(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
