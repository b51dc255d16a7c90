/*
 * Holds add-saved-place analytics attributes; only screen is required, and eventTimestamp defaults
 * to epoch milliseconds as text, read each time an instance is built.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

@Keep
data class AddSavedPlaceAttributes(
    val screen: String,
    val eventTimestamp: String? = System.currentTimeMillis().toString(),
    val sectionShown: List<String>? = null,
    val serviceId: String? = null,
    val orderId: String? = null,
    val iconName: String? = null,
    val addressTitle: String? = null,
    val address: String? = null,
    val addressLat: Double? = null,
    val addressLng: Double? = null,
    val addressName: String? = null,
    val addressPhone: String? = null,
    val savedAddress: List<SavedAddressAtttributes>? = null,
)
