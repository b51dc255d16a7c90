/*
 * Describes one location as a Gson JSON object: an address with lat/lng coordinates, a contact
 * name and mobile, remarks and optional item data such as descriptions, value, cod and weight.
 */
package com.garrefen.library.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The first six parameters have no default and must be passed, even as null. Every later one
 * defaults to null, so callers name only what they need.
 */
@Keep
data class PathBody(
  @SerializedName("address") val address: String?,
  @SerializedName("lat") val lat: Double?,
  @SerializedName("lng") val lng: Double?,
  @SerializedName("name") val name: String?,
  @SerializedName("mobile") val mobile: String?,
  @SerializedName("remarks") val remarks: String?,
  @SerializedName("short_address") val shortAddress: String? = null,
  @SerializedName("address_code") val addressCode: String? = null,
  @SerializedName("type") val type: String? = null,
  @SerializedName("item_description") val itemDescription: String? = null,
  @SerializedName("item_descriptions") val itemDescriptions: List<ItemDescriptionsBody>? = null,
  @SerializedName("cod") val cod: Double? = null,
  @SerializedName("types") val types: List<String>? = null,
  @SerializedName("adr_source") val adrSource: String? = null,
  @SerializedName("apt_number") val aptNumber: String? = null,
  @SerializedName("building") val building: String? = null,
  @SerializedName("level") val level: String? = null,
  @SerializedName("item_value") val itemValue: Double? = null,
  @SerializedName("weight") val weight: Float? = null
)
