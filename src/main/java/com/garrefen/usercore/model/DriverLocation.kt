/*
 * Represents a driver position that Gson can fill from the JSON keys given by SerializedName. It
 * holds current and previous coordinates, a sub-status and several nested location records.
 * getLatLng and getId prefer a nested detail record over the top-level fields. Parceling writes
 * each nullable field behind an int presence flag (0 absent, 1 present), and the Creator reads
 * them back in the same order, so the two sequences must change together.
 */
package com.garrefen.usercore.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class DriverLocation(@SerializedName("lat") val lat: Double? = null,
                          @SerializedName("lng") val lng: Double? = null,
                          @SerializedName("pre_lat") val preLat: Double? = null,
                          @SerializedName("pre_lng") val preLng: Double? = null,
                          @SerializedName("sub_status") val subStatus: String? = null,
                          val location: LocationData? = null,
                          @SerializedName("location_extra") val locationExtra: LocationDetail? = null,
                          @SerializedName("prev_location") val preLocation: LocationDetail? = null,
                          @SerializedName("extra") val extra: LocationDetail? = null,
                          @SerializedName("prev_extra") val preExtra: LocationDetail? = null): Parcelable {

    /**
     * Picks the detail record used for position and id: locationExtra wins, and extra is consulted
     * only when locationExtra is null.
     */
    private fun getPositionExtra(): LocationDetail? {
        return this.locationExtra ?: this.extra
    }

    /**
     * Kept outside the constructor, so it is left out of data-class equals and copy and is lost
     * across a Parcel round trip. getId falls back to the detail record's sid when it is null.
     */
    var supplierId: String? = null

    fun getId(): String? {
        return supplierId ?: getPositionExtra()?.sid
    }

    fun getLatLng(): LatLng? {
        return if (getPositionExtra() == null) {
            if (lat != null && lng != null) {
                LatLng(lat, lng)
            } else {
                null
            }
        } else {
            LatLng(getPositionExtra()!!.lat?.toDouble() ?: 0.0,
                    getPositionExtra()!!.lng?.toDouble() ?: 0.0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Double and each nested record is preceded by a presence int. subStatus needs none
     * because writeString handles null itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat)
        }
        if (lng == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lng)
        }
        if (preLat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(preLat)
        }
        if (preLng == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(preLng)
        }
        out.writeString(subStatus)

        if (location == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            location.writeToParcel(out, flags)
        }
        if (locationExtra == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            locationExtra.writeToParcel(out, flags)
        }

        if (preLocation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            preLocation.writeToParcel(out, flags)
        }

        if (extra == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extra.writeToParcel(out, flags)
        }

        if (preExtra == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            preExtra.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<DriverLocation> {
        override fun newArray(size: Int): Array<DriverLocation?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the flags and values in exactly the order writeToParcel writes them. Nested
         * records are rebuilt with parcelableCreator for their type.
         */
        override fun createFromParcel(source: Parcel): DriverLocation {
            val _lat = if (source.readInt() == 0) null else source.readDouble()
            val _lng = if (source.readInt() == 0) null else source.readDouble()
            val _preLat = if (source.readInt() == 0) null else source.readDouble()
            val _preLng = if (source.readInt() == 0) null else source.readDouble()
            val _subStatus = source.readString()
            val _location = if (source.readInt() == 0) null else parcelableCreator<LocationData>().createFromParcel(source)
            val _locationExtra = if (source.readInt() == 0) null else parcelableCreator<LocationDetail>().createFromParcel(source)
            val _prevLocation = if (source.readInt() == 0) null else parcelableCreator<LocationDetail>().createFromParcel(source)
            val _extra = if (source.readInt() == 0) null else parcelableCreator<LocationDetail>().createFromParcel(source)
            val _prevExtra = if (source.readInt() == 0) null else parcelableCreator<LocationDetail>().createFromParcel(source)
            return DriverLocation(
                    _lat,
                    _lng,
                    _preLat,
                    _preLng,
                    _subStatus,
                    _location,
                    _locationExtra,
                    _prevLocation,
                    _extra,
                    _prevExtra)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverLocation> = Creator()
    }
}
