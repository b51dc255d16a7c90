package com.garrefen.userpostbooking.v2

import android.app.Activity
import android.content.Intent
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userpostbooking.Booking
import com.garrefen.userpostbooking.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Job 25 on its screen: the order screen, under App, follows an intercity order (backend stand-in). An intercity
 * order is shown without the map; a city order waits for Google's map, which needs Play services (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderDetailScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    private var screen: ActivityController<out Activity>? = null

    @After
    fun signOut() {
        // the screen's requests still in flight land here, not in the next test's application
        screen?.pause()?.stop()?.destroy()
        val end = System.currentTimeMillis() + 1_000
        DataLayerTest.idleWhile { System.currentTimeMillis() < end }
        Session.signOut()
    }

    @Test
    fun anIntercityOrderIsShownAndFollowedToDelivery() {
        val app = Session.signIn("0903100025")
        val orderId = Booking.bookIntercity(app)
        this.screen = Screen.start(Intent(app, OrderDetailActivity::class.java).putExtra("order_id", orderId))
        val screen = this.screen!!.get()
        val finding = app.getString(R.string.timeline_finding_driver)
        DataLayerTest.idleWhile { finding !in Screen.texts(screen) }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(listOf("Giao hàng liên tỉnh", finding)))

        // Delivered: the order's push reloads it from the backend and the screen shows it finished.
        StandInServer.moveOrder(orderId, "ACCEPTED")
        StandInServer.moveOrder(orderId, "COMPLETED")
        app.notifyEventWithData("order_complete", orderId)
        DataLayerTest.idleWhile { finding in Screen.texts(screen) }
        val shown = Screen.texts(screen)
        assertTrue(shown.toString(), finding !in shown && app.getString(R.string.timeline_success) in shown)
    }
}
