/*
 * Holds an insurance fee and item values, nesting one ItemValueAttribute per entry; every field
 * defaults to null.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

@Keep
data class InsuranceAttribute(
    val screen: String? = null,
    val serviceId: String? = null,
    val orderId: String? = null,
    val insuranceFee: Double? = null,
    val totalItemValue: Double? = null,
    val itemValue: List<ItemValueAttribute>? = null
)
