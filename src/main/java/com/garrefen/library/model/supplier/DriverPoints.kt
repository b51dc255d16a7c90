/*
 * Wraps a message, a nested DriverPointData under the JSON key data, and an integer points count,
 * parcelled by hand in a fixed field order.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DriverPoints(
    val msg: String? = null,
    @SerializedName("data")
    val driverPointsData: DriverPointData? = null,
    val points: Int? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // msg is written without a flag because writeString accepts null.
        parcel.writeString(msg)
        driverPointsData?.let {
            parcel.writeInt(1)
            driverPointsData.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        points?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<DriverPoints> {
        /**
         * Reads in exactly the write order; the nested data is decoded through DriverPointData's
         * creator, which consumes its own flags before the points flag is read.
         */
        override fun createFromParcel(parcel: Parcel): DriverPoints {
            return DriverPoints(
                parcel.readString(),
                if(parcel.readInt() == 0) null else DriverPointData.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DriverPoints?> {
            return arrayOfNulls(size)
        }
    }
}
