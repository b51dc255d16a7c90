/*
 * Holds a template's title, pickup coordinates and sender contact, with every field nullable and
 * defaulting to null.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

@Keep
data class OrderTemplateAttribute(
    val templateTitle: String? = null,
    val pickupAddress: String? = null,
    val pickupLat: Double? = null,
    val pickupLng: Double? = null,
    val senderName: String? = null,
    val senderPhone: String? = null
)
