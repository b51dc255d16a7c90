/*
 * Gson-mapped brand entry with its colors and optional model and capacity lists; only brand and
 * color are declared non-null.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class VehicleBrand(
    @SerializedName("brand") val brand: String,
    @SerializedName("model") val model: List<String>?,
    @SerializedName("color") val color: List<String>,
    @SerializedName("capacities") val capacities: List<String>?
)
