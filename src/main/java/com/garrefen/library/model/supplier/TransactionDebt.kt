/*
 * Gson fills these nullable fields from JSON keys; any missing key stays null.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class TransactionDebt(

	@SerializedName("amount")
	var amount: Double? = null,

	@SerializedName("id")
	var id: String? = null,

	@SerializedName("order_time")
	var orderTime: Double? = null
)
