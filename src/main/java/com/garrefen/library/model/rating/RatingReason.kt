/*
 * Describes one rating reason parsed from JSON: a localized Name, a code, an image, and the
 * delivery types the reason applies to.
 */
package com.garrefen.library.model.rating

import com.google.gson.annotations.SerializedName

data class RatingReason (
    @SerializedName("name") val name: Name?,
    @SerializedName("code") val code: String? = "",
    @SerializedName("image_url") val imageUrl : String? = null ,
    @SerializedName("delivery_type") val deliveryType : List<String>? = null
){
    /**
     * Gives an empty string when the name or its chosen-language text is null.
     */
    val displayName: String get() = name?.name.orEmpty()
}
