package com.garrefen.userpostbooking.aharent

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.GraphicsMode

/**
 * Job 33 on its screen: an hourly rental's order screen, under App, shows the order and the driver rented
 * (backend stand-in). Native graphics: the rows set their text as precomputed text, which legacy graphics refuses.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RentOrderScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun theRentalShowsItsServiceFeeAndRentedDriver() {
        val app = Session.signIn("0903100033")
        val orderId = Booking.book(app, "SGN-RENT-4H")
        StandInServer.moveOrder(orderId, "ACCEPTED")
        val driver = synchronized(StandInServer.store) { StandInServer.store.orders[orderId]!!.driver!!.name }
        val screen = Screen.start(Intent(app, RentOrderDetailActivity::class.java).putExtra("order_id", orderId)).get()
        DataLayerTest.idleWhile { "Order id $orderId" !in Screen.texts(screen) }
        val shown = Screen.texts(screen)
        assertTrue(shown.toString(), "Thuê xe tải theo giờ" in shown && "₫400.000" in shown)

        // Further down the list, the row of the driver the rental got.
        val list = screen.findViewById<RecyclerView>(R.id.rvReasonGroup)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Screen.idle()
        assertTrue(Screen.texts(screen).toString(), driver in Screen.texts(screen))
    }
}
