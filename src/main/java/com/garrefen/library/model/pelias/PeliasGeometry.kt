/*
 * Data holder wrapping a single PeliasLocation for an address's geometry.
 */
package com.garrefen.library.model.pelias

data class PeliasGeometry(
    val location: PeliasLocation,
)
