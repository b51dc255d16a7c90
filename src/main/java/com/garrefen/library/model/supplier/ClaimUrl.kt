/*
 * Pairs a claim URL with its type string.
 */
package com.garrefen.library.model.supplier

data class ClaimUrl(
	val url : String,
	val type : String
)
