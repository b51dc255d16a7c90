/*
 * Builds outgoing socket frames as Gson JSON and holds string constants for the protocol's
 * methods, its channel and the server replies it expects.
 */
package com.garrefen.library.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import ui.theme.AppLog

data class SocketSendMessage(
    @SerializedName("method")
    private val method: String?=null,
    @SerializedName("channel_ids")
    private val channelIds: List<String>?=null,
    @SerializedName("type")
    private val type: String?=null,
    @SerializedName("content")
    private var content: String?=null) {

    companion object {
        const val CHANNEL_ORDER_TRACKING = "order_tracking"
        /**
         * The reply literals include surrounding quotes and a trailing newline, so comparisons
         * must use the raw frame text.
         */
        const val MSG_PONG = "\"pong\"\n"
        const val METHOD_PING = "ping"
        const val METHOD_SUBSCRIBE = "subscribe"
        const val METHOD_UNSUBSCRIBE = "unsubscribe"
        const val METHOD_MESSAGE = "message"

        /**
         * For example, MSG_SUBSCRIBED("order_tracking") yields Subscribed
         * [communicate__channel__order_tracking]! wrapped in quotes and followed by a newline.
         */
        fun MSG_SUBSCRIBED(channel: String) =
            "\"Subscribed [communicate__channel__%s]!\"\n"
                .format(channel)

        fun MSG_UNSUBSCRIBED(channel: String) =
            "\"Unsubscribed [communicate__channel__%s]!\"\n"
                .format(channel)
    }

    fun toJsonString(): String {
        // Private fields are written under their SerializedName keys, and a default Gson leaves
        // null fields out.
        val json = Gson().toJson(this, SocketSendMessage::class.java)
        val result = json.toString()
        AppLog.debug("Socket", result)
        return result
    }
}
