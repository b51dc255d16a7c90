/*
 * Moves an identifier and an optional list of request objects through an Android Parcel, where the
 * parcel constructor must read fields in exactly the order writeToParcel writes them. A null list
 * is written as a single 0, while a present list is written as 1, then its size, then each
 * element.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.api.model.AdditionalServiceRequest

data class IntercityOrderEstimateService(
    @SerializedName("_id")
    val id: String,
    val requests: List<AdditionalServiceRequest>? = null
) : Parcelable {
    /**
     * Reading throws if the id slot holds null, because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }
            ?.let {
                // Count followed by the elements, each written without a presence marker
                val size = parcel.readInt()
                ArrayList<AdditionalServiceRequest>(size).apply {
                    repeat(size) {
                        add(AdditionalServiceRequest.CREATOR.createFromParcel(parcel))
                    }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // An empty list still writes 1 and size 0, so it reads back as an empty list rather than
        // null.
        if (requests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requests.size)
            requests.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntercityOrderEstimateService> {
        override fun createFromParcel(parcel: Parcel): IntercityOrderEstimateService {
            return IntercityOrderEstimateService(parcel)
        }

        override fun newArray(size: Int): Array<IntercityOrderEstimateService?> {
            return arrayOfNulls(size)
        }
    }
}
