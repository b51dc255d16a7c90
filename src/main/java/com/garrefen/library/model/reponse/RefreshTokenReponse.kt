/*
 * Gson-mapped response carrying a new token and the refresh_token value.
 */
package com.garrefen.library.model.reponse

import com.google.gson.annotations.SerializedName

data class RefreshTokenReponse(
    @SerializedName("refresh_token")
    val refreshToken: String,
    val token: String
)
