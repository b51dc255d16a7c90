/*
 * City record mapped by Gson: JSON key _id fills id, and the other fields bind by property name.
 */
package com.garrefen.library.api.response

import com.google.gson.annotations.SerializedName

data class CityResponse(
    @SerializedName("_id")
    val id: String,
    val name:String?,
    val countryId: String?,
    val location: Location?,
    val animatedUrl: String?,
    val serviceCityId: String?
)
