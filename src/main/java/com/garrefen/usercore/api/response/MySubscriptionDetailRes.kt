/*
 * Wraps the detail DTO under the JSON key "data".
 */
package com.garrefen.usercore.api.response

import com.google.gson.annotations.SerializedName

data class MySubscriptionDetailRes(
    @SerializedName("data")
    val data: MySubscriptionDetailDTO
)
