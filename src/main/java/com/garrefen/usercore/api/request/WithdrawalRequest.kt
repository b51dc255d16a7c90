/*
 * Gson request body for a withdrawal: an Int amount, plus a type and a payment_provider that may
 * both be null.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class WithdrawalRequest (
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("type")
    val type: String?,
    @SerializedName("payment_provider")
    val withdrawalOption: String?
)
