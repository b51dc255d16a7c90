/*
 * Represents a span given as start and end minute counts from the JSON keys "start_time" and
 * "end_time", and formats it as a clock range. It carries both values through an Android Parcel,
 * with a null flag written before each value. Equality and hashing compare both fields.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeFrame(
        @SerializedName("start_time") var startTime: Int? = 0,
        @SerializedName("end_time") var endTime: Int? = 0
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeFrame

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes like 0, so equal frames keep equal hashes; for example, start 1 and
        // end 2 give 31 * 1 + 2 = 33.
        var result = startTime ?: 0
        result = 31 * result + (endTime ?: 0)
        return result
    }

    override fun toString(): String {
        //00:00 - 02:00
        return String.format("%02d:%02d - %02d:%02d", (startTime ?: 0) / 60, (startTime ?: 0) % 60, (endTime
                ?: 0) / 60, (endTime ?: 0) % 60)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(startTime!!)
        }
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(endTime!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeFrame> = Creator()
    }

    class Creator : Parcelable.Creator<TimeFrame> {
        override fun createFromParcel(parcel: Parcel): TimeFrame {
            return TimeFrame(if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<TimeFrame?> {
            return arrayOfNulls(size)
        }
    }


}
