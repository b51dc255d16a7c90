/*
 * Login request body where type defaults to "android" and source, campaign and resend default to
 * null.
 */
package com.garrefen.library.model.supplier

data class SupplierLoginRequest(
    val mobile: String,
    val countryCode: String,
    val firebaseSmsAuth: Boolean,
    val type: String = "android",
    val source: String? = null,
    val campaign: String? = null,
    val resend: Boolean? = null,
    val time: Long,
    val versionApp: String,
    val checksum: String
)
