/*
 * Carries one route stop (address, coordinates, contact details and a cod amount) as a Gson-mapped
 * model that can also pass between Android components as a Parcelable. The private Parcel
 * constructor and writeToParcel are a pair that must read and write the same fields in the same
 * order. CREATOR is the entry point Android uses to rebuild instances through that constructor.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RouteStopRequest(
        @SerializedName("address")
        var address: String? ,
        @SerializedName("short_address")
        var shortAddress: String? ,
        @SerializedName("lat")
        var lat: Double? ,
        @SerializedName("lng")
        var lng: Double? ,
        @SerializedName("name")
        var name: String? ,
        @SerializedName("mobile")
        var mobile: String? ,
        @SerializedName("cod")
        var cod: Int? ,
        @SerializedName("apt_number")
        var aptNumber: String? = null,
        @SerializedName("building")
        var building: String? = null): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RouteStopRequest> = object: Parcelable.Creator<RouteStopRequest> {
            override fun createFromParcel(parcel: Parcel): RouteStopRequest {
                return RouteStopRequest(parcel)
            }
            override fun newArray(size: Int): Array<RouteStopRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
    // Nullable numbers are written as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
            address = parcel.readString(),
            shortAddress = parcel.readString(),
            lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
            lng = if (parcel.readInt() == 0) null else parcel.readDouble(),
            name = parcel.readString(),
            mobile = parcel.readString(),
            cod = if (parcel.readInt() == 0) null else parcel.readInt(),
            aptNumber = parcel.readString(),
            building = parcel.readString()
    )

    /**
     * Field order here mirrors the Parcel constructor exactly, so reordering only one side would
     * shift every later read onto the wrong values.
     */
    override fun writeToParcel(out: Parcel, i: Int) = with(out) {
        writeString(address)
        writeString(shortAddress)
        // For example, lat = null writes just 0, while lat = 12.5 writes 1 and then 12.5, which
        // the constructor reads back as a flag and a value.
        if (lat == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because lat is a mutable property, so the null check above does not
            // smart-cast it.
            writeDouble(lat!!)
        }
        if (lng == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(lng!!)
        }
        writeString(name)
        writeString(mobile)
        if (cod == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cod!!)
        }
        writeString(aptNumber)
        writeString(building)
    }

    override fun describeContents(): Int {
        return 0 }
}
