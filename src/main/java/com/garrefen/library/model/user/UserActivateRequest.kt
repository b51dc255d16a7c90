package com.garrefen.library.model.user

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName go to JSON under their own names, so these snake_case names
 * are the wire keys. type defaults to android and garrefen_sms_auth to true.
 */
data class UserActivateRequest(val activation_code: String,
                               val fcm: Boolean,
                               val imei: String,
                               val mobile: String,
                               val push: String,
                               val garrefen_sms_auth: Boolean = true,
                               val type: String = "android",
                               val source: String? = null,
                               val campaign: String? = null,
                               val click_id: String? = null,
                               @SerializedName("conversion_data")
                               val conversionData:Map<String, Any>? = null,
                               @SerializedName("appsflyer_id")
                               val appsflyerId: String? = null,
                               val app: String? = null,
                               val token: String? = null
)
