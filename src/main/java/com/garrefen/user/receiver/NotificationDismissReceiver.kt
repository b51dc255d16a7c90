/*
 * Turns a dismissed-notification broadcast into a "notification" analytics event. The intent's
 * "type" extra picks the event name and category, and the title, message and optional order id
 * extras fill its parameters.
 */
package com.garrefen.user.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager

class NotificationDismissReceiver : BroadcastReceiver() {

    companion object {}

    override fun onReceive(context: Context, intent: Intent) {
        trackDismiss(intent.getStringExtra("type"), intent)
    }

    private fun trackDismiss(type: String?, intent: Intent) {
        // Broadcasts without a type log nothing.
        if (type.isNullOrEmpty()) return

        // For example, type "news" gives "dismiss", while "promo" gives "system_dismiss".
        val dismissEvent = if (type == "news") "dismiss" else "system_dismiss"

        // Timestamp is whole seconds; missing title or message extras stay as null entries.
        val params: Bundle = bundleOf(
            "event_timestamp" to System.currentTimeMillis() / 1000,
            "title" to intent.getStringExtra("extra:title"),
            "message" to intent.getStringExtra("extra:message"),
            // drop noti_category for news
            "noti_category" to if (type != "news") type else null
        )

        // The key is added only when the extra exists.
        intent.getStringExtra("extra:order_id")?.let {
            params.putString("order_id", it)
        }

        AnalyticsManager.logEvent(
            "notification",
            type,
            dismissEvent,
            params,
            AnalyticsManager.DataGroup.BasicGroup
        )
    }
}
