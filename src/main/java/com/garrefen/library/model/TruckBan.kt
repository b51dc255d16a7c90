/*
 * Describes truck ban settings, made up of an enable flag, an optional recommended service and an
 * optional list of TimeBlock entries. As a Parcelable it writes the string, the flag as an int and
 * then the list behind a presence flag and a size. Creator reads these values back in the same
 * order.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TruckBan(
    @SerializedName("recommend_service")
    var recommendService: String? = null,
    @SerializedName("enable")
    var enable: Boolean = true,
    @SerializedName("ban_hours")
    var banHours: List<TimeBlock>? = null
): Parcelable {
    companion object {
         @JvmField val CREATOR: Parcelable.Creator<TruckBan> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(recommendService)
            // Booleans are stored as 1 or 0, and createFromParcel treats any nonzero value as
            // true.
            writeInt(if (enable) 1 else 0)
            // The local copy lets Kotlin smart-cast the mutable property to non-null inside the
            // else branch.
            val banHours = banHours
            // A null list is written as a single 0. A non-null list is written as 1, then its
            // size, then each block, so an empty list is read back as empty rather than null.
            if (banHours == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(banHours.size)
                for (value in banHours){
                    value.writeToParcel(this,flags)
                }
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TruckBan> {
        override fun createFromParcel(parcel: Parcel): TruckBan {
            val recommendService = parcel.readString()
            val enable = parcel.readInt() != 0
            val banHours = if (parcel.readInt() == 0) null else {
                val banHoursSize = parcel.readInt()
                // The capacity is preallocated from the stored size. The loop reads exactly that
                // many blocks, keeping the parcel position aligned for anything written after
                // them.
                val list = ArrayList<TimeBlock>(banHoursSize)
                for (i in 0 until banHoursSize){
                    list.add(TimeBlock.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return TruckBan(recommendService, enable, banHours)
        }

        override fun newArray(size: Int): Array<TruckBan?> = arrayOfNulls(size)
    }
}
