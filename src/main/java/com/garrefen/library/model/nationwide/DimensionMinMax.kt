/*
 * Optional numeric range in which either bound may be null when that side is unset.
 */
package com.garrefen.library.model.nationwide

data class DimensionMinMax(
    val min: Double? = null,
    val max: Double? = null
)
