/*
 * Bundles service-screen analytics attributes; most fields default to null.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

/**
 * eventTimestamp is filled with epoch milliseconds, as a string, when each instance is built,
 * unless a value is passed.
 */
@Keep
data class ServiceAttributes(
    val screen: String? = null,
    val eventTimestamp: String? = System.currentTimeMillis().toString(),
    val sectionShown: List<String>? = null,
    val serviceId: String? = null,
    val orderid: String? = null,
    val iconName: String? = null,
    val flow: String? = "service icon"
)
