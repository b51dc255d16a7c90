/*
 * Serializable holder for a booknow code and its countdown, both nullable, read from snake_case
 * JSON keys by Gson.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BookNowCodeResponse(
    @SerializedName("booknow_code")
    var bookNowCode: String?,
    @SerializedName("booknow_code_countdown")
    var bookNowCodeCountdown: Long?
) : Serializable
