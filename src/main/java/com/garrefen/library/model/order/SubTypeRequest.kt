/*
 * Wraps a single sub-type id, parcelled as one string. ReimbursementRequest writes and reads it
 * inline through this class's writeToParcel and CREATOR, so the layout must stay exactly one
 * string.
 */
package com.garrefen.library.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubTypeRequest(
    @field:SerializedName("id") val id: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubTypeRequest> =
            object : Parcelable.Creator<SubTypeRequest> {
                // The !! throws a NullPointerException if the parcel holds a null string at this
                // position.
                override fun createFromParcel(parcel: Parcel): SubTypeRequest =
                    SubTypeRequest(id = parcel.readString()!!)

                override fun newArray(size: Int): Array<SubTypeRequest?> =
                    arrayOfNulls(size)
            }
    }
}
