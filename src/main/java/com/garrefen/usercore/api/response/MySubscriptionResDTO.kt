/*
 * Wraps the response whose JSON "data" array Gson maps into resData.
 */
package com.garrefen.usercore.api.response

import com.google.gson.annotations.SerializedName

data class MySubscriptionResDTO(
    @SerializedName("data")
    val resData: List<MySubscriptionDTO>,
)
