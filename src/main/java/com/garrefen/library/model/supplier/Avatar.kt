package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Avatar : Parcelable {
    @SerializedName("origin")
    var origin: String? = null
        /**
         * The private setters mean values only come from Gson, which writes the fields directly,
         * or from CREATOR when read back from a Parcel.
         */
        private set

    @SerializedName("128")
    var size128: String? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int followed by origin and size128. createFromParcel consumes that int and
     * restores both fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(origin)
        parcel.writeString(size128)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = object : Parcelable.Creator<Avatar> {
            override fun createFromParcel(parcel: Parcel): Avatar {
                parcel.readInt()
                return Avatar().apply {
                    origin = parcel.readString()
                    size128 = parcel.readString()
                }
            }

            override fun newArray(size: Int): Array<Avatar?> {
                return arrayOfNulls(size)
            }
        }
    }
}
