/*
 * Request body for truck service suggestions, holding the route, package items, chosen services
 * and timing.
 */
package com.garrefen.usercore.api.request

import app.api.model.RouteStopRequest
import app.api.model.ServiceProviderRequest
import com.garrefen.library.model.order.ItemDescription
import com.google.gson.annotations.SerializedName

/**
 * Lists and times default to null when unset, while the payment method defaults to BALANCE and the
 * language to vi.
 */
data class SuggestTruckServiceRequest(
    @SerializedName("path") var path: List<RouteStopRequest>? = null,
    @SerializedName("package_detail") var packageDetail: List<ItemDescription>? = null,
    @SerializedName("services") var services: List<ServiceProviderRequest>? = null,
    @SerializedName("payment_method") var paymentMethod: String = "BALANCE",
    @SerializedName("lang") var lang: String = "vi",
    @SerializedName("idle_until") var idleUntil: Long? = null,
    @SerializedName("order_time") var orderTime: Long? = null
)
