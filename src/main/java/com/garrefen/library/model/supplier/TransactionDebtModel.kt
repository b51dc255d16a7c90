/*
 * Holds a load_more flag and date-grouped debt results; both stay null when absent.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class TransactionDebtModel(

	@SerializedName("load_more")
	var loadMore: Boolean? = null,

	@SerializedName("result")
	var result: List<TransactionDebtModelResult>? = null
)
