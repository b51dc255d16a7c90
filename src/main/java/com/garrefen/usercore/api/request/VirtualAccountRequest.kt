/*
 * Gson request body holding one name, sent under the JSON key name.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class VirtualAccountRequest(
    @SerializedName("name")
    val name: String
)
