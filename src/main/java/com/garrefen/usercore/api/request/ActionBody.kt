/*
 * Gson request body carrying one string under the "action" key.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class ActionBody(
        @SerializedName("action")
        val action: String
)
