/*
 * Pairs a list of package details with one service id.
 */
package com.garrefen.library.model.order

data class OrderBillableWeightRequest(
    val packageDetail: List<PackageDetails>,
    val serviceId: String
)
