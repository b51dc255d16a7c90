/*
 * Records whether a link was sent and when, and derives countDownTime from the creation time. Both
 * fields are parceled as a presence int followed by the value, read back in the same order.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResetPasswordLink(
    @SerializedName("is_sent") val isSent: Boolean? = false,
    @SerializedName("created_time") val createdTime: Long? = null,
) : Parcelable {

    /**
     * Compares createdTime with the current time in seconds, so it must be epoch seconds; returns
     * elapsed seconds while under 180, e.g. 100 seconds ago gives 100, 200 seconds ago gives null,
     * and a future createdTime gives a negative value.
     */
    val countDownTime: Long? get() {
        if (createdTime == null) return null
        val now = System.currentTimeMillis() / 1000
        val diff = now - createdTime
        // 60 * 3 = 180
        if (diff < 180) {
            return diff
        }
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isSent == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSent == true) 1 else 0)
        }
        // A present createdTime writes 1 then a long, which the reader takes with readLong.
        if (createdTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(createdTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetPasswordLink> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordLink {
            return ResetPasswordLink(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<ResetPasswordLink?> {
            return arrayOfNulls(size)
        }
    }

}
