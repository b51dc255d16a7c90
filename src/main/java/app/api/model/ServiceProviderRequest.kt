/*
 * Data class that pairs an id, under the JSON key "_id", with a list of AdditionalServiceRequest
 * entries.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class ServiceProviderRequest(
    @field:SerializedName("_id")
    var id: String,
    @field:SerializedName("requests")
    var requests: List<AdditionalServiceRequest>
)
