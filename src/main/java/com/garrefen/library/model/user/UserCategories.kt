/*
 * Pairs a category code with an optional list of child codes, mapped from the JSON keys code and
 * child_code. Both go into a Parcel in that order: the string first, then the list.
 */
package com.garrefen.library.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserCategories(@SerializedName("code") var code: String? = "", @SerializedName("child_code")
                            var childCode: ArrayList<String>? = null) : Parcelable {
    /**
     * createStringArrayList reads the list written by writeStringList, so a null list written
     * comes back as null rather than empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeStringList(childCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCategories> {
        override fun createFromParcel(parcel: Parcel): UserCategories {
            return UserCategories(parcel)
        }

        override fun newArray(size: Int): Array<UserCategories?> {
            return arrayOfNulls(size)
        }
    }

}
