/*
 * Holds a point's coordinates, read by Gson as a JSON list of numbers.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class FavLocationPoint(
    @SerializedName("coordinates")
    var coordinates: List<Double>? = null
)
