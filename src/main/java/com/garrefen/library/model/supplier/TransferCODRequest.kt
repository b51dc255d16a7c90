/*
 * Without @SerializedName, orderId is serialized under its Kotlin name; the amount is a
 * whole-number Int.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class TransferCODRequest(
        val orderId : String,
        @SerializedName("payment_provider")
        val paymentProvider : String,
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("return_url")
        val returnUrl: String,
)
