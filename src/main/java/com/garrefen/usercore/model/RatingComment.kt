/*
 * Holds one rating comment as Gson fills it from JSON keys, and lets Android pass it as a
 * Parcelable. writeToParcel and createFromParcel walk the fields in one fixed order. Each nullable
 * number or flag is sent as a presence int before its value.
 */
package com.garrefen.usercore.model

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

    /**
     * createFromParcel reads in this same order, so reordering either side shifts every later
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.code)
        parcel.writeParcelable(this.name, flags)

        // A 0 alone marks null, and a 1 comes before the value: sort=null, cost=5 writes 0, 1, 5.
        if (sort == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.sort)
        }

        if (cost == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.cost)
        }

        if (isActive == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean is stored as int 1 or 0 and is read back through the != 0 check.
            parcel.writeInt(if (isActive == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingComment> {
        override fun createFromParcel(parcel: Parcel): RatingComment {
            return RatingComment(
                parcel.readString()!!,
                parcel.readParcelable(RatingComment::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RatingComment?> {
            return arrayOfNulls(size)
        }
    }
}
