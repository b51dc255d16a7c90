/*
 * Holds one tier as read by Gson from JSON keys such as _id and tier_name, with English and _vi_vn
 * variants of the name and privilege list, plus optional deposit and withdrawal TierDetail blocks.
 * The locale helpers pick the Vietnamese field only when the language string is exactly "vi".
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, because the Parcel
 * stores values by position with no names.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Tier(
    @SerializedName("_id")
    val id: String = "Tier",
    @SerializedName("index")
    val index: Int = 0,
    @SerializedName("privileges")
    val privileges: List<String>? = null,
    @SerializedName("privileges_vi_vn")
    val privileges_vi_vn: List<String>? = null,
    @SerializedName("tier_name")
    val tier_name: String? = null,
    @SerializedName("tier_name_vi_vn")
    val tier_name_vi_vn: String? = null,
    @SerializedName("value")
    val value: Int = 0,
    @SerializedName("deposit")
    val deposit: TierDetail? = null,
    @SerializedName("withdrawal")
    val withdrawal: TierDetail? = null
) : Parcelable {

    /**
     * Any language other than exactly "vi", such as "vi-VN" or "VI", falls back to the English
     * list. The result is null if the chosen field was absent, and there is no fallback to the
     * other language.
     */
    fun localePrivileges(language: String): List<String>? {
        return if ("vi" == language) privileges_vi_vn else privileges
    }

    fun localeTierName(language: String): String? {
        return if ("vi" == language) tier_name_vi_vn else tier_name
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tier> = object : Parcelable.Creator<Tier> {
            override fun createFromParcel(parcel: Parcel): Tier {
                // Reads fields in the exact order writeToParcel wrote them. The !! on id holds
                // because writeToParcel always writes the non-null id.
                return Tier(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else TierDetail.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TierDetail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Tier?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeInt(this.index)
        dest.writeStringList(this.privileges)
        dest.writeStringList(this.privileges_vi_vn)
        dest.writeString(this.tier_name)
        dest.writeString(this.tier_name_vi_vn)
        dest.writeInt(this.value)
        // A 0 or 1 presence flag goes before each nested block. createFromParcel reads that flag
        // and calls TierDetail.CREATOR only on 1, so changing the order here or there misaligns
        // every later read.
        if (this.deposit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.deposit.writeToParcel(dest, flags)
        }
        if (this.withdrawal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.withdrawal.writeToParcel(dest, flags)
        }
    }
}
