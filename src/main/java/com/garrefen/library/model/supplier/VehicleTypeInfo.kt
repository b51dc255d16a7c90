/*
 * Describes a vehicle type with English and Vietnamese names, its brand list and optional
 * localized info. getName and the Info getters return the Vietnamese text when the locale language
 * is vi and fall back to English if that is blank. Every other language gets English alone, and an
 * empty string comes back when nothing is set.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName
import java.util.Locale

class VehicleTypeInfo(
    @SerializedName("code") val code: String,
    @SerializedName("name_en") val nameEN: String,
    @SerializedName("name_vi") val nameVI: String,
    @SerializedName("description") val description: String,
    @SerializedName("vehicle") val vehicle: List<VehicleBrand>,
    val info: Info?
) {

    data class Info(
        val image: String = "",
        @SerializedName("intro_vi") val introVi: String = "",
        @SerializedName("intro_en") val introEn: String = "",
        @SerializedName("description_vi") val descriptionVi: String = "",
        @SerializedName("description_en") val descriptionEn: String = "",

        ) {
        fun getDescription(locale: Locale): String {
            // Example: language vi with blank descriptionVi and descriptionEn Fast returns Fast,
            // while language fr ignores descriptionVi entirely.
            return when (locale.language.lowercase()) {
                "vi" -> descriptionVi.takeIf { !it.isNullOrBlank() } ?: (descriptionEn.takeIf { !it.isNullOrBlank() } ?: "")
                else -> descriptionEn.takeIf { !it.isNullOrBlank() } ?: ""
            }
        }

        fun getIntro(locale: Locale): String {
            return when (locale.language.lowercase()) {
                "vi" -> introVi.takeIf { !it.isNullOrBlank() } ?: (introEn.takeIf { !it.isNullOrBlank() } ?: "")
                else -> introEn.takeIf { !it.isNullOrBlank() } ?: ""
            }
        }
    }

    /**
     * Mutable flag that starts as true for every new instance.
     */
    var isSelected: Boolean = true

    fun getName(locale: Locale): String {
        return when (locale.language.lowercase()) {
            "vi" -> nameVI.takeIf { !it.isNullOrBlank() } ?: (nameEN.takeIf { !it.isNullOrBlank() } ?: "")
            else -> nameEN.takeIf { !it.isNullOrBlank() } ?: ""
        }
    }


    /**
     * Returns nameVI whatever the locale, unlike getName.
     */
    override fun toString(): String {
        return nameVI
    }
}
