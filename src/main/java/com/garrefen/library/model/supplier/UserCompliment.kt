/*
 * Holds a compliment count and an optional array of comments, built from a Parcel through CREATOR.
 * The init block reads the count and then the array, the same order writeToParcel writes them.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UserCompliment protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("count")
    var count: Int
    @SerializedName("comment")
    var comment: Array<String>?
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeStringArray(comment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCompliment> = object : Parcelable.Creator<UserCompliment> {
            override fun createFromParcel(source: Parcel): UserCompliment {
                return UserCompliment(source)
            }

            override fun newArray(size: Int): Array<UserCompliment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Runs after the property declarations, so both properties get their values here.
     * createStringArray returns null when a null array was written, which keeps comment nullable.
     */
    init {
        count = `in`.readInt()
        comment = `in`.createStringArray()
    }
}
