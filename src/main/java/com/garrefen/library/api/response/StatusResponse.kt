/*
 * Wraps a response status, and isSuccess is true only for an exact, case-sensitive "success".
 */
package com.garrefen.library.api.response

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("status")
    val status: String?) {

    val isSuccess get() = "success" == status

}
