/*
 * Wraps the list of SubscriptionDTO items found under the JSON key data.
 */
package com.garrefen.usercore.api.response

import com.google.gson.annotations.SerializedName

data class SubscriptionResDTO(
    @SerializedName("data")val resData : List<SubscriptionDTO>
)
