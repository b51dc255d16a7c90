/*
 * Holds one bank's code, names in several languages, icon link and transfer type; every field
 * except accountType is nullable.
 */
package com.garrefen.library.model.supplier

data class BankResponseDataItem(
	val bank_id: String?,
	val code: String?,
	val icon_url: String?,
	val name: String?,
	val name_en: String?,
	val name_vi: String?,
	val short_name: String?,
	val transfer_type: String?,
	val accountType: String = "ACCOUNT"
)
