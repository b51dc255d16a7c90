/*
 * Gson body that registers a push token with the imei, coordinates and fcm flag. Type defaults to
 * "android", and every other field defaults to null.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class PushTokenBody (
    @SerializedName("imei")
    val imei: String? = null,
    @SerializedName("push")
    val push: String? = null,
    @SerializedName("lng")
    val lng: Double? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("type")
    val type: String? = "android",
    @SerializedName("fcm")
    val fcm: Boolean? = null,
)
