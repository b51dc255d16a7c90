package com.garrefen.userprebooking.truck.v3

import k4.b_2

/**
 * Passes block.g()'s d, e, b and a values back into block.p, in that order.
 */
internal object ConstrainAsBlock : (b_2) -> Unit {
    override fun invoke(block: b_2) {
        block.p(
            block.g().d(),
            block.g().e(),
            block.g().b(),
            block.g().a()
        )
    }
}
