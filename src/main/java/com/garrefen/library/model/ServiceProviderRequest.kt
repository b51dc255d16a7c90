/*
 * Pairs a provider identifier, sent as _id, with its list of additional service requests for Gson.
 */
package com.garrefen.library.model

import com.google.gson.annotations.SerializedName

data class ServiceProviderRequest(
    @SerializedName("_id")
    var id: String,
    @SerializedName("requests")
    var requests: List<AdditionalServiceRequest>) {
}
