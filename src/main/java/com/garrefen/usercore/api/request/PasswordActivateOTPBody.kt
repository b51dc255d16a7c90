/*
 * Gson body that pairs a required activation code with an optional mobile number.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class PasswordActivateOTPBody (
	@SerializedName("activation_code") val activationCode: String,
	@SerializedName("mobile") val mobile: String?
)
