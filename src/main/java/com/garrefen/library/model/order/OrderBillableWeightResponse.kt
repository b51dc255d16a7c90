/*
 * Carries optional dimensions, weights, a fee calculation type, a dim factor and per-package
 * weight details. Every field defaults to null, so a missing value stays null.
 */
package com.garrefen.library.model.order

import com.garrefen.library.model.nationwide.PackageWeightDetail

data class OrderBillableWeightResponse(
    val height: Double? = null,
    val length: Double? = null,
    val width: Double? = null,
    val weight: Double? = null,
    val weightFeeCalculationType: String? = null,
    val totalVolumetricWeight: Double? = null,
    val totalBillableWeight: Double? = null,
    val dimFactor: Double? = null,
    val packageWeightDetails: List<PackageWeightDetail>? = null
)
