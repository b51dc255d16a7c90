package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing or renaming the class and its fields. None is required.
 * eventTimestamp defaults to epoch milliseconds at construction, as text; an explicit
 * null replaces it.
 */
@Keep
data class BikeBookingAttributes(
    val sectionShown: List<String>? = null,
    val serviceId: String? = null,
    val serviceClass: String? = null,
    val orderId: String? = null,
    val flow: String? = null,
    val pickupAddress: String? = null,
    val pickupLat: Double? = null,
    val pickupLng: Double? = null,
    val deviceLat: Double? = null,
    val deviceLng: Double? = null,
    val screen: String? = null,
    val section: String? = null,
    val eventTimestamp: String? = System.currentTimeMillis().toString(),
    val pickupAddressNote: String? = null,
    val senderName: String? = null,
    val senderPhone: String? = null,
    val inputAddress: String? = null,
    val addressType: String? = null,
    val dropoffAddress: String? = null,
    val dropoffLat: Double? = null,
    val dropoffLng: Double? = null,
    val dropoffAddressNote: String? = null,
    val codAmount: Double? = null,
    val service: String? = null,
    val dropoffIndex: Int? = null,
    val recipientName: String? = null,
    val recipientPhone: String? = null,
    val verifyReminder: String? = null
)
