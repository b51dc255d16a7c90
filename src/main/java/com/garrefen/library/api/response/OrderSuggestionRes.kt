/*
 * Gson response model for a suggested order: delivery type, package dimensions, priced requests,
 * service id and a validity flag. Helper methods classify the delivery type string.
 */
package com.garrefen.library.api.response

import com.google.gson.annotations.SerializedName

data class OrderSuggestionRes(
    @SerializedName("delivery_type")
    val deliveryType: String,
    @SerializedName("package_detail")
    val packageDetail: PackageDetail,
    @SerializedName("requests")
    val requests: List<Request>,
    @SerializedName("service_id")
    val serviceId: String,
    @SerializedName("is_valid_service")
    val isValidService: Boolean

) {
    data class PackageDetail(
            val height: Int,
            val length: Int,
            val width: Int
    )

    data class Request(
            @SerializedName("_id")
            val requestId: String,
            val num: Int,
            val price: Int
    )

    /**
     * Matching ignores case, so "bike" also counts; any other value makes both isBike and isTruck
     * false.
     */
    fun isBike() = deliveryType.equals("BIKE", ignoreCase = true)
    fun isTruck() = deliveryType.equals("TRUCK", ignoreCase = true)
}
