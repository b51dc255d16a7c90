/*
 * Generic envelope that pairs a status string with a typed data payload parsed by Gson.
 */
package com.garrefen.library.api.response

import com.google.gson.annotations.SerializedName

data class DataResponse<T>(
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val data: T,
    var type: String? = null
) {

    /**
     * Uses a substring match, so "success" and "partial_success" both pass; a null status fails.
     */
    fun isSuccess() = status != null && status.contains("success")
}
