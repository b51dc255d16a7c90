package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainScope

/** Anchors the constrained element to the top edge of its parent composable. */
internal data object TopConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(p0: ConstrainScope) {
        // Only the top edge is linked; horizontal placement stays unconstrained.
        p0.top.linkTo(p0.parent.top)
    }
}
