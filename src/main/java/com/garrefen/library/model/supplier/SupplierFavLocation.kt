/*
 * Converts a saved favourite location between its Gson-mapped form and GeoAddress. The point holds
 * a two-element [longitude, latitude] list. The constructor and update write it in that order,
 * geoLocation reads it back swapped, and geoAddress rebuilds a GeoAddress from the stored text and
 * point.
 */
package com.garrefen.library.model.supplier

import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.google.gson.annotations.SerializedName

data class SupplierFavLocation(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("point")
    var point: FavLocationPoint? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("short_address")
    var shortAddress: String? = null,
    @SerializedName("created_at")
    var createdAt: Long? = null
) {
    /**
     * A missing geoLocation becomes 0.0 for both coordinates, so point is always set here.
     */
    constructor(geoAddress: GeoAddress) : this(
        id = null,
        point = FavLocationPoint(
            coordinates = listOf(
                geoAddress.geoLocation?.longitude ?: 0.0,
                geoAddress.geoLocation?.latitude ?: 0.0
            )
        ),
        address = geoAddress.formattedAddress,
        shortAddress = null,
        createdAt = null
    )

    /**
     * The stored address goes into name, not formattedAddress; with no valid point, geoLocation
     * keeps the GeoAddress default.
     */
    fun geoAddress(): GeoAddress {
        val geoAddress = GeoAddress()
        geoAddress.name = this.address
        geoAddress.shortName = this.shortAddress
        this.geoLocation()?.let {
            geoAddress.geoLocation = it
        }
        return geoAddress
    }

    // Coordinates are stored as [longitude, latitude]
    fun geoLocation(): GeoLocation? {
        return point?.coordinates?.let {
            // Any list not exactly two long yields null; for example [10.5, 59.9] passes 59.9 then
            // 10.5.
            if (it.size == 2) {
                GeoLocation(it.last(), it.first())
            } else {
                null
            }
        }
    }

    fun isValidAddress(): Boolean {
        return !shortAddress.isNullOrEmpty() && !address.isNullOrEmpty()
    }

    /**
     * id, shortAddress and createdAt are left as they were.
     */
    fun update(geoAddress: GeoAddress) {
        address = geoAddress.formattedAddress;
        point = FavLocationPoint(
            coordinates = listOf(
                geoAddress.geoLocation?.longitude ?: 0.0,
                geoAddress.geoLocation?.latitude ?: 0.0
            )
        )
    }
}
