/*
 * Groups optional saved-address details and coordinates for analytics; every field defaults to
 * null.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

@Keep
data class SavedAddressAtttributes(
    val addressTitle: String? = null,
    val address: String? = null,
    val addressLat: Double? = null,
    val addressLng: Double? = null,
    val addressName: String? = null,
    val addressPhone: String? = null
)
