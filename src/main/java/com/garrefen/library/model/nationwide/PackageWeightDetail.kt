/*
 * Holds a package's billable and volumetric weights as two doubles.
 */
package com.garrefen.library.model.nationwide

data class PackageWeightDetail(
    val billableWeight: Double,
    val volumetricWeight: Double
)
