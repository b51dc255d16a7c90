/*
 * Handles taps on system notifications, ignoring intents that have no type. When the main screen
 * is not running, the extras are forwarded to ClientMain and this activity finishes. Otherwise the
 * open is logged to analytics twice, the notification is cancelled, and subclasses get the
 * remaining extras through onNotificationReceived.
 */
package com.garrefen.usercore

import app.analytics.AnalyticsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.garrefen.usercore.model.Destination
import app.util2.createIntent

open class NotificationActivity : CoreBaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    intent?.let { handleNotificationIntent(it) }
  }

  /**
   * This override hook is called only while the main screen is alive, and it receives extras from
   * which type has already been removed.
   */
  open fun onNotificationReceived(notiType: String, bundle: Bundle?) {}

  private fun handleNotificationIntent(intent: Intent) {
    val notiType = intent.getStringExtra("type")
    if (notiType.isNullOrEmpty()) return
    val app = UserBaseApp.getInstance()
    if (!app.isMainActivityAlive) {
      // Without the main screen open, ClientMain is started with all extras; this screen closes
      // even if no intent was created.
      val sIntent = createIntent(Destination.ClientMain)
      sIntent?.let {
        intent.extras?.let { bundle -> it.putExtras(bundle) }
        it.action = Intent.ACTION_MAIN
        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(it)
      }
      finish()
    } else {
      // This is the same intent object that onCreate passed in. The call must come before the
      // removal below, because it reads type and removes it itself; notiType keeps the value for
      // later steps.
      trackNotificationOpen(this.intent)
      intent.removeExtra("type")
      AnalyticsManager.trackEvent(
        "SystemNoti", "click_noti",
        bundleOf(
          "type" to notiType,
          "title" to intent.getStringExtra("extra_title")
        )
      )
      val notiId = intent.getIntExtra("notification_id", -1)
      val manager = getSystemService(Context.NOTIFICATION_SERVICE)
      if (manager is NotificationManager) manager.cancel(notiId)
      onNotificationReceived(notiType, intent.extras)
    }
  }

  private fun trackNotificationOpen(intent: Intent) {
    val notiType: String? = intent.getStringExtra("type")
    val orderId = intent.getStringExtra("order_id")
    // For news the action is view and noti_category is left out. Any other type gets system_view,
    // with noti_category equal to the type.
    val typeNews = "news" == notiType
    if (!notiType.isNullOrEmpty()) {
      intent.removeExtra("type")
      val params = Bundle().apply {
        putString("type", notiType)
        putString("title", intent.getStringExtra("extra_title"))
        putString("message", intent.getStringExtra("extra_notification_message"))
        if (!typeNews) putString("noti_category", notiType)
        putLong("event_timestamp", System.currentTimeMillis() / 1000)
        orderId?.let { putString("order_id", it) }
      }
      val act = if (typeNews) "view" else "system_view"
      AnalyticsManager.sendEvent("notification", notiType, act, params, AnalyticsManager.DataGroup.BasicGroup)
    }
  }
}
