/*
 * Sets the launcher icon badge count through a started service. startBadgeService packs the count
 * into an intent with a custom action, and starts it as a foreground service on Android O and
 * later, or as a plain service before that. On O and later, onStartCommand creates a "Badge"
 * channel and goes foreground with an empty notification, and the count is not read. Below O, the
 * count is read and passed to showBadge only when the device brand matches the checked string.
 * notificationManager is set in onCreate, which runs before onStartCommand.
 */
package com.garrefen.user.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.garrefen.userwidget.R
import app.util.Logger

class BadgeIntentService : Service() {

    /**
     * Starts at 0 and is incremented before each badge notification, so the first one posted uses
     * id 1 and each call cancels the one posted before it.
     */
    private var notificationId = 0
    private var notificationManager: NotificationManager? = null

    /**
     * Returning null means the service cannot be bound, only started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {

        private const val ACTION_CREATE_BADGE = "com.garrefen.user.service.action.CREATE_BADGE"

        private const val EXTRA_BADGE_COUNT =
            "com.garrefen.user.service.extra.BADGE_COUNT"

        fun startBadgeService(context: Context, badgeCount: Int) {

            val integer = Intent(context, BadgeIntentService::class.java)
            integer.action = ACTION_CREATE_BADGE
            integer.putExtra(EXTRA_BADGE_COUNT, badgeCount)
            // Any exception thrown while starting the service is logged with its message, or an
            // empty string if it has none, and is not rethrown to the caller.
            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A service started this way must call startForeground soon after starting,
                    // which onStartCommand does on the same SDK check.
                    context.startForegroundService(integer)
                }
                else {
                    context.startService(integer)
                }
            } catch (ex: Exception) {
                Logger.log("BadgeIntentService", ex.message ?: "")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The `!!` in onStartCommand depends on this assignment having run first.
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun showBadge(badgeCount: Int) {
        if (notificationManager != null) {
            notificationManager?.cancel(notificationId)
            notificationId++
            val notificationBuilder = Notification.Builder(applicationContext)
                .setContentTitle("")
                .setContentText("")
                .setSmallIcon(R.drawable.ic_launcher)
            val notification = notificationBuilder.build()
            // ShortcutBadger attaches the count to the notification so the launcher can show it on
            // the icon.
            me.leolin.shortcutbadger.ShortcutBadger.applyNotification(applicationContext, notification, badgeCount)
            notificationManager?.notify(notificationId, notification)
            // Also promotes the service to the foreground with the same notification and id.
            startForeground(notificationId, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val action = intent.action
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "Badge", "Badge Notification",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager!!.createNotificationChannel(channel)
                val notification: Notification = NotificationCompat.Builder(this, "Badge")
                    .setContentTitle("")
                    .setContentText("").build()
                // Uses a fixed id of 1, separate from the notificationId counter that showBadge
                // uses.
                startForeground(1, notification)
            } else if (Build.BRAND == "Xiaomi") {
                when (action) {
                    ACTION_CREATE_BADGE -> {
                        // Falls back to a count of 0 when the extra is missing.
                        val badgeCount = intent.getIntExtra(EXTRA_BADGE_COUNT, 0)
                        showBadge(badgeCount)
                    }
                }
            }
        }

        // Uses Service's default return value, so the restart behaviour is the platform default.
        return super.onStartCommand(intent, flags, startId)
    }
}
