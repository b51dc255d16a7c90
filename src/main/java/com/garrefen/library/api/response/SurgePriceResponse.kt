/*
 * Holds the list of SurgePriceData results under the JSON key "results" and copies it through an
 * Android Parcel. The list is written as a presence flag, then its size, then each entry through
 * SurgePriceData's writeToParcel. createFromParcel rebuilds the list by reading that many entries
 * from the same parcel, in order.
 */
package com.garrefen.library.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurgePriceResponse(
    @SerializedName("results")
    val results: List<SurgePriceData>? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurgePriceResponse> = object :
            Parcelable.Creator<SurgePriceResponse> {
            override fun createFromParcel(parcel: Parcel): SurgePriceResponse {
                val results = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size read here sets how many entries follow. With flag 1 and size 0 the
                    // result is an empty list, not null.
                    val size = parcel.readInt()
                    val list = ArrayList<SurgePriceData>(size)

                    (0 until size).forEach { i -> list.add(SurgePriceData.CREATOR.createFromParcel(parcel)) }

                    list
                }
                return SurgePriceResponse(
                    results
                )
            }

            override fun newArray(size: Int): Array<SurgePriceResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (results == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(results.size)
            results.forEach { surgeData ->
                surgeData.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
