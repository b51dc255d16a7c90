/*
 * Gson-mapped envelope for an ETA reply, holding a numeric code, a message and a nullable payload
 * whose lists and flags are all optional. The payload is Parcelable so it can travel between
 * Android components, and toEtaResponse flattens it into an ETAResponse.
 */
package com.garrefen.library.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class ETAResponseNew(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String,
) {

    /**
     * Every field defaults to null, so a payload built without arguments has no values at all.
     */
    @Parcelize
    data class Data(
        @SerializedName("eta")
        val eta: List<Double>? = null,
        @SerializedName("lead_time")
        val leadTime: List<List<Double>>? = null,
        @SerializedName("displayed_eta")
        val displayedEta: List<DisplayETA>? = null,
        @SerializedName("distance")
        val distance: List<Double>? = null,
        @SerializedName("is_cache")
        val isCache: Boolean? = null,
        @SerializedName("log_es")
        val logEs: Boolean? = null,
    ) : Parcelable

    fun toEtaResponse(): ETAResponse {
        // When data is null, every argument passed on is null, so users of the result must handle
        // nulls rather than empty lists.
        return ETAResponse(
            data?.eta,
            data?.leadTime,
            data?.displayedEta,
            data?.distance,
            data?.isCache,
            data?.logEs
        )
    }
}
