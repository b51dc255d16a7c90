/*
 * Wraps one SubscriptionDetails under the JSON "data" key for Gson parsing.
 */
package com.garrefen.usercore.api.response

import com.google.gson.annotations.SerializedName

data class SubscriptionDetailsRes(
    @SerializedName("data") val data: SubscriptionDetails
)
