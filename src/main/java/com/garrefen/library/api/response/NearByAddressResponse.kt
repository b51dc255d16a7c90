/*
 * Wraps the Feature list read from the items key, and that list may be null.
 */
package com.garrefen.library.api.response

import com.garrefen.library.model.pelias.Feature
import com.google.gson.annotations.SerializedName

data class NearByAddressResponse(
    @SerializedName("items")
    val items: List<Feature>?
)
