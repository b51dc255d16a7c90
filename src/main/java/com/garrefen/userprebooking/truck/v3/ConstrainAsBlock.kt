package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links the element's start, top, end and bottom to the parent's, in that order.
 */
internal object ConstrainAsBlock : (ConstrainScope) -> Unit {
    override fun invoke(block: ConstrainScope) {
        block.linkTo(
            block.parent.start,
            block.parent.top,
            block.parent.end,
            block.parent.bottom
        )
    }
}
