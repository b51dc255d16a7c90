package com.garrefen.user.order.history

import android.content.Intent
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userpostbooking.Booking
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 24: the main screen's orders tab lists the user's orders from the backend. */
@RunWith(RobolectricTestRunner::class)
class OrdersTabTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() {
        // requests still in flight land here, not in the next test's application
        val end = System.currentTimeMillis() + 1_500
        DataLayerTest.idleWhile { System.currentTimeMillis() < end }
        Session.signOut()
    }

    @Test
    fun theOrdersTabListsTheUsersOrders() {
        val app = Session.signIn("0903100024")
        repeat(2) { Booking.book(app) }
        val main = Screen.start(Intent(app, ClientMainActivity::class.java)).get()
        // the tab loads for the user the main screen keeps once it has loaded it
        DataLayerTest.idleWhile { app.user == null }
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_orders
        DataLayerTest.idleWhile { Screen.frame(main); Screen.texts(main).count { it == "20 Pasteur" } < 2 }
        val texts = Screen.texts(main)
        assertEquals(texts.toString(), 2, texts.count { it == "20 Pasteur" })
        assertTrue(texts.toString(), app.getString(R.string.empty_records_logged_in) !in texts)
    }
}
