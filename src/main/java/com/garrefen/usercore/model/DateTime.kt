/*
 * Parcelable holder of a date value plus hour and minute ints, written as one long followed by two
 * ints.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable

class DateTime : Parcelable {
    private var date: Long = 0
    private var hour: Int = 0
    private var minute: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(date)
        dest.writeInt(hour)
        dest.writeInt(minute)
    }

    /**
     * Reads back in the same long, int, int order that writeToParcel writes. This is the class's
     * only constructor and is reached through CREATOR.
     */
    protected constructor(`in`: Parcel) {
        this.date = `in`.readLong()
        this.hour = `in`.readInt()
        this.minute = `in`.readInt()
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<DateTime> = object : Parcelable.Creator<DateTime> {
            override fun createFromParcel(source: Parcel): DateTime {
                return DateTime(source)
            }

            override fun newArray(size: Int): Array<DateTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
