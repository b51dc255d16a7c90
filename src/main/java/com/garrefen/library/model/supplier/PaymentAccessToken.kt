/*
 * Wraps a status string and a nested result whose access token is read from JSON.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class PaymentAccessToken(
    var result: Result,
    var status: String
) {
    data class Result(
        @SerializedName("access_token")
        var accessToken: String
    )
}
