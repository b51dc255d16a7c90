/*
 * Models the server's prompt for one rating value: a localized question, a description, and the
 * reasons offered for that value.
 */
package com.garrefen.library.model.rating

import app.util.DisplayUtils
import com.google.gson.annotations.SerializedName

data class RatingSuggestion (
    @SerializedName("rate_value") val rateValue: Int,
    @SerializedName("question_en") val questionEn: String,
    @SerializedName("question_vi") val questionVi: String,
    @SerializedName("description_en") val descriptionEn: String,
    @SerializedName("description_vi") val descriptionVi: String,
    @SerializedName("reasons") var ratingReason: List<RatingReason>,
){

    /**
     * Both getters check DisplayUtils.isVietnamese() on every call, so they follow language
     * changes without parsing the data again.
     */
    val description: String get() {
        return if (DisplayUtils.isVietnamese()) descriptionVi else descriptionEn
    }

    val question: String get() {
        return if (DisplayUtils.isVietnamese()) questionVi else questionEn
    }
}
