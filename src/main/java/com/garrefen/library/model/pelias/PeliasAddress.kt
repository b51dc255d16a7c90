/*
 * Data holder wrapping a single PeliasGeometry, with no behavior of its own.
 */
package com.garrefen.library.model.pelias

data class PeliasAddress(
    val geometry: PeliasGeometry,
)
