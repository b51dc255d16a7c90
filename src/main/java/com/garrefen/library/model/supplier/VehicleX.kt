/*
 * Describes one supplier vehicle read from JSON by Gson, where every mapped value is nullable so a
 * missing key leaves null.
 */
package com.garrefen.library.model.supplier

import com.garrefen.library.model.TruckDimensions
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The mutable flags currentVehicle and isSelected have no SerializedName, so Gson maps them by
 * field name; both start false either way, since Gson leaves an unset boolean false.
 */
data class VehicleX(
    @SerializedName("_id")
    val _id: String?,
    @SerializedName("capacity")
    val capacity: String?,
    @SerializedName("dimensions")
    val dimensions: TruckDimensions?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("info")
    val info: VehicleInformation?,
    @SerializedName("name_en")
    val name_en: String?,
    @SerializedName("name_vi")
    val name_vi: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("plate_number")
    val plate_number: String?,
    @SerializedName("registration_due")
    val registration_due: String?,
    @SerializedName("supplier_id")
    val supplier_id: String?,
    @SerializedName("type")
    val type: String?,
    var currentVehicle: Boolean = false,
    var isSelected: Boolean = false
):Serializable
