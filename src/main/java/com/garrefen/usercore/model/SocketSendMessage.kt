/*
 * Builds an outgoing socket message and serializes it with Gson, logging the JSON; the companion
 * holds method and channel names and builders for literal reply strings.
 */
package com.garrefen.usercore.model

import app.util.Logger
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SocketSendMessage(
    @SerializedName("method") private val method: String? = null,
    @SerializedName("channel_ids") private val channelIds: List<String>? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("content") private var content: String? = null
) {
    companion object {
        const val METHOD_SUBSCRIBE = "subscribe"
        const val METHOD_UNSUBSCRIBE = "unsubscribe"
        const val CHANNEL_ORDER_TRACKING = "order_tracking"
        /**
         * Produces a double-quoted string ending in a newline, e.g. channel order_tracking gives
         * "Subscribed [communicate__channel__order_tracking]!" inside quotes.
         */
        fun MSG_SUBSCRIBED(channel: String) = "\"Subscribed [communicate__channel__${channel}]!\"\n"
        fun MSG_UNSUBSCRIBED(channel: String) = "\"Unsubscribed [communicate__channel__${channel}]!\"\n"

        const val METHOD_PING = "ping"
        const val MSG_PONG = "\"pong\"\n"
    }

    fun toJsonString() : String {
        // Gson's default instance leaves out null fields, so unset properties are absent from the
        // JSON.
        val message = Gson().toJson(this, SocketSendMessage::class.java).toString()
        Logger.log("Socket", message)
        return message
    }

}
