/*
 * Pairs an Int referalNumber with a supplierId, both defaulting when omitted.
 */
package com.garrefen.library.model.supplier

data class Data(

	val referalNumber: Int = 0,

	val supplierId: String = ""
)
