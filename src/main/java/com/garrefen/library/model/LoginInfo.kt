package com.garrefen.library.model

import com.google.gson.annotations.SerializedName

/**
 * The answer to a sign-in or register request: the account (its phone as id), whether it is new,
 * and how it is to be verified (authenticate_type, e.g. "garrefen"; login_type "otp" or
 * "passcode").
 */
class LoginInfo {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("is_new_user")
    var isNewUser: Boolean = false

    @SerializedName("authenticate_type")
    var authenticateType: String? = null

    @SerializedName("login_type")
    var loginType: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null
}
