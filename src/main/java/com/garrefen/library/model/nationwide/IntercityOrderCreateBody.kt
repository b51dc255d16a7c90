/*
 * Holds the fields for an order-creation request: the route, one chosen service, package details
 * and payment method, plus optional extras that default to null.
 */
package com.garrefen.library.model.nationwide

data class IntercityOrderCreateBody(
    val path: List<IntercityOrderPath>,
    val service: IntercityOrderEstimateService,
    val packageDetail: List<IntercityOrderPackageDetail>,
    val paymentMethodId: String,
    val promoCode: String? = null,
    val totalPrice: Int? = null,
    val images: List<String>? = null,
    val remarks: String? = null,
    val packageImages: List<String>? = null
)
