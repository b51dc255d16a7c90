/*
 * Parcelable payment result whose fields are all nullable, so a payload missing a key still
 * parses. fromJson turns an org.json object into text for Gson, logs any exception and returns
 * null instead of throwing.
 */
package com.garrefen.library.api.response

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import app.util.Logger

@Parcelize
data class PaymentResponse(
        @SerializedName("data")
        val `data`: String?,
        @SerializedName("payment_provider_log_id")
        val paymentProviderLogId: String?,
        @SerializedName("token")
        val token: String?,
        @SerializedName("app_id")
        val appId: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("deeplink")
        val deeplink: String?,
        @SerializedName("qr_code_url")
        val qrCodeUrl: String?,
        @SerializedName("expired_time")
        val expiredTime: Double?
) : Parcelable {

    companion object {
        fun fromJson(jsonObject: JSONObject): PaymentResponse? {
            return try {
                // Converting to a string lets Gson apply the @SerializedName keys; a new Gson
                // instance is created on every call.
                Gson().fromJson(jsonObject.toString(), PaymentResponse::class.java)
            } catch (e: Exception) {
                Logger.error("PaymentResponse", e.message)
                // Callers must treat null as the failure signal, because the exception is not
                // rethrown.
                null
            }
        }
    }
}
