/*
 * Gson-mapped package details (count, quantity, dimensions, weight, description, image URL), which
 * can be built straight from an ItemDescription with empty or non-positive values turned into
 * null.
 */
package com.garrefen.usercore.api.request

import app.extensions.orZero
import com.garrefen.library.model.order.ItemDescription
import com.google.gson.annotations.SerializedName

data class PackageDetailRequest(
	@SerializedName("count")
	val count: Int? = null,
	@SerializedName("quantity")
	val quantity: Int? = null,
	@SerializedName("length")
	val length: Float? = null,
	@SerializedName("width")
	val width: Float? = null,
	@SerializedName("height")
	val height: Float? = null,
	@SerializedName("weight")
	val weight: Float? = null,
	@SerializedName("description")
	val description: String? = null,
	@SerializedName("image_url")
	val imageUrl: String? = null
) {
	/**
	 * Copies count, quantity and dimensions unchanged. Weight stays only when orZero gives a value
	 * above zero: null or 0 becomes null, while 2.5 stays 2.5. Empty text becomes null, and so
	 * does a null or empty imageUrl.
	 */
	constructor(value: ItemDescription) : this(
		value.count(),
		value.quantity,
		value.length,
		value.width,
		value.height,
		if (value.weight.orZero() > 0) value.weight else null,
		if (value.text.isNotEmpty()) value.text else null,
		if (value.imageUrl.isNullOrEmpty().not()) value.imageUrl else null
	)
}
