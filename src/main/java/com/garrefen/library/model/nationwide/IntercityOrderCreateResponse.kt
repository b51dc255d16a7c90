/*
 * Carries the id of a created order, which may be absent.
 */
package com.garrefen.library.model.nationwide

data class IntercityOrderCreateResponse(
    val orderId: String? = null
)
