/*
 * Pairs a nullable list of City entries with a nullable enable flag.
 */
package com.garrefen.library.model.supplier

data class HeatmapDefaultConfig (
    val city: List<City>?,
    val enable: Boolean?
)
