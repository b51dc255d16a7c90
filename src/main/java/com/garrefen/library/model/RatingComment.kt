/*
 * Holds a rating comment option parsed from JSON by Gson and makes it Parcelable. Nullable fields
 * use an int presence flag followed by the value. The nested Name is written inline through its
 * own writeToParcel and read back through Name.CREATOR.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.rating.Name
import com.google.gson.annotations.SerializedName

data class RatingComment(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: Name?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("cost")
    val cost: Int?,
    @SerializedName("is_active")
    val isActive: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        
        if (name == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Name is written without class information, so createFromParcel must call
            // Name.CREATOR directly, and Name's own write and read order must stay in step.
            name.writeToParcel(parcel, flags)
        }

        if (sort == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }

        if (cost == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(cost)
        }

        if (isActive == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0) 
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RatingComment> {
        /**
         * Reads follow the write order; with sort null and cost 5, the parcel holds 0, then 1 and
         * 5.
         */
        override fun createFromParcel(parcel: Parcel) = RatingComment(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Name.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<RatingComment>(size)
    }
}
