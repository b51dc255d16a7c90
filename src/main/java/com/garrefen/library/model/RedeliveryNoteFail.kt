/*
 * Maps a redelivery note for Gson, binding each property to the JSON key in its @SerializedName,
 * so fromTime and toTime come from from_time and to_time as nullable integers.
 */
package com.garrefen.library.model

import com.google.gson.annotations.SerializedName

data class RedeliveryNoteFail(
        @SerializedName("address")
        var address: String? = null,

        @SerializedName("from_time")
        var fromTime: Int? = null,

        @SerializedName("lat")
        var lat: Double? = null,

        @SerializedName("lng")
        var lng: Double? = null,

        @SerializedName("to_time")
        var toTime: Int? = null,

        @SerializedName("note")
        var note: String? = null,

        @SerializedName("fee")
        var fee: String? = null
)
