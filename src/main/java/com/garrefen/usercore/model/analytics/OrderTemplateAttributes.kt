/*
 * Bundles the attributes for one screen's event: optional service, order and template fields, plus
 * a nested list of OrderTemplateAttribute entries.
 */
package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

@Keep
data class OrderTemplateAttributes(
    val screen: String,
    val eventTimestamp : String? = "${System.currentTimeMillis()}",
    val sectionShown : List<String>? = null,
    val serviceId : String? = null,
    val orderId : String? = null,
    val templateTitle: String? = null,
    val pickupAddress: String? = null,
    val pickupLat: Double? = null,
    val pickupLng: Double? = null,
    val senderName: String? = null,
    val senderPhone: String? = null,
    val orderTemplate: List<OrderTemplateAttribute>? = null
)
