/*
 * Generic status reply mapped by Gson, where success defaults to false in the constructor and
 * message and code may be null.
 */
package com.garrefen.library.api.response

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: String?
)
