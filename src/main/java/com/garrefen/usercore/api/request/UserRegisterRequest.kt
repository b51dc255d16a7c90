/*
 * Gson registration payload; JSON keys are the property names as written, except conversionData
 * and appsflyerId, which map to snake_case.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

/**
 * The nullable id and attribution fields have no defaults, so callers must pass them.
 */
data class UserRegisterRequest(
    val email: String,
    val location: List<Double>? = null,
    val name: String,
    val mobile: String,
    val country_code: String,
    val facebook_id: String?,
    val google_id: String?,
    val source: String?,
    val campaign: String?,
    val click_id: String?,
    val referral_code: String?,
    @SerializedName("conversion_data")
    val conversionData: Map<String, Any>? = null,
    @SerializedName("appsflyer_id")
    val appsflyerId: String? = null,
    val type: String = "android",
    val time: Long = 0,
    val checksum: String = ""
)
