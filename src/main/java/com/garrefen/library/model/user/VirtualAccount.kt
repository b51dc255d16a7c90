/*
 * Holds an account id and name that Gson maps from the JSON keys "id" and "name", and that can be
 * passed between Android components through a Parcel.
 */
package com.garrefen.library.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VirtualAccount(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VirtualAccount> = Creator()
    }

    class Creator : Parcelable.Creator<VirtualAccount> {
        override fun createFromParcel(parcel: Parcel): VirtualAccount {
            // Reads the two strings in the order writeToParcel writes them, id then name; changing
            // either order alone swaps the fields.
            return VirtualAccount(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VirtualAccount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }
}
