/*
 * Describes one analytics event for a screen, where only screen is required and every other field
 * defaults to null except eventTimestamp. Pickup and dropoff details are plain values, while saved
 * addresses and draft orders nest as optional lists of their own attribute records.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

/**
 * Kept from code shrinking. The eventTimestamp default is read once per instance, at construction,
 * as epoch milliseconds written in decimal, and passing null explicitly still overrides it.
 */
@Keep
data class HomeBikeAttributes(
    val screen: String,
    val eventTimestamp: String? = System.currentTimeMillis().toString(),
    val sectionShown: List<String>? = null,

    val serviceId: String? = null,
    val orderId: String? = null,
    val deviceLat: Double? = null,
    val deviceLng: Double? = null,

    val pickupAddress: String? = null,
    val pickupLat: Double? = null,
    val pickupLng: Double? = null,
    val senderName: String? = null,
    val senderPhone: String? = null,

    val dropoffAddress: String? = null,
    val dropoffLat: Double? = null,
    val dropoffLng: Double? = null,
    val recipientName: String? = null,
    val recipientPhone: String? = null,

    val savedAddress: List<SavedAddressAtttributes>? = null,

    val draftOrder: List<DraftOrderAttributes>? = null,
    val draftOrderId: String? = null
)
