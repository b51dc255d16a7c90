/*
 * Gson wrapper whose payment_response field holds a caller-chosen type T, defaulting to null.
 */
package com.garrefen.usercore.api.response

import com.google.gson.annotations.SerializedName

data class ChangeDropOffResponse<T>(
    @SerializedName("payment_response")
    val paymentResponse: T? = null
)
