/*
 * Describes a sprite image by URL, sprite size and sprite count, and parcels each nullable number
 * behind a presence flag.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Icon3D(
    @SerializedName("url") var url: String? = null,
    @SerializedName("sprite_size") var spriteSize: Int? = null,
    @SerializedName("sprite_count") var spriteCount: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // Example: spriteSize 64 writes 1 then 64, while a null spriteSize writes only 0, so the
        // reader knows whether a value follows.
        if (spriteSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(spriteSize!!)
        }

        if (spriteCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(spriteCount!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Icon3D> {
        override fun createFromParcel(parcel: Parcel): Icon3D {
            // Kotlin evaluates arguments left to right, so each flag is read before its value,
            // matching the order writeToParcel uses.
            return Icon3D(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Icon3D?> {
            return arrayOfNulls(size)
        }
    }


}
