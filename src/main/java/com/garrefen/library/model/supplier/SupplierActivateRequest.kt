package com.garrefen.library.model.supplier

/**
 * Because garrefenSmsAuth, type and app have defaults, callers that skip them must pass time,
 * versionApp and checksum by name.
 */
data class SupplierActivateRequest(val activationCode: String?,
                                   val fcm: Boolean,
                                   val imei: String?,
                                   val mobile: String?,
                                   val push: String,
                                   val garrefenSmsAuth: Boolean = true,
                                   val type: String = "android",
                                   val app: String? = null,
                                   val time: Long,
                                   val versionApp: String,
                                   val checksum: String)
