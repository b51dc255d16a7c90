/*
 * Describes a special request and its fee for analytics; every field defaults to null.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

@Keep
data class SpecialRequestAttribute(
    val screen: String? = null,
    val serviceId: String? = null,
    val orderId: String? = null,
    val requestName: String? = null,
    val requestDetail: String? = null,
    val requestFee: Double? = null
)
