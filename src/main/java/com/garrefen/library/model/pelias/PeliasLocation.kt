/*
 * Plain longitude and latitude pair, both defaulting to 0.0 when omitted.
 */
package com.garrefen.library.model.pelias

data class PeliasLocation(
    val lng: Double = 0.0,
    val lat: Double = 0.0,
)
