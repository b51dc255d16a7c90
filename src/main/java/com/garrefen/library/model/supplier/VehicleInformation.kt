/*
 * Java-Serializable brand, color and model trio, each nullable, with Gson keys matching field
 * names.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VehicleInformation(
    @SerializedName("brand") val brand: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("model") val model: String?
) : Serializable
