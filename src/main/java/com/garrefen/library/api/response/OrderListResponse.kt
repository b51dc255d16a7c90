/*
 * Holds a page of orders with a total count, where orders may be null and total defaults to zero
 * in the constructor.
 */
package com.garrefen.library.api.response

import com.garrefen.library.model.Order
import com.google.gson.annotations.SerializedName

data class OrderListResponse(
    @SerializedName("orders")
    val orders: List<Order>?,
    @SerializedName("total")
    val total: Int = 0
)
