/*
 * Mutable request body pairing a token with a boolean status and an optional payment provider.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class AutoWithdrawalBody(
    @SerializedName("token")
    var token: String,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("payment_provider")
    var paymentProvider: String? = null
)
