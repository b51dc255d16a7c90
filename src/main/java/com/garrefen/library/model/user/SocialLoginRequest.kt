/*
 * Gson-mapped login payload that carries device and push data, attribution fields and one social
 * provider token.
 */
package com.garrefen.library.model.user

import com.google.gson.annotations.SerializedName

/**
 * Only imei through clickid have no defaults. Note that fcmToken is written under the push key,
 * while fcm is a separate boolean; type defaults to the literal android.
 */
data class SocialLoginRequest(
    @SerializedName("imei") val imei: String?,
    @SerializedName("push") val fcmToken: String?,
    @SerializedName("fcm") val fcm: Boolean,
    @SerializedName("source") val source: String?,
    @SerializedName("campaign") val campaign: String?,
    @SerializedName("click_id") val clickid: String?,
    @SerializedName("conversion_data") val conversionData: Map<String, Any>? = null,
    @SerializedName("appsflyer_id") val appsflyerId: String? = null,

    @SerializedName("facebook_token") val facebookToken: String? = null,
    @SerializedName("google_token") val googleToken: String? = null,
    @SerializedName("type") val type: String = "android"
)
