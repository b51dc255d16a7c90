/*
 * Gson request body naming a referrer by id, type and code; each field is optional and defaults to
 * null.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class VerifyReferralBody(
    @SerializedName("referrer_id")
    val referrerId: String? = null,
    @SerializedName("referrer_type")
    val referrerType: String? = null,
    @SerializedName("referrer_code")
    val referrerCode: String? = null
)
