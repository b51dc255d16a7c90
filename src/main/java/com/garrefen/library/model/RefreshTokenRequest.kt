/*
 * Carries a mobile number, a refresh token and a type as one non-null payload.
 */
package com.garrefen.library.model

data class RefreshTokenRequest(
    val mobile: String,
    val refresh_token: String,
    val type: String,
)
