package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A child account of a business (partner) account: its id is the employee's phone number.
 */
class Employee(
    @SerializedName("_id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("avatar") var employeeAvatar: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(employeeAvatar)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Employee> = object : Parcelable.Creator<Employee> {
            override fun createFromParcel(parcel: Parcel): Employee =
                Employee(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Employee?> = arrayOfNulls(size)
        }
    }
}
