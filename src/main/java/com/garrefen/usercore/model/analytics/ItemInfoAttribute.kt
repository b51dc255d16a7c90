/*
 * Holds dropoff address, weight and item types, each null unless set.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

@Keep
data class ItemInfoAttribute(
    val dropoffAddress: String? = null,
    val itemWeight: Float? = null,
    val itemType: List<String>? = null
)
