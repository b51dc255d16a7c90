/*
 * Holds the priced breakdown of an intercity order estimate as one immutable value, with every
 * field nullable and defaulting to null.
 */
package com.garrefen.library.model.nationwide

/**
 * Money amounts such as distancePrice, vat and totalPrice are whole numbers, while distance,
 * surgeRate and totalBalance allow fractions; nothing here derives or checks any field.
 */
data class IntercityOrderEstimateData(
    val distance: Double? = null,
    val distancePrice: Int? = null,
    val stopPointPrice: Int? = null,
    val weightPrice: Int? = null,
    val serviceFee: Int? = null,
    val specialRequestPrice: Int? = null,
    val voucherDiscount: Int? = null,
    val totalPrice: Int? = null,
    val subtotalPrice: Int? = null,
    val vat: Int? = null,
    val surgeRate: Float? = null,
    val isPostPaid: Boolean? = null,
    val isChildAccount: Boolean? = null,
    val totalBalance: Double? = null,
    val totalBusinessAccountBalance: Int? = null,
    val promoErrorMessage: String? = null,
    val suggestedPromotion: String? = null,
)
