/*
 * Describes a promo code sample read from JSON and passed between components as a Parcelable. The
 * optional StringLocalize title is written inline through its own writeToParcel, behind a presence
 * int. CREATOR reads the id, count, title and icon URL back in that same order. The companion also
 * keeps a fixed instance that is built lazily.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.usercore.model.StringLocalize
import com.google.gson.annotations.SerializedName

data class PromoCodeSamples(
    @SerializedName("id")
    val id: String,
    @SerializedName("max_use")
    val maxUse: Int,
    @SerializedName("title")
    val title: StringLocalize?,
    @SerializedName("icon_url")
    val iconUrl: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(maxUse)
        if (title == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCodeSamples> = object : Parcelable.Creator<PromoCodeSamples> {
            override fun createFromParcel(parcel: Parcel): PromoCodeSamples {
                // A zero flag yields a null title and reads nothing more for it; any other value
                // lets StringLocalize.CREATOR consume the title's fields before iconUrl is read.
                return PromoCodeSamples(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt().takeIf { it != 0 }?.let { StringLocalize.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PromoCodeSamples?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This instance is created on first access and reused afterwards.
         */
        val testItem: PromoCodeSamples by lazy {
            PromoCodeSamples(
                "", 20,
                StringLocalize(
                    "Mã giảm 10% tối đa 20k | Đơn hàng Siêu tốc \uD83D\uDD25",
                    "Mã giảm 10% tối đa 20k | Đơn hàng Siêu tốc \uD83D\uDD25"
                ),
                ""
            )
        }
    }
}
