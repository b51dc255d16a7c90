/*
 * Wraps one incoming socket message whose content is JSON text decoded into a GeoLocation on
 * demand, while messageType tells whether it is a location update.
 */
package com.garrefen.usercore.model

import com.garrefen.library.model.GeoLocation
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SocketReceiveMessage(
    @SerializedName("content") val content: String?,
    @SerializedName("message_type") val messageType: String?
) {
    /**
     * Returns null when content is null, empty or fails to parse.
     */
    fun getLocationContent(): GeoLocation? {
        var geoLocation: GeoLocation? = null
        if (!content.isNullOrEmpty()) {
            try {
                geoLocation = Gson().fromJson(content, GeoLocation::class.java)
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
        return geoLocation
    }

    fun isLocationChanged(): Boolean {
        return messageType == "update_location"
    }
}
