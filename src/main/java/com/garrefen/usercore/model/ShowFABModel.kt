/*
 * Gson model for one entry: an enable flag plus nullable image and link URLs read from JSON.
 */
package com.garrefen.usercore.model

import com.google.gson.annotations.SerializedName

data class ShowFABModel(
	@SerializedName("enable") val enable: Boolean,
	@SerializedName("image_url") val imageUrl: String?,
	@SerializedName("url") val url: String?
)
