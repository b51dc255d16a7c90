package com.garrefen.library.model.pelias

import com.google.gson.annotations.SerializedName

/**
 * GeoJSON geometry of a place search result: a point as [longitude, latitude].
 */
class Geometry(
    @SerializedName("type") var type: String? = null,
    @SerializedName("coordinates") var coordinates: List<Double>? = null,
)
