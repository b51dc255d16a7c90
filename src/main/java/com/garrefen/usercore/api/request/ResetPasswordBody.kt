/*
 * Request body for a password reset: a new passcode plus a nullable token.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordBody(
    @SerializedName("new_passcode") val newPasscode: String,
    @SerializedName("token") val token: String?
)
