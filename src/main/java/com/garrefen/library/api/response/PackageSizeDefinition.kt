/*
 * Parcelable package-size option parsed by Gson, with a shared fallback entry for size S.
 */
package com.garrefen.library.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageSizeDefinition(
    val hint: String? = null,
    val description: String,
    @SerializedName("image_url")
    val imageUrl: String,
    val size: String,
    @SerializedName("max_weight")
    val maxWeight: Double
) : Parcelable {

    companion object {

        /**
         * Built once on first access and reused afterwards; its hint is an empty string rather
         * than null.
         */
        val default by lazy {
            PackageSizeDefinition(
                "", "Tối đa 25x32x12 cm", "https://cdn.example/images/service/1-s.jpg", "S", 2000.0
            )
        }
    }
}
