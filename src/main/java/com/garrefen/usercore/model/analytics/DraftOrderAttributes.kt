/*
 * Holds one draft order's optional details, each defaulting to null so callers fill in only the
 * fields they have.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class DraftOrderAttributes(
    val draftOrderTitle: String? = null,
    val pickupAddress: String? = null,
    val dropoffAddress: String? = null,
    val senderName: String? = null,
    val senderPhone: String? = null,
    val recipientName: String? = null,
    val recipientPhone: String? = null
)
