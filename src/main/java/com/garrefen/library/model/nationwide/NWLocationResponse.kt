/*
 * Wraps a list of NWLocation records and flattens it into a Parcel as a presence flag, a count,
 * then each location written back to back. createFromParcel reads the same sequence, so list order
 * survives and a null list stays distinct from an empty one.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable

data class NWLocationResponse(
    val data: List<NWLocation>? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.data.size)
            // Items carry no length prefix of their own, so each must take up exactly what
            // NWLocation's parcel constructor reads back.
            for (l in this.data) {
                l.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NWLocationResponse> {
        override fun createFromParcel(parcel: Parcel): NWLocationResponse {
            val list: MutableList<NWLocation>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = mutableListOf<NWLocation>()
                    for (i in 0 until size) {
                        list.add(NWLocation.createFromParcel(parcel))
                    }
                    list
                }

            return NWLocationResponse(list)
        }

        override fun newArray(size: Int): Array<NWLocationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
