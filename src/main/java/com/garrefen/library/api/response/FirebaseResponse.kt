package com.garrefen.library.api.response

import com.google.gson.annotations.SerializedName

/** The answer to a Firebase token refresh: the new custom token. */
class FirebaseResponse {
    @SerializedName("token")
    var token: String = ""
}
