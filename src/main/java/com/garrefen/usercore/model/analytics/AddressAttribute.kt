/*
 * Holds one address's analytics attributes; every field is optional and defaults to null.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

@Keep
data class AddressAttribute(
    val dropoffIndex: Int? = null,
    val address: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val name: String? = null,
    val phone: String? = null,
    val codAmount: Double? = null,
)
