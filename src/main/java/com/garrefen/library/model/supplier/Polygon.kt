/*
 * Holds a geometry type and coordinates nested three lists deep, both nullable.
 */
package com.garrefen.library.model.supplier

data class Polygon(
    val coordinates: List<List<List<Double>>>?,
    val type: String?
)
