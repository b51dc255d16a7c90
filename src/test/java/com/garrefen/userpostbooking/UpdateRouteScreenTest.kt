package com.garrefen.userpostbooking

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.RouteStop
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The route editor (the order screens' route row opens it), under App: a drop-off the stop
 * editor hands back with a new address reaches the backend stand-in as the order's change of address, and is listed;
 * once the order is delivered the backend's refusal is shown.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateRouteScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun aDropOffGivenANewAddressIsSentAndListed() {
        val app = Session.signIn("0903100026")
        val orderId = Booking.book(app)
        StandInServer.moveOrder(orderId, "ACCEPTED")
        val screen = Screen.start(UpdateRouteActivity.createIntent(app, Booking.order(app, orderId))).get()

        // The drop-off's row opens the stop editor, which hands the stop back at its new address.
        val list = screen.findViewById<RecyclerView>(R.id.mRouteStopRv)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val editor = shadowOf(screen).nextStartedActivityForResult!!
        assertEquals(1, editor.intent.getIntExtra("index", -1))
        val moved = RouteStop(address = "8 Hai Ba Trung, Quan 1", lat = 10.776, lng = 106.703)
        shadowOf(screen).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("route_stop", moved))

        val sent = { synchronized(StandInServer.store) { StandInServer.store.orders[orderId]!!.stops[1]["address"] } }
        DataLayerTest.idleWhile { "8 Hai Ba Trung" !in Screen.texts(screen) }
        assertEquals("8 Hai Ba Trung, Quan 1", sent())
        assertTrue(Screen.texts(screen).toString(), "8 Hai Ba Trung" in Screen.texts(screen))

        // Delivered meanwhile: the backend refuses a further change, the screen says why and keeps the stop listed.
        StandInServer.moveOrder(orderId, "COMPLETED")
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val again = shadowOf(screen).nextStartedActivityForResult!!
        shadowOf(screen).receiveResult(again.intent, Activity.RESULT_OK,
            Intent().putExtra("route_stop", RouteStop(address = "3 Le Loi", lat = 10.773, lng = 106.701)))
        DataLayerTest.idleWhile { ShadowToast.getTextOfLatestToast() == null }
        assertEquals("The address of order $orderId can no longer change", ShadowToast.getTextOfLatestToast())
        assertEquals("8 Hai Ba Trung, Quan 1", sent())
        assertTrue(Screen.texts(screen).toString(), "8 Hai Ba Trung" in Screen.texts(screen) && "3 Le Loi" !in Screen.texts(screen))
    }
}
