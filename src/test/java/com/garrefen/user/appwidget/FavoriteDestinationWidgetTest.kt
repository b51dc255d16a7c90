package com.garrefen.user.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.api.model.SavePlaceBody
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.user.MainScreenTest
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.user.searchaddress.SavedPlacesActivity
import com.garrefen.userprebooking.create.NewOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The favourite-destination widget, updated as the launcher updates it, shows the saved places pinned to it
 * from the saved places screen its empty slots open (home first), and each pinned slot opens a new order to that place.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteDestinationWidgetTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOutAfterLoads()

    private val app get() = RuntimeEnvironment.getApplication()
    private val widget = 36

    /**
     * Where the widget is shown. Robolectric keeps widgets per context's AppWidgetManager (the OS has one widget
     * service) and hands a receiver its sender's context: a screen that updates the widget is told of it, and the
     * widget is read from there.
     */
    private var host: Context = RuntimeEnvironment.getApplication()
    private fun bind(context: Context) = shadowOf(AppWidgetManager.getInstance(context))
        .bindAppWidgetId(widget, ComponentName(app, FavoriteDestinationWidget::class.java)).also { host = context }

    private fun view(id: Int): View? = shadowOf(AppWidgetManager.getInstance(host)).getViewFor(widget)?.findViewById(id)
    private fun text(id: Int) = (view(id) as? TextView)?.text?.toString()

    private fun slots() = listOf(R.id.name1Txt, R.id.name2Txt, R.id.name3Txt).map(::text)

    /** Taps [id] on the widget and returns the intent its pending intent starts. */
    private fun tap(id: Int): Intent {
        view(id)!!.performClick()
        return shadowOf(app).nextStartedActivity
    }

    /** Opens the saved places screen from an empty slot and picks [place] there. */
    private fun pin(slot: Int, place: String) {
        val opened = tap(slot)
        assertEquals(SavedPlacesActivity::class.java.name, opened.component?.className)
        val screen = Screen.start(opened).get()
        bind(screen)
        DataLayerTest.idleWhile { !Screen.texts(screen).contains(place) }
        assertTrue(Screen.texts(screen).toString(), Screen.click(screen, place))
        DataLayerTest.idleWhile { slots().none { it == place } }
    }

    @Test
    fun theWidgetShowsThePlacesPinnedToItAndOpensANewOrderToThem() {
        // Robolectric hands an update addressed to this widget to every receiver registered for its action, so the
        // order widget (Widget) drew its own layout into this widget's id too, and now and then its view stayed; on a
        // device only the provider named gets it: the order widget is taken out here.
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is Widget }.forEach { app.unregisterReceiver(it.broadcastReceiver) }
        bind(app)
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, FavoriteDestinationWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widget))

        // Signed in with two saved places, none pinned yet: three "add" slots. The app has run once where the device
        // is, which saved its pickup.
        val signedIn = Session.signIn("0904100036")
        val api = signedIn.userApiService
        val main = MainScreenTest.startLocated(signedIn, null)
        api.createSavedPlace(SavePlaceBody(name = "Gym", address = "5 Nguyen Hue", location = listOf(106.71, 10.78))).execute()
        api.createSavedPlace(SavePlaceBody(name = "Home", address = "12 Le Loi", contact_name = "An",
            contact_number = "0904100036", location = listOf(106.70, 10.77))).execute()
        app.sendBroadcast(update)
        DataLayerTest.idleWhile { text(R.id.titleTxt) == null }
        assertEquals(app.getString(R.string.widget_add_place_title), text(R.id.titleTxt))
        assertEquals(List(3) { app.getString(R.string.add) }, slots())

        // Pinned from the saved places screen, Gym and then Home: home goes first.
        pin(R.id.des1Btn, "Gym")
        pin(R.id.des2Btn, "Home")
        assertEquals(app.getString(R.string.widget_where_to_title), text(R.id.titleTxt))
        assertEquals(listOf(app.getString(R.string.home), "Gym", app.getString(R.string.add)),
            slots())
        assertEquals(View.GONE, view(R.id.plus1Img)!!.visibility)

        // A pinned place opens a new order to it, as a garrefen://new_order link.
        val tapped = tap(R.id.des1Btn)
        val order = tapped.data!!
        assertEquals("new_order", order.host)
        assertEquals("12 Le Loi", order.getQueryParameter("drop_off_address"))
        assertEquals("10.77", order.getQueryParameter("drop_off_lat"))
        assertEquals("An", order.getQueryParameter("drop_off_contact_name"))
        assertEquals("true", Uri.parse(tap(R.id.searchBtn).dataString).getQueryParameter("auto_search_address"))
        // The running main screen (singleTask) gets the link and opens the new order screen from the pickup to it.
        val sent = Screen.recordSent()
        main.newIntent(tapped)
        DataLayerTest.idleWhile { sent.isEmpty() }
        val opened = sent.single()
        assertEquals(NewOrderActivity::class.java.name, opened.component?.className)
        val route = opened.getParcelableExtra<NewOrderInfo>("new_order_info")!!.routeStops
        assertEquals(listOf(2, "12 Le Loi", "An"), listOf(route.size, route.last().address, route.last().name))
    }
}
