/*
 * Billable weight result holding the totals, the dimension factor and a list of weight details per
 * package.
 */
package com.garrefen.library.model.nationwide

data class IntercityOrderBillableWeightResponse(
    val totalBillableWeight: Double,
    val totalVolumetricWeight: Double,
    val dimFactor: Double,
    val packageWeightDetails: List<PackageWeightDetail>
)
