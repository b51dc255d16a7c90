/*
 * Request body whose properties Gson maps to snake_case keys such as expected_time; every field is
 * a nullable var defaulting to null, so callers can fill fields after construction.
 */
package com.garrefen.library.model.order

import com.google.gson.annotations.SerializedName

/**
 * A location needs both lat and lng.
 */
data class POCInfoRequest(
    @SerializedName("url")
    var url : String?  = null,
    @SerializedName("address")
    var address : String? = null,
    @SerializedName("lat")
    var lat : Double? = null,
    @SerializedName("lng")
    var lng : Double? = null,
    @SerializedName("extra")
    var extra : String? = null,
    @SerializedName("expected_time")
    var expectedTime : Double?= null,
    @SerializedName("note")
    var note : String? = null
)
