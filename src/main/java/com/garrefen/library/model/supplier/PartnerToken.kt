/*
 * Holds a non-null access token, its audience and an expiry timestamp kept as a string, read from
 * JSON.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class PartnerToken(
    @SerializedName("expired_at")
    val expiredAt: String,
    @SerializedName("audience")
    val audience: String,
    @SerializedName("access_token")
    val token: String
)
