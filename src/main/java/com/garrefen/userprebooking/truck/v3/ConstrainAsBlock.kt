package com.garrefen.userprebooking.truck.v3

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Passes block.parent's d, e, b and a values back into block.p, in that order.
 */
internal object ConstrainAsBlock : (ConstrainScope) -> Unit {
    override fun invoke(block: ConstrainScope) {
        block.p(
            block.parent.d(),
            block.parent.e(),
            block.parent.b(),
            block.parent.a()
        )
    }
}
