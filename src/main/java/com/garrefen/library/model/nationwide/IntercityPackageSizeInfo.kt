/*
 * Package weight and size limits, plus Double checks that reject null.
 */
package com.garrefen.library.model.nationwide

const val MIN_WEIGHT_VALUE = 0.001
const val MAX_WEIGHT_VALUE = 50.0
const val MIN_SIZE_VALUE = 1.0
const val MAX_SIZE_VALUE = 300.0
const val DEFAULT_SIZE_VALUE = 10.0

fun Double?.isValid(): Boolean = if (this == null) false else this > 0

/**
 * Limits are inclusive, so 300.0.isValid(1.0, 300.0) is true but 300.1 is not. A null limit skips
 * that side of the check.
 */
fun Double?.isValid(minValue: Double? = null, maxValue: Double? = null): Boolean =
    if (this == null) {
        false
    } else !((minValue != null && this < minValue) || (maxValue != null && this > maxValue))
