/*
 * Carries the results list parsed from JSON and moves it between Android components as a
 * Parcelable. writeToParcel and the parcel constructor must stay in step. Each item's bytes are
 * written and read by SurgePriceData's own writer and CREATOR.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SurgePriceResponse(@SerializedName("results") val results: List<SurgePriceData>? = null): Parcelable {
    // A presence flag comes first, then the size and the items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { SurgePriceData.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * A null list writes only 0, while an empty list writes 1 then 0, so null and empty stay
     * distinct after reading back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(results.size)
            for (data in results) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurgePriceResponse> {
        override fun createFromParcel(parcel: Parcel): SurgePriceResponse {
            return SurgePriceResponse(parcel)
        }

        override fun newArray(size: Int): Array<SurgePriceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
