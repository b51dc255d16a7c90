/*
 * Describes a quick action offered in a reason flow: an action type, an enabled flag, a title in
 * two languages, an optional entry point and a nested GuideLine. The Parcelable code writes these
 * fields in a fixed order and reads them back in that same order. It hands the guideline's part to
 * GuideLine's own write and create methods. The entry point stays a raw string, which
 * EntryPoint.fromValue can turn into a constant.
 */
package com.garrefen.library.model.reason

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class QuickAction(
    @SerializedName("action_type") val actionType: String,
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("title_vi") val titleVi: String,
    @SerializedName("title_en") val titleEn: String,
    @SerializedName("entry_point") val entryPoint: String?,
    @SerializedName("guide_line") val guideLine: GuideLine
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly, and only entryPoint may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        GuideLine.CREATOR.createFromParcel(parcel)
    )

    fun getLocalizeTitle(locale: Locale = Locale.getDefault()): String {
        return when (locale.language.lowercase()) {
            "vi" -> {
                titleVi.takeIf { it.isNotBlank() }
                    ?: titleEn.takeIf { it.isNotBlank() }.orEmpty()
            }
            else -> {
                titleEn.takeIf { it.isNotBlank() }.orEmpty()
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        // The flag is stored as 1 or 0, and the constructor reads any nonzero value back as true.
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeString(titleVi)
        parcel.writeString(titleEn)
        parcel.writeString(entryPoint)
        guideLine.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickAction> {
        override fun createFromParcel(parcel: Parcel): QuickAction {
            return QuickAction(parcel)
        }

        override fun newArray(size: Int): Array<QuickAction?> {
            return arrayOfNulls(size)
        }
    }
}
