/*
 * Cancellation request carrying a comment, an order id and a token, each empty by default.
 */
package com.garrefen.library.model.nationwide

import com.google.gson.annotations.SerializedName

data class NWCancelRequest(
    val comment: String = "",
    @SerializedName("order_id")
    val orderId: String = "",
    val token: String = ""
)
