/*
 * Holds the nullable fields of a registration payload, with Gson mapping each property to its
 * snake_case JSON key, such as referralCode to "referral_code".
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a no-argument instance can be created and filled in step by
 * step.
 */
data class RegisterRequest(
    @SerializedName("country_code")
    var countryCode: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("lng")
    var lng: Double? = null,

    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("referral_code")
    var referralCode: String? = null
)
