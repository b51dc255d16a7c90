/*
 * Immutable size, weight and quantity record for a package, with no units or checks.
 */
package com.garrefen.library.model.order

data class PackageDetails (
    val weight: Float,
    val height: Float,
    val width: Float,
    val length: Float,
    val quantity: Int
)
