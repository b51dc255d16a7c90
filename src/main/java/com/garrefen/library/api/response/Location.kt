/*
 * Pairs an optional type label with a coordinate list that is never null.
 */
package com.garrefen.library.api.response

data class Location(
    val type: String?,
    val coordinates: List<Double>
)
