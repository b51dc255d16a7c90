/*
 * Describes a bank by code, name, optional short name and icon, plus an optional list of branches
 * that are themselves Bank values, and moves it through Android parcels. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them: code, name, a branch presence
 * flag with count and recursively written branches, then shortName and icon.
 */
package com.garrefen.library.model.bank

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Bank(
    val code: String? = "",
    val name: String? = "",
    var branch: ArrayList<Bank>? = null,
    @SerializedName("short_name") var shortName: String? = null,
    var icon: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Bank> {
        override fun createFromParcel(parcel: Parcel): Bank {
            return Bank(parcel)
        }

        override fun newArray(size: Int): Array<Bank?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Bank>().apply {
            // Reached only when the flag was 1. The count says how many nested Bank records
            // follow, and each is read by this same constructor.
            val size = parcel.readInt()
            repeat(size) {
                add(CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    fun getBankName(): String? {
        // If shortName is null or empty, name is returned. So a short name of "" yields name.
        return if (shortName.isNullOrEmpty()) name else shortName!!
    }

    fun getRealName(): String? {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // The 0/1 flag keeps a null branch list distinct from an empty one after the round trip.
        // An empty list writes 1 then 0.
        if (branch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(branch!!.size)
            branch!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(shortName)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

}
