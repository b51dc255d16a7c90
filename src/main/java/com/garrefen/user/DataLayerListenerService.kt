/*
 * Answers wearable Data Layer traffic. A data item or message on the /get-token path gets a JSON
 * reply holding the user phone as token and the session id as user_id, sent through the Wearable
 * message client to the node that asked. An /open-order message instead opens an order-detail deep
 * link. The reply target comes from the data item URI host in onDataChanged and from the source
 * node id in onMessageReceived.
 */
package com.garrefen.user

import android.content.Intent
import android.net.Uri
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import ui.theme.AppLog
import org.json.JSONObject
import app.client.util.AppPreferences

class DataLayerListenerService : WearableListenerService() {

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        AppLog.debug("DataLayer", "onDataChanged: $dataEvents")
        val uris = dataEvents.map { it.dataItem.uri }
        // Only URIs on /get-token get a reply; any other data item is just logged.
        uris.forEach { uri ->
            if (uri.path == "/get-token") {
                val json = JSONObject()
                json.put("token", App.getInstance().getUserPhone())
                json.put("user_id", App.getInstance().getSessionId())
                // A Data Layer item URI carries the id of the node that wrote it as its host, and
                // the host is forced non-null here.
                Wearable.getMessageClient(this).sendMessage(
                    uri.host!!,
                    "/get-token",
                    json.toString().toByteArray()
                )
            }
        }

    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        super.onMessageReceived(messageEvent)
        AppLog.debug("DataLayer", "onMessageReceived: $messageEvent")
        if (messageEvent.path == "/get-token") {
            // Written on every request, so a request from another node replaces the stored id.
            AppPreferences.saveString("watch_node_id", messageEvent.sourceNodeId)
            val json = JSONObject()
            json.put("token", App.getInstance().getUserPhone())
            json.put("user_id", App.getInstance().getSessionId())
            Wearable.getMessageClient(this)
                .sendMessage(
                    messageEvent.sourceNodeId,
                    "/get-token",
                    json.toString().toByteArray()
                )
        } else if (messageEvent.path == "/open-order") {
            // The payload bytes become the order id text in the deep-link query.
            val orderId = String(messageEvent.data)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("garrefen://order_detail?order_id=$orderId")
                // A service has no task of its own, so NEW_TASK is needed to start an activity;
                // CLEAR_TASK also clears any existing task of the target first.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
    }

    companion object {

    }
}
