/*
 * Carries a list of orders, a string-keyed map of integer hidden-order values, and a count, for
 * Gson parsing and Parcel passing.
 */
package com.garrefen.library.model.order

import android.os.Parcelable
import com.garrefen.library.model.Order
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * hiddenOrders has no default, so Kotlin callers must always pass it, even as null.
 */
@Parcelize
data class OrdersWithHidden(
    @SerializedName("orders")
    val orders: List<Order>? = null,

    @SerializedName("hidden_orders")
    val hiddenOrders: Map<String, Int>?,

    @SerializedName("count")
    var count: Int = 0
) : Parcelable
