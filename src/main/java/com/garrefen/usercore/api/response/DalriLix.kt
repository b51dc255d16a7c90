/*
 * Holds one delivery option that Gson reads from JSON. Title and description are chosen in
 * Vietnamese or English each time they are read, and a Compose flag tracks selection. The class is
 * parceled by hand, so writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.mutableStateOf
import com.google.gson.annotations.SerializedName
import app.util.DisplayUtils

data class DalriLix(
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("delivery_type")
    val deliveryType: String? = null,
    @SerializedName("title_vi")
    val titleVi: String? = null,
    @SerializedName("title_en")
    val titleEn: String? = null,
    @SerializedName("description_vi")
    val descriptionVi: String? = null,
    @SerializedName("description_en")
    val descriptionEn: String? = null,
    val enable: Boolean? = null,
) : Parcelable {
    /**
     * The Vietnamese text is used only when it is non-null and the check passes; otherwise the
     * English value, which may be null, is returned.
     */
    val description: String? get() = descriptionVi?.takeIf { DisplayUtils.isVietnamese() } ?: descriptionEn
    val title: String? get() = titleVi?.takeIf { DisplayUtils.isVietnamese() } ?: titleEn
    /**
     * This is outside the constructor, so it is left out of equals, copy and the parcel, and a
     * restored instance starts unselected.
     */
    var isSelected = mutableStateOf(false)
    fun isRide() = deliveryType == "RIDE"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(deliveryType)
        parcel.writeString(titleVi)
        parcel.writeString(titleEn)
        parcel.writeString(descriptionVi)
        parcel.writeString(descriptionEn)
        // presence flag, then the value itself when present
        if (enable == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (enable) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DalriLix> {
        /**
         * Reads the fields in write order; a flag of 0 gives null, otherwise the next int maps
         * non-zero to true, so the ints 1 then 0 give false.
         */
        override fun createFromParcel(parcel: Parcel): DalriLix {
            return DalriLix(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DalriLix?> {
            return arrayOfNulls(size)
        }
    }
}
