/*
 * Gson model for a token refresh reply: a new token and a refresh_token.
 */
package com.garrefen.library.api.response

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
        @SerializedName("refresh_token")
        val refreshToken: String,
        val token: String
)
