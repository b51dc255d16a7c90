/*
 * Holds a parcel size band: a numeric from–to range plus Vietnamese and English descriptions,
 * parcelable and mapped to JSON keys for Gson.
 */
package com.garrefen.library.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.extensions.orZero
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParcelSizeOption(
    val from: Float? = null,
    val to: Float? = null,
    @SerializedName("description_vi_vn")
    val descriptionVi: String? = null,
    @SerializedName("description_en_us")
    val descriptionEn: String? = null
) : Parcelable  {

    fun getDescription(lang: String): String {
        // Falls back to English when lang isn't "vi" in any case or the Vietnamese text is null.
        return (descriptionVi?.takeIf { lang.lowercase() == "vi" } ?: descriptionEn).orEmpty()
    }

    fun isSelected(value: Float?) : Boolean {
        // The range is closed, so both ends match; a null value never does.
        return value != null && (from.orZero()..to.orZero()).contains(value)
    }
}
