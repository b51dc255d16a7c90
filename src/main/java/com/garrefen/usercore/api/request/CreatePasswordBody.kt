/*
 * Request body that Gson serializes with the new passcode under the key new_passcode.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class CreatePasswordBody(@SerializedName("new_passcode") val passcode: String)
