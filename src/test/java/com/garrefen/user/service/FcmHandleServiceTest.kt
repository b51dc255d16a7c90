package com.garrefen.user.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.client.util.AppPreferences
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.NotificationHandleActivity
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.user.balance.UserBalanceActivity
import com.garrefen.userpostbooking.Booking
import com.garrefen.userpostbooking.v2.OrderDetailActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes handed to FcmHandleService (as Firebase Messaging does) become notifications that open their screen. */
@RunWith(RobolectricTestRunner::class)
class FcmHandleServiceTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOutAfterLoads()

    private fun push(vararg data: Pair<String, String>): List<Notification> {
        val service = Robolectric.buildService(FcmHandleService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("server@fcm").setData(mapOf(*data)).build())
        Screen.idle()
        return shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    }

    private val Notification.title get() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    private val Notification.text get() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun aBalancePushIsShownAndOpensTheBalanceScreen() {
        val app = Session.signIn("0904100034")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Session.account("0904100034").main = 80_000

        val shown = push("type" to "balance_update", "amount" to "80000", "currency" to "VND", "main_account" to "80000").single()
        assertEquals(app.getString(R.string.balance_update_notification_title), shown.title)
        assertTrue(shown.text, shown.text!!.startsWith(app.getString(R.string.balance_update_increase, "").trim()) && shown.text!!.contains("VND"))

        // Tapped, it opens the balance screen, which shows the balance the backend holds.
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(UserBalanceActivity::class.java.name, opened.component?.className)
        val screen = Screen.start(opened).get()
        DataLayerTest.idleWhile { Screen.texts(screen).none { Regex("80[.,]000").containsMatchIn(it) } }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).any { Regex("80[.,]000").containsMatchIn(it) })
    }

    @Test
    fun orderPushesWithoutTextUseTheDefaultsAndCountCompletedOrders() {
        val app = Session.signIn("0904100035")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val before = AppPreferences.getCompletedOrderCount()

        val shown = push("type" to "order_complete", "order_id" to "ORD42").last()
        assertEquals(app.getString(R.string.notification_title_order_status_change), shown.title)
        assertEquals(app.getString(R.string.notification_complete_order, "ORD42"), shown.text)
        assertEquals(before + 1, AppPreferences.getCompletedOrderCount())

        // AppsFlyer's uninstall probes show nothing.
        val count = push("af-uinstall-tracking" to "1").size
        assertEquals(1, count)
    }

    /** A push carrying a sound the app has no channel of its own for (FCM's "default") goes out on the order channel. */
    @Test
    fun anOrderPushWithAnUnlistedSoundIsPostedOnTheOrderChannel() {
        val app = Session.signIn("0904100038")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val shown = push("type" to "order_accept", "order_id" to "ORD43", "gcm.n.e" to "1", "gcm.n.sound2" to "default").last()
        assertEquals("com.garrefen.user.ORDERS", shown.channelId)
    }

    /** An order push tapped while the app runs (opened from the launcher) goes to the push handler, which opens the order. */
    @Test
    fun anOrderPushTappedWhileTheAppRunsOpensTheOrder() {
        val app = Session.signIn("0904100037")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val orderId = Booking.book(app)
        Screen.start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName))

        val tapped = shadowOf(push("type" to "order_accept", "order_id" to orderId, "supplier_name" to "Minh").last().contentIntent).savedIntent
        assertEquals(NotificationHandleActivity::class.java.name, tapped.component?.className)
        val handler = Screen.start(tapped).get()
        val order = shadowOf(handler).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, order?.component?.className)
        assertEquals(orderId, order.getStringExtra("order_id"))
        assertTrue(handler.isFinishing)
    }
}
