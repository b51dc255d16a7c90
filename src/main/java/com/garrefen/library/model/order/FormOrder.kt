/*
 * Holds a form order's contact and address fields, read from JSON through the SerializedName keys
 * and passed between Android components as a Parcelable. Coordinates live both in lat/lng and in a
 * cached GeoLocation. setLocation writes both of them, while getLocation builds the cache from
 * lat/lng on first use. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.garrefen.library.model.order

import android.os.Parcel
import android.os.Parcelable
import app.config3.AppConfig
import com.garrefen.library.model.GeoLocation
import com.google.gson.annotations.SerializedName

data class FormOrder(
        @SerializedName(value = "_id")
        var id: String? = null,

        @SerializedName(value = "name")
        var name: String? = null,

        @SerializedName(value = "address")
        var address: String? = null,

        @SerializedName(value = "note")
        var note: String? = null,

        @SerializedName(value = "remarks")
        var addressDetail: String? = null,//ex: No 12, Alley 35, Street Test

        @SerializedName(value = "mobile")
        var mobile: String? = null,

        @SerializedName(value = "lat")
        var lat: Double? = null,

        @SerializedName(value = "lng")
        var lng: Double? = null
) : Parcelable {

    /**
     * This sits outside the primary constructor, so equals, hashCode, copy and the parcel all
     * ignore it. After unparceling it is rebuilt from lat/lng on the first getLocation call.
     */
    private var location: GeoLocation? = null

    // Built lazily from lat/lng when both are known
    fun getLocation(): GeoLocation? {
        if (location == null && lat != null && lng != null)
            location = GeoLocation(lat ?: 0.0, lng ?: 0.0)
        return location
    }

    /**
     * Updates lat and lng together with the cache, so a later parcel write carries the new
     * coordinates.
     */
    fun setLocation(location: GeoLocation) {
        this.location = location
        lat = location.latitude
        lng = location.longitude
    }

    override fun describeContents(): Int = 0

    /**
     * Appends id to the configured base URL, so id "abc" gives base + "abc"; a null id yields an
     * empty string.
     */
    fun getShareLink(): String = id?.let {
        AppConfig.getInstance().getShareLinkBaseUrl() + it
    } ?: ""

    constructor(parcel: Parcel) : this(
            parcel.readString(),//id
            parcel.readString(),//name
            parcel.readString(),//address
            parcel.readString(),//note
            parcel.readString(),//addressDetail
            parcel.readString(),//mobile
            //lat
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            //lng
            if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.run {
            writeString(id)
            writeString(name)
            writeString(address)
            writeString(note)
            writeString(addressDetail)
            writeString(mobile)
            //lat
            lat.run {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeDouble(this)
                }
            }
            //lng
            lng.run {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeDouble(this)
                }
            }
        }
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<FormOrder> {
        override fun createFromParcel(parcel: Parcel): FormOrder {
            return FormOrder(parcel)
        }

        override fun newArray(size: Int): Array<FormOrder?> {
            return arrayOfNulls(size)
        }
    }
}
