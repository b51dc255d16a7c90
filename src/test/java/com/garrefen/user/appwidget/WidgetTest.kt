package com.garrefen.user.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The current-order widget, added on the launcher and refreshed there, lists the signed-in user's order in
 * progress (backend stand-in) through its list service; signed out, the list empties.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    /**
     * Robolectric hands an update addressed to this widget to every receiver registered for its action, so the places
     * widget (FavoriteDestinationWidget) also loaded the saved places for this widget's id, a load no test waited for
     * that now and then landed in a later test's application; on a device only the provider named gets it: the places
     * widget is taken out here.
     */
    @Before
    fun onlyThisWidget() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is FavoriteDestinationWidget }.forEach { app.unregisterReceiver(it.broadcastReceiver) }
    }

    /** Adds the order widget as the launcher does: binds its id and sends it its first update. */
    private fun addWidget(app: Context, widget: Int) = shadowOf(AppWidgetManager.getInstance(app)).apply {
        bindAppWidgetId(widget, ComponentName(app, Widget::class.java))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, Widget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widget)))
        Screen.idle()
    }

    @Test
    fun withNoOrderTheWidgetShowsItsTitleRefreshAndBookNow() {
        val app = Session.signIn("0904310035")
        val widget = 36
        val manager = addWidget(app, widget)
        val view = manager.getViewFor(widget)
        // laid out at the widget's least size (250 x 180 dp)
        val density = app.resources.displayMetrics.density
        val (w, h) = (250 * density).toInt() to (180 * density).toInt()
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
        fun shown(id: Int) = view.findViewById<View>(id).let { v ->
            v.width > 0 && v.height > 0 && generateSequence(v) { it.parent as? View }.all { it.visibility == View.VISIBLE }
        }
        assertTrue(listOf(R.id.tvAppName, R.id.tvTitle, R.id.imvRefresh, R.id.layoutEmptyOrder, R.id.tvDescription, R.id.tvBookNow).all(::shown))
        assertEquals(app.getString(R.string.book_now), view.findViewById<TextView>(R.id.tvBookNow).text.toString())
        assertNotNull(view.findViewById<ImageView>(R.id.imvRefresh).drawable)
        // book now opens a new order
        view.findViewById<View>(R.id.tvBookNow).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("garrefen://new_order", started.dataString)
        // and reports the book-now tap, not the app-name one (same action and link)
        assertEquals("book_order_btn", started.getStringExtra("tracking_event"))
    }

    @Test
    fun theWidgetListsTheOrderInProgress() {
        val app = Session.signIn("0904300035")
        val body = """{"service_id":"SGN-BIKE","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"20 Pasteur","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(System.getProperty(StandInServer.URL_PROPERTY) + "api/v3/private/order/create")
            .header("Authorization", "Bearer ${app.sessionToken}").post(body).build()).execute().close()

        // The launcher adds the widget; its refresh button fetches the orders in progress.
        val widget = 35
        val manager = addWidget(app, widget)
        manager.getViewFor(widget).findViewById<View>(R.id.imvRefresh).performClick()
        DataLayerTest.idleWhile { OrderCache.getInstance().allOrders.none { it.path?.last()?.address == "20 Pasteur" } }

        // The list's service, bound as the launcher's host binds it for the widget, gives one row per order.
        val service = Intent(app, WidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget)
        val rows = Robolectric.buildService(WidgetService::class.java, service).create().get().onGetViewFactory(service)
        rows.onDataSetChanged()
        assertEquals(1, rows.count)
        val row = rows.getViewAt(0).apply(app, FrameLayout(app))
        assertTrue(row.findViewById<TextView>(R.id.tvFirstDropOff).text.contains("20 Pasteur"))

        // Signed out: the list empties.
        Session.signOut()
        rows.onCreate()
        rows.onDataSetChanged()
        assertEquals(0, rows.count)
    }
}
