/*
 * Holds an optional pickup index and location id, both defaulting to null.
 */
package com.garrefen.library.model.order

data class ReturnLocationRequest (
    val pickupIndex: Int? = null,
    val locationId: String? = null
)
