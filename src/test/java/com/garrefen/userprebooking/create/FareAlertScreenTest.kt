package com.garrefen.userprebooking.create

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.booking.viewmodel.FareAlertViewModel
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop
import com.garrefen.user.RemoteFlags
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userprebooking.R
import livedata.repository.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The fare alert on its screen, under App, with the remote flag enable_price_alert_tool on: the new order screen shows the
 * fare alert the user watches, and its sheet (PriceAlertDialog) turns the alert off on the backend. The screen opens
 * with no route and so no surge-priced fee (NewOrderScreenTest has one): the button is reached through a watched alert.
 */
@RunWith(RobolectricTestRunner::class)
// The stop list's rows set precomputed text, which only native graphics measures.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FareAlertScreenTest {

    companion object {
        private const val FLAG = "enable_price_alert_tool"

        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun restore() {
        RemoteFlags.restore()
        Session.signOut()
    }

    private fun stop(lat: Double, lng: Double, address: String) = RouteStop().apply {
        setLocation(GeoLocation(lat, lng)); this.address = address; name = "An"; mobile = "0903000000"
    }

    @Test
    fun aWatchedFareAlertShowsOnTheNewOrderScreenAndIsTurnedOffFromItsSheet() {
        val app = Session.signIn("0908000220")
        RemoteFlags.set(FLAG, "true")
        val controller = Screen.start(Intent(app, NewOrderActivity::class.java))
        val screen = controller.get() as NewOrderActivity
        val userId = Session.account("0908000220").id
        fun alerts() = synchronized(StandInServer.store) { StandInServer.store.fareAlerts.values.filter { it["user_id"] == userId }.map { it["status"] } }

        // An alert set on a route, by the call the sheet's remind button makes.
        var set = false
        ViewModelProvider(screen)[FareAlertViewModel::class.java]
            .createFareAlert("SGN-BIKE", 1.6, listOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.78, 106.69, "2 Hai Ba Trung")), true)
            .observeForever { set = it.status == Status.SUCCESS }
        DataLayerTest.idleWhile { !set }
        assertEquals(listOf("ACTIVE"), alerts())

        // Back on the screen, it loads the alert and shows it watched; its sheet turns it off.
        controller.pause().resume()
        val watching = screen.getString(R.string.watching_fare)
        DataLayerTest.idleWhile { watching !in Screen.texts(screen) }
        assertTrue(Screen.click(screen, watching))
        // The sheet reads its title and close icon on top of its page.
        val page = (screen.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val sheet = (page.childFragmentManager.findFragmentByTag("PriceAlertTool") as DialogFragment).requireView()
        fun top(id: Int) = IntArray(2).also { sheet.findViewById<View>(id).getLocationOnScreen(it) }[1]
        val close = sheet.findViewById<ImageView>(R.id.imvClose)
        assertTrue(close.drawable != null && close.height > 0 && top(R.id.imvClose) < top(R.id.containerLayout))
        assertTrue(top(R.id.tvTitle) < top(R.id.containerLayout))
        assertEquals(screen.getString(R.string.price_alert_tool_title), sheet.findViewById<TextView>(R.id.tvTitle).text.toString())
        Screen.screenshot(screen, "fare-alert-sheet")
        assertTrue(Screen.texts(screen).toString(), Screen.click(screen, "Turn off reminder"))
        DataLayerTest.idleWhile { alerts() != listOf("CANCELLED") || watching in Screen.texts(screen) }
        assertEquals(listOf("CANCELLED"), alerts())
        // The sheet closes and the screen reloads: no alert and no surge-priced fee, so no button.
        assertFalse(watching in Screen.texts(screen))
    }
}
