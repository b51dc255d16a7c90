/*
 * Request body listing enabled partner identifiers; the list defaults to null.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class PartnerServicesRequestModel(
    @SerializedName("enabled_partners")
    var enabledPartners: List<String>? = null
)
