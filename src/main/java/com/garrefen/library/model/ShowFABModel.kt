/*
 * Gson model with an enable flag, an image URL and a target URL.
 */
package com.garrefen.library.model

import com.google.gson.annotations.SerializedName

data class ShowFABModel(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("url")
    val url: String?,
)
