package com.garrefen.userprebooking.create

import android.content.Intent
import app.repository.DataLayerTest
import backend.Fee
import backend.StandInServer
import com.garrefen.library.model.Order
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userprebooking.R
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A partner (nationwide) order opens its page as the order list opens it, under App; cancelling it
 * from the menu, once confirmed, cancels it on the backend (stand-in) and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerOrderScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun cancellingThePartnerOrderReachesTheBackend() {
        val app = Session.signIn("0908000222")
        val booked = synchronized(StandInServer.store) {
            val s = StandInServer.store
            backend.Order("P-222", Session.account("0908000222"), s.service("VN-INTERCITY"),
                mutableListOf(mutableMapOf<String, Any?>("address" to "1 Le Loi"), mutableMapOf<String, Any?>("address" to "1 Trang Tien")),
                Fee(1600.0, 30_000, 0, 0, 0, null), "cash", null, JsonObject(), "NATIONWIDE").also { s.orders[it.id] = it }
        }
        val order = Order().apply { id = booked.id; status = "IDLE"; trackingLink = "https://tracking.invalid/P-222" }
        val screen = Screen.start(Intent(app, PartnerOrderDetail::class.java).putExtra("extra_title", app.getString(R.string.ghn_order_detail))
            .putExtra("extra_url", order.trackingLink).putExtra("order", order).putExtra("cancelable", true)).get()

        shadowOf(screen).clickMenuItem(R.id.action_cancel)
        Screen.idle()
        assertTrue(Screen.click(screen, app.getString(R.string.confirm)))
        DataLayerTest.idleWhile { !screen.isFinishing }
        assertEquals("CANCELLED", synchronized(StandInServer.store) { booked.status })
        assertTrue(screen.isFinishing)
    }
}
