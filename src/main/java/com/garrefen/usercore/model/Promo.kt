/*
 * Describes a promotion decoded by Gson, where SerializedName maps JSON keys to properties, and
 * made Parcelable through the parcelize plugin. Content and description each come in Vietnamese
 * and English variants. The locale getters pick one variant on every call by checking
 * DisplayUtils.isVietnamese.
 */
package com.garrefen.usercore.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import app.util.DisplayUtils

@Parcelize
data class Promo(
    @SerializedName("_id")
    var id: String,
    var type: String,
    var value: Double,
    @SerializedName("content_vi_vn")
    val contentVi: String?,
    @SerializedName("content_en_us")
    val contentEn: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("description_vi_vn")
    var descriptionVi: String?,
    @SerializedName("start_time")
    var startTime: Double?,
    @SerializedName("end_time")
    var endTime: Double?,
    @SerializedName("remaining_use")
    var remainingUse: Double? = 0.0,
    @SerializedName("is_html_content")
    var isHtmlContent: Boolean?,
    @SerializedName("valid")
    val valid: Boolean? = true
) : Parcelable {
    val localeContent: String?
        get() = if (DisplayUtils.isVietnamese()) contentVi else contentEn
    val localeDescription: String?
        get() = if (DisplayUtils.isVietnamese()) descriptionVi else description
    /**
     * An absent or null valid flag counts as valid; only an explicit false makes this false.
     */
    val isValid: Boolean
        get() = valid == null || valid == true
}
