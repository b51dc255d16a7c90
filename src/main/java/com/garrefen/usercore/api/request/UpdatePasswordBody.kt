/*
 * Gson request body carrying the current and new passcode under snake_case JSON keys.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class UpdatePasswordBody(
    @SerializedName("current_passcode")
    val currentPasscode: String? = null,

    @SerializedName("new_passcode")
    val newPasscode: String? = null
)
