/*
 * Models one geocoding result from its geometry, properties and type. It derives a location, a
 * display name and a short name from them, and caches the location and short name in private
 * fields after the first time each is computed. toGeoAddress gathers these derived values into a
 * GeoAddress.
 */
package com.garrefen.library.model.pelias

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.google.gson.annotations.SerializedName

class Feature: Parcelable  {
    @SerializedName("geometry")
    var geometry: Geometry? = null
    @SerializedName("properties")
    var properties: Properties? = null
    @SerializedName("type")
    var type: String? = null

    private var mLocation: GeoLocation? = null
    private var mShortAddress: String? = null

    override fun describeContents(): Int {
        return 0
    }

    fun getLocation(): GeoLocation? {
        if (mLocation == null) {
            // Coordinates are read longitude first, latitude second. When geometry or its
            // coordinates are null, nothing is cached and the next call tries again.
            geometry?.coordinates?.let { coordinates ->
                val latitude = coordinates[1]
                val longitude = coordinates[0]
                mLocation = GeoLocation(latitude, longitude)
            }
        }
        return mLocation
    }

    fun getName(): String? {
        return properties?.label ?: properties?.name
    }

    fun getShortName(): String? {
        val name = getName()
        if (mShortAddress == null && name != null) {
            // Keeps the text before the first comma, so "Main St 5, Springfield" gives "Main St
            // 5". An index of 0 (leading comma) or -1 (no comma) keeps the whole name.
            val index = name.indexOf(",")
            mShortAddress = if (index > 0)
                name.substring(0, index)
            else
                name
        }
        return mShortAddress
    }

    fun toGeoAddress(): GeoAddress {
        val geoAddress = GeoAddress()
        geoAddress.name = getName()
        // The label is the full address, as the other GeoAddress sources set it (the map's confirm needs it).
        geoAddress.formattedAddress = getName()
        geoAddress.shortName = getShortName()
        geoAddress.location = getLocation()
        // Requires properties to be non-null, otherwise the !! throws. A missing place id becomes
        // an empty string.
        geoAddress.placeId = properties!!.placeId?:""
        val typeStrings = arrayListOf<String>()
        type?.let {
            typeStrings.add(it)
        }
        geoAddress.typeStrings = typeStrings
        geoAddress.properties = properties
        return geoAddress
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) { writeInt(1) }

    companion object CREATOR : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature {
            parcel.readInt()
            return Feature()
        }

        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
        }
    }
}
