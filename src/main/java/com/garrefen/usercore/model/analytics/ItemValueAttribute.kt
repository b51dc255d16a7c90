/*
 * Pairs a dropoff address with a value; both default to null.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

@Keep
data class ItemValueAttribute(
    val dropoffAddress: String? = null,
    val value: Double? = null

)
