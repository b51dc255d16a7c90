package com.garrefen.library.api.response

import com.garrefen.library.model.Order
import com.google.gson.annotations.SerializedName

/** The answer to an order being created: its id, status and the order as the server keeps it. */
class CreateOrderResponse {
    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("order")
    var order: Order? = null
}
