/*
 * Sends order and chat notifications to the order detail screen, passing the notification bundle
 * along as extras, then closes itself.
 */
package com.garrefen.user

import android.content.Intent
import android.os.Bundle
import com.garrefen.usercore.NotificationActivity
import com.garrefen.userpostbooking.v2.OrderDetailActivity

class NotificationHandleActivity : NotificationActivity() {
    override fun onNotificationReceived(notiType: String, bundle: Bundle?) {
        super.onNotificationReceived(notiType, bundle)
        // Types starting with "order", or exactly chat_message, are routed; any other type leaves
        // this activity open.
        if (notiType.startsWith("order") || notiType == "chat_message") {
            val intent = Intent(this, OrderDetailActivity::class.java)
            bundle?.run {
                intent.putExtras(this)
            }

            if(notiType == "chat_message"){
                intent.putExtra("open_chat", true)
            }

            // CLEAR_TOP with SINGLE_TOP reuses an open order detail screen, which then gets the
            // new intent.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
    }

}
