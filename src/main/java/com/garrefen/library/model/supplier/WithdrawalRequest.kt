/*
 * Maps a withdrawal's whole-number amount, type and optional payment provider to Gson JSON keys.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class WithdrawalRequest (
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("payment_provider")
    val paymentProvider: String?
)
