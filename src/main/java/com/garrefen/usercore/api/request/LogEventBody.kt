/*
 * Request body for logging an event: a name, plus properties that Gson serializes as given.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class LogEventBody(@SerializedName("name") val name: String,
                        @SerializedName("properties") val properties: Any)
