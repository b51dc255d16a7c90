/*
 * Groups the promotion-code attributes for one screen. Only screen is required, and every other
 * field, including the code list, defaults to null.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

@Keep
data class PromotionCodeAttribute(
    val screen: String,
    val serviceId: String? = null,
    val orderId: String? = null,
    val promoCode: String? = null,
    val promoCodeTitle: String? = null,
    val promoCodeExpiredOn: Double? = null,
    val promoCodeQuantity: Int? = null,
    val promoCodeList: List<String>? = null
)
