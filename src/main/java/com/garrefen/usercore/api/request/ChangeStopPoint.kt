/*
 * Holds a stop point's coordinates, address forms, contact and remarks for Gson mapping, with
 * every property nullable and defaulting to null.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

/**
 * Only the short and formatted address properties carry explicit snake_case JSON keys.
 */
data class ChangeStopPoint(
    var lat: Double? = null,
    var lng: Double? = null,
    var address: String? = null,
    @SerializedName("short_address")
    var shortAddress: String? = null,
    @SerializedName("formatted_address")
    var formattedAddress: String? = null,
    var types: List<String>? = null,
    var name: String? = null,
    var mobile: String? = null,
    var remarks: String? = null
)
