/*
 * Gson model for one tip option with its name, image URL, enabled flag, value and manual-input
 * flag, all of them nullable.
 */
package com.garrefen.library.model

import com.google.gson.annotations.SerializedName

data class Tip(
        @SerializedName("name") var name: String?,
        @SerializedName("image_url") var imageUrl: String?,
        @SerializedName("enable") var enable: Boolean?,
        @SerializedName("value") var value: Double?,
        @SerializedName("is_manual_input") var isManualInput: Boolean?
)
