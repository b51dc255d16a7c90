/*
 * Holds a status string. isSuccess is true only for an exact, case-sensitive "success", so a null
 * status gives false.
 */
package com.garrefen.usercore.api.response

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("status")
    val status: String?
) {
    fun isSuccess() = "success" == status
}
