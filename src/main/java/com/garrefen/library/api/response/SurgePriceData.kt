/*
 * Holds one surge price entry, made of an hour and a median surge value, which Gson reads and
 * which is copied through an Android Parcel. Parcel's writeInt and writeDouble take non-null
 * primitives. So each nullable field is written as a flag int (0 for null, 1 for present),
 * followed by its value only when it is present. createFromParcel reads them back in the same
 * order.
 */
package com.garrefen.library.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurgePriceData(
    @SerializedName("hour")
        val hour: Int? = null,
    @SerializedName("median_surge_value")
        val value: Double? = 0.0) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurgePriceData> = object :
            Parcelable.Creator<SurgePriceData> {
            override fun createFromParcel(parcel: Parcel): SurgePriceData {
                val hour = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                // For hour = 5 and value = null, the parcel holds 1, 5, 0, so this flag is the
                // third int.
                val value = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }
                return SurgePriceData(
                    hour,
                    value
                )
            }

            override fun newArray(size: Int): Array<SurgePriceData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (hour == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hour)
        }
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
