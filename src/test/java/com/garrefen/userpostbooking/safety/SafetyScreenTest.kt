package com.garrefen.userpostbooking.safety

import android.content.Intent
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.App
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userpostbooking.Booking
import com.garrefen.userpostbooking.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The safety centre: opened with the order the order screen holds, under App (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class SafetyScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    private fun open(app: App, orderId: String) = Screen.start(Intent(app, SafetyActivity::class.java)
        .putExtra("extra_order", Booking.order(app, orderId))).get()

    @Test
    fun onTheWayTheTripIsSharedByTheBackendsLinkAndEmergencyIsOffered() {
        val app = Session.signIn("0903100032")
        val orderId = Booking.book(app)
        StandInServer.moveOrder(orderId, "ACCEPTED")
        val safety = open(app, orderId)
        val shown = Screen.texts(safety)
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.safety_share_trip), app.getString(R.string.safety_call_emergency))))

        assertTrue(Screen.click(safety, app.getString(R.string.safety_share_trip)))
        DataLayerTest.idleWhile { shadowOf(safety).peekNextStartedActivity() == null }
        val chooser = shadowOf(safety).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(R.string.share_ride_order_detail_link, "${StandInServer.url}track/$orderId"), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aDeliveredOrderHasNothingToShareAndNoEmergency() {
        val app = Session.signIn("0903100132")
        val orderId = Booking.book(app)
        StandInServer.moveOrder(orderId, "ACCEPTED")
        StandInServer.moveOrder(orderId, "COMPLETED")
        val shown = Screen.texts(open(app, orderId))
        assertFalse(shown.toString(), app.getString(R.string.safety_share_trip) in shown || app.getString(R.string.safety_call_emergency) in shown)
        assertTrue(shown.toString(), app.getString(R.string.safety_get_help) in shown)
    }
}
