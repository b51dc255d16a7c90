/*
 * Top-up request body; only paymentProvider gets a JSON rename, to payment_provider.
 */
package com.garrefen.library.model.user

import com.google.gson.annotations.SerializedName

data class TopUpRequest(
    val amount: Int = 0,
    @SerializedName("payment_provider") val paymentProvider: String = "",
    val token: String? = ""
)
