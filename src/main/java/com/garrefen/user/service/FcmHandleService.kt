/*
 * Handles incoming Firebase Cloud Messaging pushes and push-token refreshes for the user app.
 * onMessageReceived reads the data payload's "type" and may first report an order status to the
 * server. It then branches on that type, sending each message to some mix of NotificationHelper
 * for the visible notification, App events for in-app listeners, the order cache and
 * OrderTrackingWorker. News and promotion messages also fetch a count through DataGateway, and the
 * callback raises an event and sets the launcher badge. After the switch, every message that
 * reached it except chat messages is logged to analytics, and messages whose source is "Insider"
 * are passed to that SDK; onNewToken stores the new token and re-registers the device.
 */
package com.garrefen.user.service

import timeframe.TimeFrameAdapter
import app.analytics.AnalyticsManager
import android.Manifest
import androidx.core.os.bundleOf
import com.garrefen.library.model.Announcement
import com.garrefen.user.App
import com.garrefen.user.R
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import app.exception.AuthException
import app.gateway.DataGateway
import javax.inject.Inject
import org.json.JSONArray
import app.client.util.AppPreferences
import app.task.RequestCallback
import me.leolin.shortcutbadger.ShortcutBadger
import app.ui.NotificationHelper
import app.ui.PermissionHelper
import app.util.ImageUtils
import app.util.Logger

class FcmHandleService : FcmHandleServiceBase() {

    /**
     * Injected gateway used for order status updates, the announcement count fetch and device
     * block/unblock; as a lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiController: DataGateway

    /**
     * True only when POST_NOTIFICATIONS is granted; showNotification uses it to decide whether
     * analytics are logged.
     */
    private fun hasNotificationPermission(): Boolean {
        return PermissionHelper.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Hands the order id, which may be null, to the application singleton so it can react to the
     * change; every order-status branch calls this after raising its App event.
     */
    private fun cacheOrder(orderId: String?) {
        val app = App.getInstance()
        app.onOrderUpdated(orderId)
    }

    /**
     * Receives the result of DataGateway.fetchCount for one announcement and keeps the service as
     * the Context that the badge call needs.
     */
    class AnnouncementCallback(
        private val announcement: Announcement,
        private val service: FcmHandleService
    ) : RequestCallback<Int>() {

        override fun onRequest() {
            // No-op
        }

        /**
         * The Int response is used directly as the launcher badge number.
         */
        override fun onSuccess(response: Int) {
            trackAnnouncementTrigger(response)
        }
        
        /**
         * Broadcasts the announcement to in-app listeners first, then sets the app icon badge to
         * the fetched count, for example 3 unread items gives a badge of 3.
         */
        fun trackAnnouncementTrigger(result: Int) {
            val app = App.getInstance()
            app.notifyEventWithData("trigger_announcement", announcement)
            ShortcutBadger.applyCount(service, result)
        }
    }

    /**
     * Without a session token there is no account to count for, so neither the fetch nor the badge
     * update happens; the announcement's system notification has already been shown by the caller
     * either way.
     */
    private fun showAnnouncement(announcement: Announcement) {
        val app = App.getInstance()
        if (app.getToken() == null) {
            return
        }

        val callback = AnnouncementCallback(announcement, this)
        apiController.fetchCount(callback)
    }

    /**
     * Logs an analytics event for a received notification
     * @param category event category
     * @param action type of Notification (New, Promotion, ...)
     * @param label Value of the attribute
     * @param data Map of data of the notification
     */
    private fun showNotification(category: String, action: String, label: String, data: Map<String, String>?) {
        // The permission check comes before any bundle is built, so devices without notification
        // permission record no event at all.
        if(!hasNotificationPermission()){
            //If user do not turn on permission, do not track
            return
        }
        val eventLabel = label
        var notiCategory: String? = null

        // Every action except "news" is also recorded as noti_category; for example "promotion"
        // adds noti_category=promotion, while "news" adds none.
        if (action != "news") {
            notiCategory = action
        }

        // Timestamp is in whole seconds: 1700000000999 ms becomes 1700000000 through integer
        // division.
        val bundle = bundleOf("event_timestamp" to System.currentTimeMillis() / 1000)

        if (data != null && data["title"] != null) {
            bundle.putString("title", data["title"])
        }

        if (data != null && data["message"] != null) {
            bundle.putString("message", data["message"])
        }

        if (notiCategory != null) {
            bundle.putString("noti_category", notiCategory)
        }

        // order_id is copied only when it is present and non-empty, so an empty id string adds no
        // key.
        if (data != null && data["order_id"] != null && data["order_id"]!!.isNotEmpty()) {
            bundle.putString("order_id", data["order_id"])
        }

        // The event goes into the basic data group with the caller's category, action and label.
        AnalyticsManager.logEvent(category, action, eventLabel, bundle, AnalyticsManager.DataGroup.BasicGroup)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val TAG = "Bao"
        val from = remoteMessage.from
        val tooo = remoteMessage.to
        val mapper = remoteMessage.data

        Logger.debug(TAG, "From: $from To: $tooo onMessageReceived: $mapper")

        // Ignore AppsFlyer uninstall tracking messages
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }

        val notification: RemoteMessage.Notification? = remoteMessage.notification
        val avatarUrl =
            notification?.sound
        // A missing "type" becomes "x", which matches no branch and falls through to the base
        // class handler.
        val msgType = remoteMessage.data["type"] ?: "x"
        val orderId = remoteMessage.data["order_id"]
        val supplierId = remoteMessage.data["supplier_id"]
        val url = remoteMessage.data["image_url"]

        val app = App.getInstance()
        val token = app.getToken()
        // The server is told of the status only for a logged-in user with a non-empty order id
        // that contains no dash; for example "12345" is reported but "a-1" is not, whatever the
        // type turns out to be.
        if (token != null && orderId != null && orderId.isNotEmpty() &&
            !orderId.contains("-") && msgType.isNotEmpty()) {
            apiController.updateOrderStatus(msgType, orderId, null)
        }

        when (msgType) {
            "order_confirm", "order_cancel_auto", "order_package_return" -> {
                var title = remoteMessage.data["title"]
                var message = remoteMessage.data["message"]
                // Missing title falls back to the generic status-change string and a missing
                // message becomes empty, so the notification never gets null text.
                if (title == null) title = getString(R.string.notification_title_order_status_change)
                if (message == null) message = ""
                NotificationHelper.showNotificationWithAvatar(
                    this,
                    title,
                    message,
                    orderId,
                    msgType,
                    supplierId
                )
                app.notifyEventWithData(msgType, orderId)
                cacheOrder(orderId)
                // Every order-status branch ends in the same order: App event, then cache update,
                // then a background tracking job for the order and type.
                OrderTrackingWorker.enqueueOrderTracking(applicationContext, orderId, msgType)
            }
            "surge_pricing_reminder" -> {
                var title = remoteMessage.data["title"]
                val message = remoteMessage.data["message"]
                NotificationHelper.showOrderNotification(
                    this,
                    title,
                    message,
                    null,
                    msgType,
                    remoteMessage.data["reminder_code"],
                    orderId = orderId
                )
                // The event carries reminder_code rather than the order id; the order id only goes
                // to the notification.
                app.notifyEventWithData(msgType, remoteMessage.data["reminder_code"])
            }
            "order_cancel" -> {
                var title = remoteMessage.data["title"]
                val message = remoteMessage.data["message"]
                if (title == null) title = getString(R.string.notification_title_order_status_change)
                NotificationHelper.showOrderNotificationWithActions(
                    this,
                    title,
                    message ?: getString(R.string.notification_cancel_order, orderId),
                    orderId,
                    msgType
                )
                app.notifyEventWithData(msgType, orderId)
                cacheOrder(orderId)
                OrderTrackingWorker.enqueueOrderTracking(applicationContext, orderId, msgType)
            }
            "order_create" -> {
                var title = remoteMessage.data["title"]
                val message = remoteMessage.data["message"]
                NotificationHelper.showOrderNotification(
                    this,
                    title,
                    message,
                    null,
                    msgType,
                    orderId = orderId
                )
                app.notifyEventWithData(msgType, orderId)
                cacheOrder(orderId)
                OrderTrackingWorker.enqueueOrderTracking(applicationContext, orderId, msgType)
            }
            "order_fail", "order_accept", "order_arrive", "order_complete", "order_rebroadcast" -> {
                val supplierFName = remoteMessage.data["supplier_name"]
                val supplierPlateNumber = remoteMessage.data["supplier_plate_number"]
                // Builds a driver label: supplier_name "An" with plate "51A" gives "An (51A)"; a
                // missing name uses the localized "driver" string, and a missing plate omits the
                // parentheses.
                val plateNumberStringBuilder = StringBuilder()
                supplierFName?.let {
                    plateNumberStringBuilder.append(it)
                } ?: run {
                    plateNumberStringBuilder.append(getString(R.string.driver))
                }
                supplierPlateNumber?.let {
                    plateNumberStringBuilder.append(" (")
                    plateNumberStringBuilder.append(it)
                    plateNumberStringBuilder.append(")")
                }

                var title = remoteMessage.data["title"]
                var message = remoteMessage.data["message"]
                if (title == null) title = getString(R.string.notification_title_order_status_change)
                if (message == null) {
                    // The plate label is used only by order_arrive; complete, fail and rebroadcast
                    // format the order id, and order_accept (the else) formats the supplier name
                    // and order id.
                    message = when (msgType) {
                        "order_arrive" -> getString(R.string.notification_order_arrive,
                            plateNumberStringBuilder.toString())
                        "order_complete" -> getString(R.string.notification_complete_order,
                            orderId)
                        "order_fail" -> getString(R.string.notification_order_fail, orderId)
                        "order_rebroadcast" -> getString(R.string.notification_order_rebroadcast,
                            orderId)
                        else -> getString(R.string.notification_accept_order, supplierFName, orderId)
                    }
                }

                // Only the accept notification carries the supplier's avatar
                if ("order_accept" == msgType) {
                    NotificationHelper.showNotificationWithAvatar(
                        this,
                        title,
                        message,
                        orderId,
                        msgType,
                        supplierId,
                        avatarUrl
                    )
                } else {
                    NotificationHelper.showNotificationWithAvatar(
                        this,
                        title,
                        message,
                        orderId,
                        msgType,
                        supplierId
                    )
                }
                app.notifyEventWithData(msgType, orderId)
                cacheOrder(orderId)
                if ("order_accept" == msgType) {
                    // Only order_accept delays its tracking job, by 500 ms; the other types in
                    // this group enqueue with the default.
                    OrderTrackingWorker.enqueueOrderTracking(applicationContext, orderId, msgType, delayMs = 500L)
                } else {
                    OrderTrackingWorker.enqueueOrderTracking(applicationContext, orderId, msgType)
                }
                if ("order_complete" == msgType) {
                    // Reads the stored count and writes it back plus one, so each order_complete
                    // push raises the count by one, even if the same push arrives twice.
                    AppPreferences.setCompletedOrderCount(AppPreferences.getCompletedOrderCount() + 1)
                }
            }
            "order_reimbursement", "order_update_item", "order_pay", "order_reimbursement_pay" -> {
                // Payment and reimbursement messages fall back to empty strings and are not passed
                // to cacheOrder.
                val title = remoteMessage.data["title"] ?: ""
                val message = remoteMessage.data["message"] ?: ""
                NotificationHelper.showOrderNotificationWithActions(
                    this,
                    title,
                    message,
                    orderId,
                    msgType
                )
                app.notifyEventWithData(msgType, orderId)
                OrderTrackingWorker.enqueueOrderTracking(applicationContext, orderId, msgType)
            }
            "order_refresh" -> app.notifyEventWithData(
                msgType,
                orderId
            )
            "subscription_pay" -> app.notifyEvent("subscription_pay")
            "balance_update" -> {
                // Currency defaults to "VND"; an absent or non-numeric amount becomes 0.0, so
                // "abc" shows as a zero balance change.
                val currency = remoteMessage.data["currency"] ?: "VND"
                val amount =
                    remoteMessage.data["amount"]?.toDoubleOrNull() ?: 0.0
                val title = remoteMessage.data["title"]
                val message = remoteMessage.data["message"]
                val mainAccount = remoteMessage.data["main_account"]?.toDoubleOrNull()

                // A supplied title shows a generic notification with the server's text, and only
                // when title is absent is the formatted amount notification built.
                title?.let {
                    NotificationHelper.showOrderNotificationWithActions(
                        this,
                        it,
                        message,
                        null,
                        msgType
                    )
                } ?: run {
                    NotificationHelper.showBalanceNotification(this, amount, currency, msgType)
                }
                // The event carries main_account parsed as a Double, which is null when it is
                // missing or not numeric.
                app.notifyEventWithData("balance_update", mainAccount)
            }
            "news", "promotion" -> {
                val urlXXX = remoteMessage.data["url"]
                val title = remoteMessage.data["title"]
                val description = remoteMessage.data["message"]
                val promoCode = remoteMessage.data["promo_code"]

                // The announcement's imageUrl is the "image_url" value read above, while its url
                // comes from the separate "url" key.
                val announcement = Announcement().also {
                    it.id = remoteMessage.data["_id"]
                    it.url = urlXXX
                    it.deepLinkUrl = remoteMessage.data["deeplink_url"]
                    it.imageUrl = url
                    it.title = title
                    it.description = description
                    it.promoCode = promoCode
                    it.type = msgType
                }
                if (remoteMessage.data.containsKey("time")) {
                    // A supplied "time" is taken as is; without it the current time is stored in
                    // fractional seconds, for example 1700000000123 ms becomes 1700000000.123.
                    announcement.time =
                        remoteMessage.data["time"]?.toDouble() ?: 0.0
                } else {
                    announcement.time = System.currentTimeMillis() / 1000.0
                }
                if (remoteMessage.data.containsKey("url_require_token")) {
                    // Only the literal "true", ignoring case, sets the flag; any other value gives
                    // false.
                    announcement.isRequireToken = remoteMessage.data["url_require_token"]?.toBoolean() ?: false
                }
                if (remoteMessage.data.containsKey("button_title")) {
                    announcement.buttonTitle = remoteMessage.data["button_title"]
                }

                // The system notification is posted before the count fetch, so it still appears
                // when there is no token and no fetch happens.
                NotificationHelper.showAnnouncement(this, announcement, 1)

                showAnnouncement(announcement)
            }
            "order_update_address" -> {
                val title = remoteMessage.data["title"]
                // The event payload is a two-item list holding the order id and the title, either
                // of which may be null.
                app.notifyEventWithData(msgType, listOf(orderId, title))
            }
            "order_board", "order_pickup" -> {
                val title = remoteMessage.data["title"]
                val message = remoteMessage.data["message"]
                NotificationHelper.showNotificationWithAvatar(
                    this,
                    title ?: getString(R.string.notification_title_order_status_change),
                    message ?: getString(R.string.notification_order_board),
                    orderId,
                    msgType,
                    supplierId
                )
                app.notifyEventWithData(msgType, orderId)
                cacheOrder(orderId)
                OrderTrackingWorker.enqueueOrderTracking(applicationContext, orderId, msgType)
            }
            "form_submit", "document_status_update" -> {
                val title = remoteMessage.data["title"]
                val message = remoteMessage.data["message"]
                // Form and document messages only show a notification; they raise no App event,
                // update no cache and enqueue no tracking job.
                NotificationHelper.showOrderNotification(
                    this,
                    title,
                    message,
                    null,
                    msgType,
                    orderId = orderId
                )
            }
            "chat_message" -> {
                var msgBody = getString(R.string.new_message)
                var content = remoteMessage.data["body"]
                val chatMessageType = remoteMessage.data["chat_type"]?.toInt() ?: 0
                // A body that is an https URL ending in ".jpg" is loaded as a bitmap bounded by
                // 2880 by 1440 and shown as a picture notification with the localized "image
                // message" text.
                if (!content.isNullOrEmpty() && content.startsWith("https://") && content.endsWith(".jpg")) {
                    val bitmap = ImageUtils.loadScaledBitmap(content, 2880f, 1440f)
                    NotificationHelper.showOrderNotificationWithActions(
                        this,
                        msgBody,
                        getString(R.string.image_message),
                        orderId,
                        msgType,
                        bitmap,
                        sendAsPicture = true
                    )
                } else {
                    try {
                        val args = remoteMessage.data["bodyLocArgs"]
                        val jsonArray = JSONArray(args)
                        // Type 0 formats two arguments from bodyLocArgs, type 2 and type 1 each
                        // format the first one, and any other type keeps the raw body.
                        if (chatMessageType == 0) {
                            content = getString(R.string.CHAT_MESSAGE_TEXT,
                                jsonArray.getString(0),
                                jsonArray.getString(1))
                        }
                        when (chatMessageType) {
                            2 -> content =
                                getString(R.string.CHAT_MESSAGE_IMAGE, jsonArray.getString(0))
                            1 -> content =
                                getString(R.string.CHAT_MESSAGE_LOCATION, jsonArray.getString(0))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    NotificationHelper.showOrderNotificationWithActions(
                        this,
                        msgBody,
                        content,
                        orderId,
                        msgType
                    )
                }

                // Chat messages raise the shared new-message trigger instead of their msgType.
                app.notifyEventWithData(App.TRIGGER_NEW_MESSAGE, orderId)
            }
            else -> {
                // Types not handled here are passed to the base class, and they are still logged
                // to analytics below.
                super.onMessageReceived(remoteMessage)
            }
        }

    // Chat messages are never logged here. News is logged with label "show" and every other type
    // with "system_show", and runCatching drops any exception so logging cannot stop the Insider
    // handoff that follows.
    if (msgType != "chat_message") {
      runCatching {
        if (msgType == "news") {
          showNotification(
            "notification",
            msgType,
            "show",
            remoteMessage.data
          )
        } else {
          showNotification(
            "notification",
            msgType,
            "system_show",
            remoteMessage.data
          )
        }
      }
    }
        if (remoteMessage.data
                .containsKey("source") && remoteMessage.data["source"] == "Insider"
        ) {
            // This runs after the local handling, so a message from that source can also have
            // produced its own notification and events above.
            com.useinsider.insider.Insider.Instance.handleFCMNotification(applicationContext, remoteMessage)
        }
    }


    override fun onNewToken(s: String) {
        // The base class handles the token first, before the storage and device calls below.
        super.onNewToken(s)

        try {
            // The new token is saved first. Then block and unblock are sent in that order with the
            // imei.
            TimeFrameAdapter.saveToken(s)

            val imei = App.getInstance().imei
            // The same device id is sent to block and then unblock, without waiting for either
            // call's result.
            apiController.blockDevice(imei, null)
            apiController.unblockDevice(imei, null)

            val appsflyer = AppsFlyerLib.getInstance()
            // The token is also registered with AppsFlyer for uninstall tracking, but only when
            // the steps above did not throw.
            appsflyer.updateServerUninstallToken(applicationContext, s)
        } catch (e: AuthException) {
            Logger.error("IMEI", "null")
        }
    }

}
