/*
 * Location report body where only address and cityId are required. Every other field defaults to
 * null when omitted.
 */
package com.garrefen.usercore.api.request

data class ReportLocationBody(
    val address: String,
    val addressDescription: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val cityId: String,
    val note: String? = null,
    val imageUrls: List<String>? = null,
    val createdAt: String? = null
)
