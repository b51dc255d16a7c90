/*
 * Models a parcelable profile entry read through Gson. The entry's id comes from the "_id" key and
 * its image URLs from "icon_url" and "img_url". It picks a display name from the requested
 * language, with a fallback.
 */
package com.garrefen.library.model.supplier

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestInProfile(
        @SerializedName("_id")
        val id: String,

        @SerializedName("icon_url")
        val iconUrl: String?,

        @SerializedName("img_url")
        val imgUrl: String?,

        val name: String,

        @SerializedName("name_en_us")
        val nameEnUs: String?,

        @SerializedName("name_vi_vn")
        val nameViVn: String?,

        @SerializedName("supplier_description")
        val supplierDescription: String?,

        @SerializedName("supplier_description_url")
        val supplierDescriptionUrl: String?
) : Parcelable {
        // Localized name for "vi" or "en" when present and not blank, otherwise the default name.
        fun getNameBaseOnLocale(language: String): String {
                // Language must equal "vi" or "en" exactly, so "vi-VN" falls through to name, and
                // so does "vi" when nameViVn is "" or whitespace.
                return if (language == "vi" && !nameViVn.isNullOrBlank()) {
                        // Smart-cast to non-null, because isNullOrBlank returning false rules out
                        // null.
                        nameViVn
                } else if (language == "en" && !nameEnUs.isNullOrBlank()) {
                        nameEnUs
                } else {
                        name
                }
        }
}
