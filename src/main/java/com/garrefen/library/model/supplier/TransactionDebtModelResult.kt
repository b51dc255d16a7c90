/*
 * Groups TransactionDebt entries under one date string; both fields may be null.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class TransactionDebtModelResult(

	@SerializedName("date")
	var date: String? = null,

	@SerializedName("transactions")
	var transactions: List<TransactionDebt>? = null
)
