/*
 * Request body sending the user id as "c_id" with a payment provider and optional return URL.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class BindingWalletBody(
        @SerializedName("c_id")
        val userId: String,
        @SerializedName("payment_provider")
        val payment_provider: String,
        @SerializedName("return_url")
        val return_url: String? = null
)
