/*
 * Holds an OTP status string and a numeric expiry time from JSON.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class Otp(
    @SerializedName("expire_time")
    val expireTime: Double?,
    @SerializedName("status")
    val status: String?
)
