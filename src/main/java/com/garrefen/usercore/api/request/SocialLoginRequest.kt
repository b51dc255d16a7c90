/*
 * Login request body for social sign-in, grouping device, marketing and user token fields; Gson
 * maps each property to its SerializedName key.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

/**
 * The FCM token goes out under the key push, while fcm is a separate boolean flag; type defaults
 * to android.
 */
data class SocialLoginRequest(
    // Device data
    @SerializedName("imei") val imei: String?,
    @SerializedName("push") val fcmToken: String?,
    @SerializedName("fcm") val fcm: Boolean,
    // Marketing data
    @SerializedName("source") val source: String?,
    @SerializedName("campaign") val campaign: String?,
    @SerializedName("click_id") val clickid: String?,
    @SerializedName("conversion_data") val conversionData: Map<String, Any?>? = null,
    @SerializedName("appsflyer_id") val appsflyerId: String? = null,
    // User data
    @SerializedName("facebook_token") val facebookToken: String? = null,
    @SerializedName("google_token") val googleToken: String? = null,

    @SerializedName("type") val type: String = "android"
)
