/*
 * Describes a return location with optional coordinates and a mutable distance, and can be written
 * to and rebuilt from an Android Parcel. writeToParcel and CREATOR handle the fields in one fixed
 * order, so any change to one must be matched in the other.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReturnLocation(
    val locationId: String? = null,
    val address: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val mobile: String? = null,
    val name: String? = null,
    var distance: Double = 0.0
) : Parcelable{
    /**
     * Fields are written in constructor order; the nullable strings go straight to writeString,
     * which accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(address)
        // A leading 0/1 flag marks whether the optional coordinate follows
        if (lat == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lng == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
        parcel.writeString(mobile)
        parcel.writeString(name)
        // distance is non-null, so it is written without a presence flag.
        parcel.writeDouble(distance)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is null unless both coordinates are set; for example, lat 1.5 with lng null gives null.
     */
    val geoLocation: GeoLocation? get() = if (lat!=null && lng!=null) GeoLocation(lat, lng) else null
    companion object {
        /**
         * CREATOR must be a static field so the Parcelable mechanism can find it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReturnLocation> {
            override fun createFromParcel(parcel: Parcel): ReturnLocation {
                return ReturnLocation(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ReturnLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
