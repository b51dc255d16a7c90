/*
 * Holds an English and a Vietnamese string and picks one of them for the device locale. It parcels
 * both as two strings, always in the order en then vi.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class LocaleConfigs(
    @SerializedName("en") var en: String? = null,
    @SerializedName("vi") var vi: String? = null
) : Parcelable {
    fun getValueByLocale(): String {
        // Takes en only when the default language is "en". Any other language, or a null en, falls
        // back to vi, and to "" if vi is also null.
        var value = en.takeIf { Locale.getDefault().language == "en" }
        if (value == null)
            value = vi
        return value ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(vi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocaleConfigs> {
        override fun createFromParcel(parcel: Parcel): LocaleConfigs {
            return LocaleConfigs(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LocaleConfigs?> {
            return arrayOfNulls(size)
        }
    }

}
