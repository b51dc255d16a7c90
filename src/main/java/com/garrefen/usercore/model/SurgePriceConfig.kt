/*
 * Gson-mapped surge setting that pairs a delivery type with its surge rate, both null when absent.
 */
package com.garrefen.usercore.model

import com.google.gson.annotations.SerializedName

data class SurgePriceConfig(
    @SerializedName("delivery_type")
    var deliveryType: String? = null,
    @SerializedName("surge_rate")
    var surgeRate: Double? = null,
)
