/*
 * Gathers the fields of a new order and maps each one to a snake_case JSON key. These include the
 * chosen services, the payment method, the route given as RouteStopRequest stops, the timing, the
 * promo code, the images and the package details.
 */
package com.garrefen.usercore.api.request

import app.api.model.ItemDescriptionsRequest
import app.api.model.RouteStopRequest
import app.api.model.ServiceProviderRequest
import com.google.gson.annotations.SerializedName

/**
 * orderTime and idleUntil are non-null Longs that default to 0, so Gson always writes them. The
 * nullable properties drop out of the JSON while they are null under Gson's default settings.
 */
data class NewOrderRequest(
        @SerializedName("services")
        var services: List<ServiceProviderRequest>? = null,
        @SerializedName("payment_method")
        var paymentMethod: String? = null,
        @SerializedName("path")
        var path: List<RouteStopRequest>? = null,
        @SerializedName("order_time")
        var orderTime: Long = 0,
        @SerializedName("idle_until")
        var idleUntil: Long = 0,
        @SerializedName("remarks")
        var remarks: String? = null,
        @SerializedName("promo_code")
        var promoCode: String? = null,
        @SerializedName("images")
        var images: List<String>? = null,
        @SerializedName("suggest_promotion")
        var suggestPromotion: Boolean? = null,
        @SerializedName("data_logs")
        var dataLogs: DataLogs? = null,
        @SerializedName("package_detail")
        var packageDetail: List<PackageDetailRequest>? = null,
        @SerializedName("package_size")
        var packageSize: String? = null,
        @SerializedName("package_weight")
        var packageWeight: Double? = null,
        @SerializedName("item_descriptions")
        var itemDescriptions: List<ItemDescriptionsRequest>? = null
)
