package com.garrefen.userpostbooking.aharent

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userpostbooking.Booking
import com.garrefen.userpostbooking.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * An hourly rental's row in the orders tab, under App, opens the rental's order screen, which
 * shows the order and the driver rented, whom its drivers' row shows on the map (backend stand-in). Native graphics:
 * the rows set their text as precomputed text, which legacy graphics refuses.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RentOrderScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOutAfterLoads()

    @Test
    fun theRentalsRowOpensItsScreenWithServiceFeeAndRentedDriver() {
        val app = Session.signIn("0903100033")
        val orderId = Booking.book(app, "SGN-RENT-4H")
        StandInServer.moveOrder(orderId, "ACCEPTED")
        val driver = synchronized(StandInServer.store) { StandInServer.store.orders[orderId]!!.driver!!.name }
        val main = Screen.start(Intent(app, ClientMainActivity::class.java)).get()
        DataLayerTest.idleWhile { app.user == null }
        main.findViewById<BottomNavigationView>(com.garrefen.user.R.id.bottomNav).selectedItemId = com.garrefen.user.R.id.nav_orders
        fun row() = main.findViewById<RecyclerView>(com.garrefen.user.R.id.order_list)?.findViewById<View>(com.garrefen.user.R.id.orderView)
        DataLayerTest.idleWhile { Screen.frame(main); row() == null }
        row()!!.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(RentOrderDetailActivity::class.java.name, next.component!!.className)

        val screen = Screen.start(next).get()
        DataLayerTest.idleWhile { "₫400.000" !in Screen.texts(screen) }
        val shown = Screen.texts(screen)
        assertTrue(shown.toString(), "Thuê xe tải theo giờ" in shown && "₫400.000" in shown)

        // Further down the list, the row of the driver the rental got.
        val list = screen.findViewById<RecyclerView>(R.id.rvReasonGroup)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Screen.idle()
        assertTrue(Screen.texts(screen).toString(), driver in Screen.texts(screen))
        // The drivers' title counts those found of those rented.
        assertTrue(Screen.texts(screen).toString(), "(1/1)" in Screen.texts(screen))

        // Its drivers' row opens the map of where they are, with the driver under it.
        list.scrollToPosition((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 38 })
        Screen.idle()
        assertTrue(Screen.click(screen, app.getString(R.string.rent_drivers_on_map)))
        val tracking = Screen.start(shadowOf(screen).nextStartedActivity)
        DataLayerTest.idleWhile { driver !in Screen.texts(tracking.get()) }
        assertTrue(Screen.texts(tracking.get()).toString(), driver in Screen.texts(tracking.get()))
        // and the driver's marker on the map (the one tagged with its index), where the backend has the driver
        var map: GoogleMap? = null
        ((tracking.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment).getMapAsync { map = it }
        // the map stand-in's markers
        fun drivers() = (GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<*>)
            .map { it as Marker }.filter { it.tag != null }
        DataLayerTest.idleWhile { Screen.frame(tracking.get()); map == null || drivers().isEmpty() }
        val at = synchronized(StandInServer.store) { StandInServer.store.orders[orderId]!!.stops[0] }
        assertEquals(listOf(LatLng((at["lat"] as Number).toDouble(), (at["lng"] as Number).toDouble())), drivers().map { it.position })
        Screen.screenshot(tracking.get(), "RentTrackingDriverActivity")
        tracking.pause().stop().destroy()
    }
}
