/*
 * Holds a top-up reply that Gson fills from JSON, with SerializedName mapping the snake_case keys
 * to these fields.
 */
package com.garrefen.library.api.response

import com.google.gson.annotations.SerializedName

data class TopUpResponse(
    val data: String = "",
    @SerializedName("id_qrcode")
    val idQrcode: Int = 0,
    @SerializedName("payment_provider_log_id")
    val paymentProviderLogId: String = "",
    val token: String = "",
    @SerializedName("app_id")
    val appId: Int = 0
)
