/*
 * Request payload for Gson, with each property mapped to a snake_case key. Every field defaults to
 * null, so callers set only what they need.
 */
package com.garrefen.library.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentRequestBody(
        @SerializedName("method_id")
        var methodId: String? = null,
        @SerializedName("method_type")
        var methodType: String? = null,
        @SerializedName("item_id")
        var itemId: String? = null,
        @SerializedName("amount")
        var amount: Int? = null,
        @SerializedName("return_url")
        var returnUrl: String? = null
)
