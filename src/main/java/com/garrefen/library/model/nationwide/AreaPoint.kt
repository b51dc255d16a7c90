/*
 * Coordinate pair used as the point of an admin area request; both values default to 0.0.
 */
package com.garrefen.library.model.nationwide

data class AreaPoint(
    val lattitude: Double = 0.0,
    val longitude: Double = 0.0
)
