/*
 * Describes a price tier over a closed range of Long values, with a price and descriptions in
 * Vietnamese and English. Gson fills it by serialized names, and it travels between components as
 * a Parcelable. isInRange, price and description read the nullable fields with fallbacks.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: three flagged Longs,
 * then the two strings.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.util.DisplayUtils

data class PriceBlock(
        @field:SerializedName("from")
        var from: Long? = 0L,
        @SerializedName("to")
        var to: Long? = 0L,
        @SerializedName("price")
        var price: Long? = 0L,
        @SerializedName("description_vi_vn")
        var descriptionVn: String? = "",
        @SerializedName("description_en_us")
        var descriptionEn: String? = ""
) : Parcelable {

    /**
     * Both ends are inclusive. A null from acts as 0 and a null to acts as Long.MAX_VALUE, so
     * from=100, to=null accepts 100 and anything larger but rejects 99.
     */
    fun isInRange(value: Long): Boolean {
        return value >= (from ?: 0) && value <= (to ?: Long.MAX_VALUE)
    }

    fun price(): Long {
        return this.price ?: 0L
    }

    fun description(): String {
        // Picks the language through DisplayUtils.isVietnamese(). A missing description in the
        // chosen language yields an empty string, with no fallback to the other language.
        return if (DisplayUtils.isVietnamese()) descriptionVn ?: "" else descriptionEn ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(from!!)
        }
        if (to == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(to!!)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(price!!)
        }
        parcel.writeString(descriptionVn)
        parcel.writeString(descriptionEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceBlock> {
        override fun createFromParcel(parcel: Parcel): PriceBlock {
            // Each nullable Long is preceded by a presence flag
            return PriceBlock(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PriceBlock?> {
            return arrayOfNulls(size)
        }
    }

}
