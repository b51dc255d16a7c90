/*
 * Builds and posts the app's system notifications for orders, news announcements and balance
 * changes, and creates the channels they post to. Each method that builds a notification first
 * calls ensureChannel for its channel type. It then makes a content PendingIntent to an activity
 * and a delete PendingIntent to NotificationDismissReceiver, both with one request code, and posts
 * through NotificationManager with that code as the notification id. Created channels are cached
 * in this object's fields, so each one is built at most once per process. Order notifications pick
 * their channel id by the same sound rule that ensureChannel uses, so the two must change
 * together.
 */
package app.ui

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.client.util.AppPreferences
import app.util.AppUtil
import app.util.ImageUtils
import app.util.NumberFormatter
import com.garrefen.library.model.Announcement
import com.garrefen.library.BaseApplication
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.NotificationHandleActivity
import com.garrefen.user.R
import com.garrefen.user.balance.AnnouncementDetailActivity
import com.garrefen.user.balance.UserBalanceActivity
import com.garrefen.user.receiver.NotificationDismissReceiver
import com.garrefen.userprebooking.draft.DraftOrderActivity
import com.garrefen.userprofile.verification.AccountVerificationActivity
import com.garrefen.usercore.UserBaseApp
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

object NotificationHelper {
    /**
     * Flags for every PendingIntent here. FLAG_CANCEL_CURRENT drops any earlier PendingIntent with
     * the same request code and an equal Intent, so the newest extras win. On Android 12 (S) and
     * later a mutability flag is required, and FLAG_IMMUTABLE is the one given.
     */
    val pendingFlags =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        else PendingIntent.FLAG_CANCEL_CURRENT
    const val notiLimit = 8


    /**
     * Channels appear in the app's notification settings.
     */
    private var newsChannel: NotificationChannel? = null
    private var balanceChannel: NotificationChannel? = null
    /**
     * Order channels keyed by sound name, with "default" for the plain channel. A present key
     * means that channel was created in this process.
     */
    private var orderChannels: MutableMap<String, NotificationChannel?> = mutableMapOf()


    // type: 2 = news, 3 = orders, 4 = balance
    fun ensureChannel(context: Context, type: Int, soundName: String? = null) {
        // Channels exist only from Android 8.0 (O). On older versions this method does nothing,
        // and the sound and priority come from the builder instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Type values other than 2, 3 and 4 match no branch and create nothing.
            when (type) {
                2 -> {
                    // The null check is the only guard against rebuilding. The cache lives in
                    // memory, so after a process restart the channel is created again, which the
                    // system accepts for an existing id.
                    if (newsChannel == null) {
                        val name = context.getString(R.string.notification_news_channel_name)
                        val description =
                            context.getString(R.string.notification_news_channel_description)

                        newsChannel = NotificationChannel(
                            "com.garrefen.user.NEWS",
                            name,
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        newsChannel?.description = description
                        mNotificationManager.createNotificationChannel(newsChannel!!)
                    }
                }
                4 -> {
                    if (balanceChannel == null) {
                        val name = context.getString(R.string.notification_balance_channel_name)
                        val description =
                            context.getString(R.string.notification_balance_channel_description)

                        balanceChannel = NotificationChannel(
                            "com.garrefen.user.BALANCE",
                            name,
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        balanceChannel?.description = description
                        mNotificationManager.createNotificationChannel(balanceChannel!!)
                    }
                }
                3 -> {
                    // A sound is used only when it is a key of soundNames. Null, empty or unknown
                    // names all fall back to "default", so for example "ding" gives the plain
                    // ORDERS channel.
                    val mSound =
                        if (soundName != null && soundName.isNotEmpty() && soundNames.containsKey(
                                soundName
                            )
                        ) soundName else "default"

                    if (orderChannels[mSound] == null) {
                        val name = context.getString(R.string.notification_order_channel_name)
                        val description =
                            context.getString(R.string.notification_order_channel_description)

                        // The default channel gets no explicit sound, so it plays the system
                        // notification sound.
                        if (mSound == "default")
                            orderChannels[mSound] = NotificationChannel(
                                "com.garrefen.user.ORDERS", name,
                                NotificationManager.IMPORTANCE_DEFAULT
                            )
                        else {
                            // The id and name carry the sound, e.g. "order_ai_bot" gives id
                            // "com.garrefen.user.ORDERS-order_ai_bot", named with the order channel
                            // name plus "Chef Bot" in quotes.
                            orderChannels[mSound] = NotificationChannel(
                                "com.garrefen.user.ORDERS" + "-" + mSound,
                                name + " " + soundNames[mSound],
                                NotificationManager.IMPORTANCE_DEFAULT
                            )
                            // The channel sound points to the raw resource of that name in this
                            // package. A channel's sound can't be changed by code once the channel
                            // exists, so each sound needs its own channel id.
                            orderChannels[mSound]!!.setSound(
                                Uri.parse("android.resource://" + context.packageName + "/raw/" + mSound),
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .build()
                            )
                        }
                        orderChannels[mSound]?.description = description

                        // Every order channel, default or with a sound, goes into the same group
                        // so they show together in settings. Creating the group again with the
                        // same id only updates it.
                        val group =
                            NotificationChannelGroup("com.garrefen.user.ORDERS", name)
                        orderChannels[mSound]?.group = "com.garrefen.user.ORDERS"
                        mNotificationManager.createNotificationChannelGroup(group)
                        orderChannels[mSound]?.let { mNotificationManager.createNotificationChannel(it) }
                    }
                }
            }
        }
    }


    /**
     * Sounds allowed for order channels, mapping the raw resource name to the label appended to
     * the channel name.
     */
    private val soundNames = mapOf("order_ai_bot" to "\"Chef Bot\"")

    fun showOrderNotification(
        context: Context, title: String?, message: String?, url: String?, action: String?,
        data: String? = null, soundName: String? = null, orderId: String?
    ) {

        // The channel must exist before posting: on Android 8.0 and later the system does not show
        // a notification whose channel id is unknown.
        ensureChannel(context, 3, soundName)

        // The id is the clock's milliseconds modulo 10000, so it falls in 0 to 9999; for example
        // 1234567 ms gives 4567. It is the notify id and both request codes, so a later
        // notification that lands on the same value replaces the earlier one.
        val id = (System.currentTimeMillis() % 10000).toInt()
        // document_status_update opens account verification, and form_submit opens the draft list
        // on its completed-checking tab. Any other action, including null, opens the main
        // activity.
        val destinationIntent = if (action == "document_status_update") {
            Intent(context, AccountVerificationActivity::class.java)
        } else if (action == "form_submit") {
            Intent(context, DraftOrderActivity::class.java).apply {
                putExtra("list_type", "COMPLETED_CHECKING_DRAFT")
            }
        } else {
            Intent(context, ClientMainActivity::class.java)
        }
        destinationIntent.putExtra("extra_title", title)
        // A url marks the intent as news, and the url goes along with it.
        url?.let {
            destinationIntent.putExtra("news", true)
            destinationIntent.putExtra("extra_url", url)
        }
        data?.let { destinationIntent.putExtra("push_data", it) }
        destinationIntent.putExtra("type", action)
        destinationIntent.putExtra("extra_notification_message", message)
        // Setting the action to the id makes each notification's Intent differ by content as well
        // as by request code.
        destinationIntent.action = "$id"
        orderId?.let { destinationIntent.putExtra("order_id", orderId) }
        val notificationIntent = PendingIntent.getActivity(
            context, id, destinationIntent,
            pendingFlags
        )

        // The dismiss receiver gets the same type, title, message and order id, under its own
        // extra:-prefixed keys.
        val dismissData = Intent(context, NotificationDismissReceiver::class.java)
        dismissData.putExtra("type", action)
        dismissData.putExtra("extra:title", title)
        dismissData.putExtra("extra:message", message)
        dismissData.putExtra("extra:order_id", orderId)
        val deleteIntent = PendingIntent.getBroadcast(context, id, dismissData, pendingFlags)

        // Same choice as in ensureChannel: the suffixed channel only for a known sound, otherwise
        // the default ORDERS channel.
        val channelId = if (soundName != null && soundName.isNotEmpty() && soundNames.containsKey(soundName))
            "com.garrefen.user.ORDERS" + '-' + soundName else "com.garrefen.user.ORDERS"

        val builder =
            NotificationCompat.Builder(context, channelId)
                .setColor(context.resources.getColor(R.color.main_color))
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle("$title")
                .setContentText(message)
                .setContentIntent(notificationIntent)
                .setDeleteIntent(deleteIntent)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(message)
                )
                .setAutoCancel(true)

        // On Android 8.0 and later the channel's sound decides and this builder sound is ignored.
        // It matters only on older versions, where any non-null soundName is taken as a raw
        // resource name.
        if (soundName != null)
            builder.setSound(Uri.parse("android.resource://" + context.packageName + "/raw/" + soundName))
        else
            addDefaultSound(builder)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notification = builder.build()
        notificationManager.notify(id, notification)
    }

    fun showOrderNotificationWithActions(
        context: Context, title: String?, message: String?, orderId: String?, action: String?,
        bitmap: Bitmap? = null, supplierAccount: String? = null, sendAsPicture: Boolean = false,
        soundName: String? = null
    ) {

        ensureChannel(context, 3, soundName)

        // The id comes from orderId rather than the clock. It serves as notify id, request code
        // and Intent action.
        val id = AppUtil.hashStringToInt(orderId)
        // NotificationHandleActivity is chosen only for a non-empty orderId while the main
        // activity is alive. This test comes first, so a balance_update that has an order id and a
        // live main activity still goes there. Otherwise balance_update opens the balance screen
        // and every other action opens the main activity.
        var destinationIntent: Intent?
        if (!orderId.isNullOrEmpty() && UserBaseApp.getInstance().isMainActivityAlive) {
            destinationIntent = Intent(context, NotificationHandleActivity::class.java)
        } else if (action == "balance_update") {
            destinationIntent = Intent(context, UserBalanceActivity::class.java)
        } else {
            destinationIntent = Intent(context, ClientMainActivity::class.java)
        }

        destinationIntent.putExtra("order_id", orderId)
        destinationIntent.putExtra("type", action)
        destinationIntent.putExtra("extra_title", title)
        destinationIntent.action = "$id"
        destinationIntent.putExtra("extra_notification_message", message)
        // open_chat is sent only when there is an order id, and it is true only for chat_message.
        if (!orderId.isNullOrEmpty()) {
            destinationIntent.putExtra("open_chat", action == "chat_message")
        }

        val notificationIntent = PendingIntent.getActivity(
            context, id, destinationIntent,
            pendingFlags
        )

        val dismissData = Intent(context, NotificationDismissReceiver::class.java)
        dismissData.putExtra("type", action)
        dismissData.putExtra("extra:title", title)
        dismissData.putExtra("extra:message", message)
        dismissData.putExtra("extra:order_id", orderId)
        val deleteIntent = PendingIntent.getBroadcast(context, id, dismissData, pendingFlags)

        val channelId = if (soundName != null && soundName.isNotEmpty() && soundNames.containsKey(soundName))
            "com.garrefen.user.ORDERS" + '-' + soundName else "com.garrefen.user.ORDERS"

        // Each such notification is its own group summary, with orderId as the group key.
        val builder =
            NotificationCompat.Builder(context, channelId)
                .setColor(context.resources.getColor(R.color.main_color))
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle("$title")
                .setContentText(message)
                .setContentIntent(notificationIntent)
                .setDeleteIntent(deleteIntent)
                .setGroup(orderId)
                .setGroupSummary(true)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(message)
                )

        // With a bitmap, the centre square is shown either as a big picture, replacing the text
        // style set above, or as the large icon.
        bitmap?.let {

            // crop the centre square of the image
            var size = it.width
            // size is the shorter side. For example, a 400 by 300 image gives size 300 and a crop
            // starting at x 50, y 0.
            if (size > it.height) {
                size = it.height
            }
            val cropSquare =
                Bitmap.createBitmap(
                    it,
                    (it.width - size) / 2,
                    (it.height - size) / 2,
                    size,
                    size
                )

            if (sendAsPicture) {
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(cropSquare))
            } else {
                builder.setLargeIcon(cropSquare)
            }
        }

        // Pickup, board and accept notifications get share and call buttons, and cancel gets a
        // retry button. Other actions get no buttons.
        when (action) {
            "order_pickup",
            "order_board",
            "order_accept" -> {

                // The offset gives the button intents a request code and action of their own,
                // apart from the content intent's id.
                val idAction = 12390000 + id
                var destinationIntent: Intent?
                if (!orderId.isNullOrEmpty() && UserBaseApp.getInstance().isMainActivityAlive) {
                    destinationIntent = Intent(context, NotificationHandleActivity::class.java)
                } else {
                    destinationIntent = Intent(context, ClientMainActivity::class.java)
                }
                destinationIntent.putExtra("order_id", orderId)
                destinationIntent.putExtra("type", action)
                destinationIntent.putExtra("extra_title", title)
                // Unlike the content intent, the button intents also carry the notification id.
                destinationIntent.putExtra("notification_id", id)
                destinationIntent.action = "$idAction"
                // The share button routes the same way as the content intent, but with its own
                // action string.
                var receiverIntent =
                    PendingIntent.getActivity(context, idAction, destinationIntent, pendingFlags)
                builder.addAction(
                    R.drawable.share,
                    context.getString(R.string.action_notification_share), receiverIntent
                )

                // Trimming with it <= ' ' removes spaces and control characters at both ends, so "
                // 12345 " dials "tel:+12345".
                var trimmedSupplierAccount = supplierAccount?.trim { it <= ' ' }

                var dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:+" + trimmedSupplierAccount)
                // The dial PendingIntent reuses idAction as its request code. Its Intent has a
                // different action and data, so it stays separate from the share one.
                receiverIntent =
                    PendingIntent.getActivity(context, idAction, dialIntent, pendingFlags)
                builder.addAction(
                    R.drawable.caller,
                    context.getString(R.string.action_notification_call), receiverIntent
                )
            }
            "order_cancel" -> {
                val idAction = 12290000 + id
                var destinationIntent: Intent?
                if (!orderId.isNullOrEmpty() && UserBaseApp.getInstance().isMainActivityAlive) {
                    destinationIntent = Intent(context, NotificationHandleActivity::class.java)
                } else {
                    destinationIntent = Intent(context, ClientMainActivity::class.java)
                }

                destinationIntent.putExtra("order_id", orderId)
                destinationIntent.putExtra("type", action)
                destinationIntent.putExtra("extra_title", title)
                // retry_order is the only extra this intent adds over the share intent's set.
                destinationIntent.putExtra("retry_order", true)
                destinationIntent.putExtra("notification_id", id)
                destinationIntent.action = "$idAction"
                val receiverIntent =
                    PendingIntent.getActivity(context, idAction, destinationIntent, pendingFlags)
                builder.addAction(
                    R.drawable.retry,
                    context.getString(R.string.action_notification_retry), receiverIntent
                )

            }
        }

        builder.setAutoCancel(true)

        if (soundName != null)
            builder.setSound(Uri.parse("android.resource://" + context.packageName + "/raw/" + soundName))
        else
            addDefaultSound(builder)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notification = builder.build()
        notificationManager.notify(id, notification)
    }


    @JvmStatic
    fun cancelNotification(context: Context, id: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
    }


    /**
     * Adds the default notification sound only when the new-order sound preference is on;
     * otherwise the builder gets no sound of its own. Exceptions are printed and swallowed, so
     * posting goes on without a sound.
     */
    fun addDefaultSound(builder: NotificationCompat.Builder) {
        if (!AppPreferences.isNewOrderSoundEnabled()) return
        try {
            val notification =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            builder.setSound(notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // display an alert when there is a news
    fun showAnnouncement(context: Context, model: Announcement, notiCount: Int) {
        // The image is requested with 2880 and 1440 as its size arguments. The result, which may
        // be null, is passed straight on, and null leads to the text style.
        ImageUtils.loadScaledBitmap(
            model.imageUrl,
            2880f,
            1440f
        ).let { bitmap ->
            showAnnouncementNotification(context, model, bitmap, notiCount)
        }
    }

    // display an alert when there is a news
    fun showAnnouncementNotification(
        context: Context,
        model: Announcement,
        bitmap: Bitmap?,
        notiCount: Int
    ) {

        ensureChannel(context, 2)
        // Same clock-based id scheme as showOrderNotification, values 0 to 9999.
        val id = (System.currentTimeMillis() % 10000).toInt()
        val destinationIntent = Intent(context, AnnouncementDetailActivity::class.java)
        destinationIntent.putExtra("news", true)
        // The whole Announcement model travels in the intent as an extra, along with its title.
        destinationIntent.putExtra("announcement", model)
        destinationIntent.putExtra("extra_title", model.title)
        destinationIntent.putExtra("type", "news")
        destinationIntent.action = "$id"

        val notificationIntent = PendingIntent.getActivity(
            context, id, destinationIntent,
            pendingFlags
        )

        val dismissData = Intent(context, NotificationDismissReceiver::class.java)
        dismissData.putExtra("type", "news")
        dismissData.putExtra("extra:title", model.title)
        dismissData.putExtra("extra:message", model.description)
        val deleteIntent = PendingIntent.getBroadcast(context, id, dismissData, pendingFlags)

        // PRIORITY_HIGH only applies before Android 8.0; after that, the NEWS channel's importance
        // governs. setNumber gives the count that launchers may show as a badge.
        val builder =
            NotificationCompat.Builder(context, "com.garrefen.user.NEWS")
                .setColor(context.resources.getColor(R.color.main_color))
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle("${model.title}")
                .setContentText(model.description)
                .setContentIntent(notificationIntent)
                .setDeleteIntent(deleteIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setNumber(notiCount)

        // A bitmap gives a big picture with the title repeated as the expanded title. Without one,
        // the description is shown as expanded text.
        bitmap?.let {
            builder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(it).setBigContentTitle(model.title)
            )
        } ?: kotlin.run {
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(model.description)
            )
        }

        builder.setAutoCancel(true)
        // News always goes through the default-sound path, subject to the preference check.
        addDefaultSound(builder)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = builder.build()
        notificationManager.notify(id, notification)
    }


    // display an alert when there is balance notification
    fun showBalanceNotification(
        context: Context, amount: Double, currency: String, type: String?
    ) {

        ensureChannel(context, 4)

        val id = (System.currentTimeMillis() % 10000).toInt()
        val destinationIntent =
            Intent(context, UserBalanceActivity::class.java).apply {
                putExtra("type", type)
            }

        destinationIntent.action = "$id"

        val notificationIntent = PendingIntent.getActivity(
            context, id, destinationIntent,
            pendingFlags
        )

        val title: String = context.getString(R.string.balance_update_notification_title)
        // Zero and positive amounts use the increase text, and negative ones use the decrease text
        // with the sign removed. For example, -12.5 with "USD" passes formatSmart(12.5) + " USD".
        val message =
            if (amount >= 0)
                context.getString(
                    R.string.balance_update_increase,
                    NumberFormatter.instance.formatSmart(amount) + " " + currency
                )
            else
                context.getString(
                    R.string.balance_update_descrease,
                    NumberFormatter.instance.formatSmart(-amount) + " " + currency
                )

        // Unlike the order notifications, this dismiss intent carries no order id.
        val dismissData = Intent(context, NotificationDismissReceiver::class.java)
        dismissData.putExtra("type", type)
        dismissData.putExtra("extra:title", title)
        dismissData.putExtra("extra:message", message)
        val deleteIntent = PendingIntent.getBroadcast(context, id, dismissData, pendingFlags)

        val builder =
            NotificationCompat.Builder(context, "com.garrefen.user.BALANCE")
                .setColor(context.resources.getColor(R.color.main_color))
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle("$title")
                .setContentText(message)
                .setContentIntent(notificationIntent)
                .setDeleteIntent(deleteIntent)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(message)
                )

        builder.setAutoCancel(true)

        addDefaultSound(builder)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = builder.build()
        notificationManager.notify(id, notification)
    }


    /**
     * Fetches the supplier's avatar over HTTP when an account is given and posts the order
     * notification with it. If the fetch fails, the same notification is posted without a picture.
     */
    fun showNotificationWithAvatar(
        context: Context, title: String?, message: String?, orderId: String?, action: String?,
        supplierAccount: String?, soundName: String? = null
    ) {
        if (supplierAccount != null && supplierAccount.isNotEmpty()) {
            val avatarUrl = AppUtil.buildImageUrl(
                BaseApplication.getInstance().sessionToken,
                supplierAccount, "avatar"
            )
            // The download runs on the calling thread. On the main thread Android throws
            // NetworkOnMainThreadException, which the catch turns into the no-avatar fallback.
            try {
                val url = URL(avatarUrl)
                // The connection is wrapped by Firebase Performance Monitoring so the request is
                // recorded.
                val connection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.setDoInput(true)
                connection.connect()
                val input: InputStream = connection.getInputStream()
                // disconnect runs in finally, so the connection is closed even if decoding throws.
                // Data that BitmapFactory can't decode yields null, which then posts like the
                // no-avatar case.
                val myBitmap = try {
                    input.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
                // sendAsPicture is false, so the avatar becomes the large icon.
                showOrderNotificationWithActions(
                    context,
                    title,
                    message,
                    orderId,
                    action,
                    myBitmap,
                    supplierAccount,
                    false,
                    soundName = soundName
                )
            } catch (e: Exception) {
                showOrderNotificationWithActions(
                    context,
                    title,
                    message,
                    orderId,
                    action,
                    null,
                    supplierAccount,
                    false,
                    soundName = soundName
                )
            }
        } else {
            showOrderNotificationWithActions(
                context,
                title,
                message,
                orderId,
                action,
                null,
                supplierAccount,
                false,
                soundName = soundName
            )
        }
    }
}
