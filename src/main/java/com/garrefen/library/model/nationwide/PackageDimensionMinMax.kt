/*
 * Holds optional min/max bounds for a package's weight, width, height and length.
 */
package com.garrefen.library.model.nationwide

data class PackageDimensionMinMax(
    val weight: DimensionMinMax? = null,
    val width: DimensionMinMax? = null,
    val height: DimensionMinMax? = null,
    val length: DimensionMinMax? = null,
)
