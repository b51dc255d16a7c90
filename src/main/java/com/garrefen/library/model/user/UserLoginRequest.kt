/*
 * Holds a login request body; unannotated properties use their own snake_case names as JSON keys,
 * and type defaults to android.
 */
package com.garrefen.library.model.user

import com.google.gson.annotations.SerializedName

data class UserLoginRequest(val mobile: String,
                            val country_code: String,
                            val firebase_sms_auth: Boolean,
                            val type: String = "android",
                            val source: String? = null,
                            val campaign: String? = null,
                            val resend: Boolean? = null,
                            @SerializedName("time")
                            var time: Long? = null,
                            @SerializedName("checksum")
                            var checksum: String? = null,
)
