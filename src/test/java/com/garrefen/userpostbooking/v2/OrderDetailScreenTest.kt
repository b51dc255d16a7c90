package com.garrefen.userpostbooking.v2

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RateDriverDialogBinding
import app.map.marker.OverlayItem
import app.map.marker.OverlayView
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.reason.Reason
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userpostbooking.Booking
import com.garrefen.userpostbooking.R
import com.garrefen.userpostbooking.safety.SafetyActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.util.Locale

/**
 * The order screen, under App, follows a city order opened from the orders tab (on
 * the map stand-in) and an intercity order, which it shows without the map (backend stand-in).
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
    fun aCityOrderOpenedFromTheOrdersTabShowsItsRouteThenItsDriver() {
        val app = Session.signIn("0903110025")
        val orderId = Booking.book(app)
        val main = Screen.start(Intent(app, ClientMainActivity::class.java)).get()
        DataLayerTest.idleWhile { app.user == null }
        main.findViewById<BottomNavigationView>(com.garrefen.user.R.id.bottomNav).selectedItemId = com.garrefen.user.R.id.nav_orders
        DataLayerTest.idleWhile { Screen.frame(main); "20 Pasteur" !in Screen.texts(main) }
        assertTrue(Screen.click(main, "20 Pasteur"))
        this.screen = Screen.start(shadowOf(main).nextStartedActivity)
        val screen = this.screen!!.get()
        // the order loads once the map is ready; assigning, it can be cancelled and its route's stops are listed
        val finding = app.getString(R.string.timeline_finding_driver)
        DataLayerTest.idleWhile { Screen.frame(screen); finding !in Screen.texts(screen) }
        Screen.screenshot(screen, "OrderDetailActivity-city")
        // Its map shows, its loading pattern gone: the map's camera went idle once it drew its first frame.
        val map = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MyMapFragment>().single()
        assertFalse((MyMapFragment::class.java.getDeclaredField("overlayImage").apply { isAccessible = true }.get(map) as View).isShown)
        // the camera centres on the drop-off, the one stop marked while a driver is found
        assertEquals(listOf(true), markersOnMap(map))
        var shown = listed(screen)
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.status_assigning_2), finding,
            app.getString(R.string.cancel_order), "1 Ham Nghi", "20 Pasteur")))

        // A driver takes it: the order's push reloads it, its status names the driver (every part of its line
        // filled) and the driver's row (type 9) is added.
        StandInServer.moveOrder(orderId, "ACCEPTED")
        val driver = synchronized(StandInServer.store) { StandInServer.store.orders[orderId]!!.driver!! }
        app.notifyEventWithData("order_accept", orderId)
        val list = screen.findViewById<RecyclerView>(R.id.detailList)
        DataLayerTest.idleWhile { Screen.frame(screen); (0 until list.adapter!!.itemCount).none { list.adapter!!.getItemViewType(it) == 9 } }
        shown = listed(screen)
        assertTrue(shown.toString(), shown.any { driver.name in it } && app.getString(R.string.status_accepted_2) in shown
            && app.getString(R.string.status_assigning_2) !in shown && shown.none { "null" in it })
        list.scrollToPosition((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 9 })
        Screen.idle()
        Screen.screenshot(screen, "OrderDetailActivity-city-accepted")
        // the camera fits both stops, pick-up and drop-off
        assertEquals(listOf(true, true), markersOnMap(map))

        // Its safety button, tapped where it shows, opens the safety centre on the order.
        val safety = screen.findViewById<View>(R.id.safetyBtn)
        val at = IntArray(2).also { safety.getLocationInWindow(it) }
        val (x, y) = at[0] + safety.width / 2f to at[1] + safety.height / 2f
        val time = SystemClock.uptimeMillis()
        screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        Screen.idle()
        val centre = Screen.start(shadowOf(screen).nextStartedActivity).get()
        assertTrue(centre is SafetyActivity && app.getString(R.string.safety_share_trip) in Screen.texts(centre))
        // Its help link carries each value under its own name.
        assertTrue(Screen.click(centre, app.getString(R.string.safety_get_help)))
        val help = shadowOf(centre).nextStartedActivity.getStringExtra("extra_url")!!
        assertTrue(help, "help-center?user_id=${app.currentUserId()}&order_id=$orderId&token=${app.getToken()}&lang=" in help)
        main.finish()
    }

    /** For each stop marker the map shows, whether the map's camera puts it on the map. */
    private fun markersOnMap(map: MyMapFragment): List<Boolean> {
        fun field(type: Class<*>, of: Any, name: String) = type.getDeclaredField(name).apply { isAccessible = true }.get(of)
        val google = field(MyMapFragment::class.java, map, "map") as GoogleMap
        @Suppress("UNCHECKED_CAST")
        val stops = field(OverlayView::class.java, field(MyMapFragment::class.java, map, "mapView")!!, "middleLayer") as List<OverlayItem>
        return stops.filter { it.isVisible }.map { google.projection.toScreenLocation(it.location).let { p -> p.x in 0..map.view!!.width && p.y in 0..map.view!!.height } }
    }

    /** The texts of the order screen's rows, each scrolled to as the user would. */
    private fun listed(screen: Activity): Set<String> {
        val list = screen.findViewById<RecyclerView>(R.id.detailList)
        val out = LinkedHashSet<String>()
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            Screen.idle()
            out += Screen.texts(screen)
        }
        return out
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
        // its fee and payment row (the order's price part)
        val list = screen.findViewById<RecyclerView>(R.id.detailList)
        val price = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 2 }
        list.scrollToPosition(price)
        Screen.idle()
        val fee = list.findViewHolderForAdapterPosition(price)!!.itemView.findViewById<TextView>(R.id.tvTotalFee)
        assertTrue(fee.text.toString(), fee.isShown && fee.width > 0 && fee.text.any { it.isDigit() })

        // Picked up: the order's push reloads it; its status, tapped, opens its timeline, which lists the goods
        // picked up and the delivery under way.
        StandInServer.moveOrder(orderId, "ACCEPTED")
        StandInServer.moveOrder(orderId, "IN PROCESS")
        app.notifyEventWithData("order_pickup", orderId)
        DataLayerTest.idleWhile { finding in Screen.texts(screen) }
        list.scrollToPosition(0)
        Screen.idle()
        screen.findViewById<View>(R.id.layoutStatus).performClick()
        Screen.frame(screen)
        val pickedUp = app.getString(R.string.timeline_boarded)
        var shown = Screen.texts(screen)
        assertTrue(shown.toString(), pickedUp in shown && app.getString(R.string.timeline_delivering) in shown
            && app.getString(R.string.timeline_picking_up) !in shown)
        Screen.screenshot(screen, "OrderDetailActivity-timeline-picked-up")
        Screen.roots(screen).last().findViewById<View>(R.id.closeBtn).performClick()
        Screen.idle()

        // Delivered: the order's push reloads it from the backend and the screen shows it finished, its timeline
        // (opened by itself) keeping the pick-up.
        StandInServer.moveOrder(orderId, "COMPLETED")
        app.notifyEventWithData("order_complete", orderId)
        DataLayerTest.idleWhile { app.getString(R.string.timeline_success) !in Screen.texts(screen) }
        Screen.frame(screen)
        shown = Screen.texts(screen)
        assertTrue(shown.toString(), finding !in shown && app.getString(R.string.timeline_success) in shown
            && app.getString(R.string.order_id, orderId) in shown && pickedUp in shown)
    }

    @Test
    fun aFinishedOrderIsRatedFromItsRatingRow() {
        val app = Session.signIn("0903100028")
        // the user the main screen keeps for the app (a rating carries the user's city); this test opens the order directly
        app.updateUser(app.userApiService.getCurrentUserCall().execute().body())
        val orderId = Booking.bookIntercity(app)
        StandInServer.moveOrder(orderId, "ACCEPTED")
        StandInServer.moveOrder(orderId, "COMPLETED")
        this.screen = Screen.start(Intent(app, OrderDetailActivity::class.java).putExtra("order_id", orderId))
        val screen = this.screen!!.get()
        val list = screen.findViewById<RecyclerView>(R.id.detailList)
        DataLayerTest.idleWhile { list.adapter == null }

        // The finished order's rating row: its fifth star opens the rating dialog with five stars, whose submit sends them.
        val row = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 33 }
        list.scrollToPosition(row)
        Screen.idle()
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.imvFiveStar).performClick()
        Screen.idle()
        // the dialog takes the five stars once its reasons are in (its description then shows); its submit reads "Ok"
        val dialog = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        DataLayerTest.idleWhile { dialog.requireView().findViewById<TextView>(R.id.tvDescription).text.isEmpty() }
        // its stars stand in a row
        val rate = DataBindingUtil.findBinding<RateDriverDialogBinding>(dialog.requireView())!!
        val starRow = listOf(rate.ivStar1, rate.ivStar2, rate.ivStar3, rate.ivStar4, rate.ivStar5)
        assertTrue(starRow.all { it.top == starRow[0].top } && starRow.zipWithNext().all { (a, b) -> b.left >= a.right })
        Screen.screenshot(screen, "rate-driver")
        assertTrue(Screen.click(screen, "Ok"))
        // once the backend has it, the dialog closes; the screen sends it no second time (which the backend refuses,
        // shown as a failure) and the row keeps its five stars
        DataLayerTest.idleWhile { dialog.isAdded }
        assertEquals(5, synchronized(StandInServer.store) { StandInServer.store.orders[orderId]!!.rating })
        val settle = System.currentTimeMillis() + 1_000
        DataLayerTest.idleWhile { System.currentTimeMillis() < settle }
        val toasts = shadowOf(app).shownToasts.mapNotNull { it.view?.findViewById<TextView>(R.id.toastTxt)?.text?.toString() }
        assertTrue(toasts.toString(), app.getString(R.string.cancel_fail) !in toasts)
        val stars = list.findViewHolderForAdapterPosition(row)!!.itemView
        assertTrue(listOf(R.id.imvOneStar, R.id.imvTwoStar, R.id.imvThreeStar, R.id.imvFourStar, R.id.imvFiveStar).all {
            shadowOf(stars.findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.ic_order_detail_rate_select })
    }

    @Test
    fun theRecipientsNameAndPhoneAreEditedFromTheRouteRow() {
        val app = Session.signIn("0903100026")
        val orderId = Booking.bookIntercity(app)
        this.screen = Screen.start(Intent(app, OrderDetailActivity::class.java).putExtra("order_id", orderId))
        val screen = this.screen!!.get()
        val list = screen.findViewById<RecyclerView>(R.id.detailList)
        DataLayerTest.idleWhile { list.adapter == null }

        // The route row's edit opens the sender and recipient editor.
        val route = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 25 }
        list.scrollToPosition(route)
        Screen.idle()
        val edit = list.findViewHolderForAdapterPosition(route)!!.itemView.findViewById<TextView>(R.id.tvEditOrder)
        assertTrue(edit.isShown && edit.width > 0 && edit.text.toString() == app.getString(R.string.edit))
        edit.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        val editor = Screen.start(request.intent).get()
        Screen.frame(editor)
        val update = app.getString(R.string.edit_sender_recipient_btn_update_title)

        // An invalid phone is refused (its error shows); a valid one and a new name are sent.
        Screen.type(editor, "Tran Thi D", app.getString(R.string.edit_recipient_name_label_title))
        Screen.frame(editor)
        Screen.type(editor, "123", app.getString(R.string.edit_recipient_phone_label_title))
        Screen.frame(editor)
        assertTrue(Screen.texts(editor).toString(), app.getString(R.string.edit_order_info_invalid_phone_number_error_title) in Screen.texts(editor))
        Screen.click(editor, update)
        assertFalse(editor.isFinishing)
        Screen.type(editor, "0912345678", app.getString(R.string.edit_recipient_phone_label_title))
        Screen.frame(editor)
        assertTrue(Screen.click(editor, update))
        assertTrue(editor.isFinishing)
        shadowOf(screen).receiveResult(request.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        fun stop(i: Int) = synchronized(StandInServer.store) { StandInServer.store.orders[orderId]!!.stops[i].toMap() }
        DataLayerTest.idleWhile { stop(1)["is_info_edited"] != true }
        assertEquals(listOf("Tran Thi D", "0912345678"), listOf(stop(1)["name"], stop(1)["mobile"]))
        assertTrue(stop(0)["is_info_edited"] != true)
    }

    @Test
    fun aTakenOrderIsCancelledFromItsCancelRowWithAChosenReason() {
        val app = Session.signIn("0903100027")
        val orderId = Booking.book(app)
        StandInServer.moveOrder(orderId, "ACCEPTED")
        val main = Screen.start(Intent(app, ClientMainActivity::class.java)).get()
        DataLayerTest.idleWhile { app.user == null }
        main.findViewById<BottomNavigationView>(com.garrefen.user.R.id.bottomNav).selectedItemId = com.garrefen.user.R.id.nav_orders
        DataLayerTest.idleWhile { Screen.frame(main); "20 Pasteur" !in Screen.texts(main) }
        assertTrue(Screen.click(main, "20 Pasteur"))
        this.screen = Screen.start(shadowOf(main).nextStartedActivity)
        val screen = this.screen!!.get()
        val list = screen.findViewById<RecyclerView>(R.id.detailList)
        DataLayerTest.idleWhile { Screen.frame(screen); list.adapter == null }

        // A taken order's cancel row goes straight to the reason screen, which lists the backend's reasons.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Screen.frame(screen)
        val row = list.findViewById<TextView>(R.id.tvCancelOrder)
        assertTrue(row.isShown && row.text.toString() == app.getString(R.string.cancel_order))
        row.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        val reasons = Screen.start(request.intent).get()
        val late = Reason(reasonType = "CANCEL", titleVi = "Tài xế đến trễ", titleEn = "The driver is late").getTitle(Locale.getDefault())
        DataLayerTest.idleWhile { late !in Screen.texts(reasons) }
        // its header reads its own title beside the close button; the question of a cancel heads the reasons, once
        val question = app.getString(R.string.cancel_reason_description)
        assertTrue(Screen.texts(reasons).toString(), app.getString(R.string.select_a_reason) in Screen.texts(reasons) && Screen.texts(reasons).count { it == question } == 1)
        fun status() = synchronized(StandInServer.store) { StandInServer.store.orders[orderId]!!.status }

        // Without a reason, confirm is disabled and its tap refused; with one, the backend holds the order as cancelled.
        val confirm = app.getString(R.string.confirm)
        val submit = reasons.findViewById<View>(R.id.btnSubmit)
        assertFalse(submit.isEnabled)
        // its word reads on its grey
        assertNotEquals(submit.findViewById<CardView>(R.id.buttonCard).cardBackgroundColor.defaultColor,
            submit.findViewById<TextView>(R.id.tvButton).currentTextColor)
        Screen.screenshot(reasons, "cancel-reasons")
        assertTrue(Screen.click(reasons, confirm))
        assertEquals("ACCEPTED", status())
        Screen.click(reasons, late)
        assertTrue(submit.isEnabled && Screen.click(reasons, confirm))
        DataLayerTest.idleWhile { !reasons.isFinishing }
        assertEquals("CANCELLED", status())
        // the cancelled order's screen closes
        shadowOf(screen).receiveResult(request.intent, shadowOf(reasons).resultCode, shadowOf(reasons).resultIntent)
        assertTrue(screen.isFinishing)
        main.finish()
    }
}
