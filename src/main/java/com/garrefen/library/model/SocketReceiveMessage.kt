/*
 * Wraps an incoming socket message whose content holds a JSON-encoded GeoLocation when its type
 * marks a location update.
 */
package com.garrefen.library.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SocketReceiveMessage(
    @SerializedName("content")
    val content: String?,
    @SerializedName("message_type")
    val messageType: String?) {

    /**
     * Returns null for null or empty content, or when Gson throws; the exception is only printed
     * and is not rethrown.
     */
    fun getLocationContent(): GeoLocation? {
        if (this.content.isNullOrEmpty()) return null
        var result: GeoLocation? = null
        try {
            result = Gson().fromJson(this.content, GeoLocation::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    fun isLocationChanged(): Boolean {
        return this.messageType == "update_location"
    }

}
