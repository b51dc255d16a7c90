/*
 * Request body for same-day hour suggestions; both fields default to null.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class SameDayHourSuggestBody(
    val path: List<HourSuggestPath>? = null,
    @SerializedName("service_id") val serviceId: String? = null
)
