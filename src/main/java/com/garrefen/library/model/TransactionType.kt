/*
 * Pairs a type code with optional Vietnamese and English titles, mapped from JSON keys through
 * SerializedName. It travels as a Parcelable made of three strings that Creator reads back in the
 * order they were written.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransactionType(
    @SerializedName("type")
    val type: String,
    @SerializedName("title_vi")
    val titleVi: String?,
    @SerializedName("title_en")
    val titleEn: String?
) :Parcelable{

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TransactionType> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(titleVi)
        out.writeString(titleEn)
    }

    class Creator : Parcelable.Creator<TransactionType> {
        /**
         * The type parameter is non-null, so the first readString is asserted with !!. A parcel
         * written by writeToParcel always holds a value there, but a null read would throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): TransactionType {
            return TransactionType(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionType?> {
            return arrayOfNulls(size)
        }
    }
}
