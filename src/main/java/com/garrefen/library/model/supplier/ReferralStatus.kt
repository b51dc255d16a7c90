/*
 * Wraps a referral status reply: its data, a success flag and a message.
 */
package com.garrefen.library.model.supplier

data class ReferralStatus(
    val data: Data,
    val success: Boolean = false,
    val message: String = ""
)
