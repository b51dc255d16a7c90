/*
 * Parcelable, Gson-mapped pair of a nullable enabled flag and a nullable vehicle list.
 */
package com.garrefen.library.model.supplier

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplierVehicle(
    @SerializedName("enabled")
    var enabled: Boolean?,

    @SerializedName("vehicles")
    val vehicles: List<VehicleX>?
) : Parcelable
