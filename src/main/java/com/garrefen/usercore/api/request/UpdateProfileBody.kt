/*
 * Gson request body for a profile update; every field is optional and defaults to null.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class UpdateProfileBody(
    @SerializedName("extra")
    val extra: Any? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("city_lat")
    val cityLat: Double? = null,

    @SerializedName("city_lng")
    val cityLng: Double? = null
)
