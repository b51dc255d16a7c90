/*
 * Wraps one private string that Gson serializes under the key data.
 */
package com.garrefen.library.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentBody(
    @SerializedName("data")
    private val data: String
)
