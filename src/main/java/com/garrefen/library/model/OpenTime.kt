/*
 * A start and end bound plus a day-of-week number, mapped from JSON and passed as a Parcelable.
 * The only constructor takes a Parcel, and init reads three values in the order writeToParcel
 * writes them.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OpenTime protected constructor(`in`: Parcel) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both bounds are inclusive: with startTime 540 and endTime 600, isOpen(600) is true and
     * isOpen(601) is false.
     */
    fun isOpen(minute: Int): Boolean {
        return startTime <= minute && minute <= endTime
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeInt(dayOfWeek)
    }

    @SerializedName("start_time")
    var startTime: Long

    @SerializedName("end_time")
    var endTime: Long

    var dayOfWeek: Int

    companion object {
        @JvmField
		val CREATOR: Parcelable.Creator<OpenTime> = object : Parcelable.Creator<OpenTime> {
            override fun createFromParcel(source: Parcel): OpenTime {
                return OpenTime(source)
            }

            override fun newArray(size: Int): Array<OpenTime?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reading in a different order than writeToParcel would put the values in the wrong fields.
     */
    init {
        startTime = `in`.readLong()
        endTime = `in`.readLong()
        dayOfWeek = `in`.readInt()
    }
}
