/*
 * Parcelable challenge milestone whose description getter picks the Vietnamese or English text
 * according to the device's default locale.
 */
package com.garrefen.usercore.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChallengeMilestone(
    val id: String? = null,
    val status: String? = null,
    @SerializedName("description_vi_vn")
    val descriptionVi: String? = null,
    @SerializedName("description_en_us")
    val descriptionEn: String? = null,
    @SerializedName("point")
    val point: Float? = null
) : Parcelable {
    /**
     * Uses descriptionVi only when the language is vi and that text is non-null, then falls back
     * to descriptionEn and then to an empty string.
     */
    val description: String
        get() = descriptionVi?.takeIf { Locale.getDefault().language == "vi" } ?: descriptionEn ?: ""

    fun isInProgress(): Boolean = status == STATUS_IN_PROCESS

    companion object {
        const val STATUS_IN_PROCESS = "IN_PROCESS"
    }
}
