/*
 * Request body with a nullable mobile number, a nullable country code and a required resend flag.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class ForgotPasswordBody(@SerializedName("mobile") val mobile: String?,
                              @SerializedName("country_code") val countryCode: String?,
                              @SerializedName("resend") val resend: Boolean)
