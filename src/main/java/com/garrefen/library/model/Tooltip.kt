/*
 * Holds tooltip message lists and titles, locale variants mapped from locale-suffixed JSON keys,
 * time replacement strings and a time interval, and carries them through an Android Parcel. The
 * Parcel constructor reads the six values in exactly the order that writeToParcel writes them, so
 * both must change together.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Tooltip() : Parcelable {
    /**
     * Outside code can read messages but can replace it only through setMessage.
     */
    var messages: List<String>? = null
        private set

    @SerializedName("message_vi_vn")
    private var messageLocale: List<String>? = null
    var title: String? = null

    @SerializedName("title_vi_vn")
    var titleLocal: String? = null

    @SerializedName("time_replace")
    var timeReplace: List<String>? = null

    @SerializedName("time_interval")
    var timeInterval = 0

    protected constructor(`in`: Parcel) : this() {
        messages = `in`.createStringArrayList()
        messageLocale = `in`.createStringArrayList()
        title = `in`.readString()
        titleLocal = `in`.readString()
        timeReplace = `in`.createStringArrayList()
        timeInterval = `in`.readInt()
    }

    fun setMessage(message: List<String>?) {
        messages = message
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(messages)
        dest.writeStringList(messageLocale)
        dest.writeString(title)
        dest.writeString(titleLocal)
        dest.writeStringList(timeReplace)
        dest.writeInt(timeInterval)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tooltip> = object : Parcelable.Creator<Tooltip> {
            override fun createFromParcel(source: Parcel): Tooltip {
                return Tooltip(source)
            }

            override fun newArray(size: Int): Array<Tooltip?> {
                return arrayOfNulls(size)
            }
        }
    }
}
