package com.garrefen.userprebooking.intercity

import app.booking.viewmodel.IntercityViewModel
import app.booking.viewmodel.OrderViewModel
import app.api.model.SavePlaceBody
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import androidx.lifecycle.ViewModelProvider
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.userprebooking.R
import com.garrefen.library.widget.AhaEditText
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.user.MainScreenTest
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.cache.SecurePreferences
import com.garrefen.user.RemoteFlags
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.RobolectricTestRunner

/**
 * From the home, the intercity tile opens the new order map of nationwide orders, whose drop-off opens the
 * intercity screen (IntercityActivity, its view models from the app's component): recipient, package, service, booked.
 */
@RunWith(RobolectricTestRunner::class)
// The new order map's stop rows set precomputed text, which only native graphics measures.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntercityScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() {
        RemoteFlags.restore()
        Session.signOutAfterLoads()
    }

    @Test
    fun anIntercityOrderIsBookedFromTheHomeTile() {
        val app = Session.signIn("0908000219")
        // The drop-off is a place the user keeps, in Ha Noi.
        assertTrue(app.userApiService.createSavedPlace(SavePlaceBody(name = "Office", address = "1 Trang Tien, Hoan Kiem, Ha Noi",
            location = listOf(105.85, 21.03))).execute().isSuccessful)
        // A device with no pickup saved yet (the preferences store is one per process).
        SecurePreferences.getInstance().getEditor().remove(CacheManager.PREF_LOCATION_CHECKED).commit()
        val main = MainScreenTest.startLocated(app, null).get()
        // The home page's links open the booking screens (the main screen sets the config's defaults as it starts).
        RemoteFlags.set("enable_home_page", "true")
        assertTrue(Screen.click(main, "Giao hàng liên tỉnh"))
        DataLayerTest.idleWhile { shadowOf(main).peekNextStartedActivity() == null }
        val map = Screen.start(shadowOf(main).nextStartedActivity).get() as FragmentActivity
        val order = ViewModelProvider(map)[OrderViewModel::class.java]
        DataLayerTest.idleWhile { Screen.frame(map); order.orderInfo.value?.services.isNullOrEmpty() }
        assertEquals("NATIONWIDE", order.orderInfo.value?.currentService?.deliveryType)

        // Its drop-off opens the intercity screen, which asks for the address first: the user picks the kept place.
        map.findViewById<View>(R.id.addStopBtn).performClick()
        val screen = Screen.start(shadowOf(map).nextStartedActivityForResult.intent).get() as IntercityActivity
        val search = shadowOf(screen).nextStartedActivityForResult
        val searchScreen = Screen.start(search.intent).get()
        val places = searchScreen.findViewById<RecyclerView>(com.garrefen.user.R.id.rcvListSavedPlaces)
        DataLayerTest.idleWhile { Screen.frame(searchScreen); places.findViewHolderForAdapterPosition(0) == null }
        places.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(screen).receiveResult(search.intent, shadowOf(searchScreen).resultCode, shadowOf(searchScreen).resultIntent)
        Screen.idle()

        // The recipient page: the place's address, a province, district and ward from the dropdowns, a name and phone.
        val viewModel = ViewModelProvider(screen)[IntercityViewModel::class.java]
        DataLayerTest.idleWhile { Screen.frame(screen); viewModel.provincesLiveData.value.isNullOrEmpty() || viewModel.payments.isNullOrEmpty() }
        assertEquals("1 Trang Tien, Hoan Kiem, Ha Noi", viewModel.routeStops!![1].address)
        fun field(id: Int) = screen.findViewById<AhaEditText>(id).binding.editText
        assertEquals("1 Trang Tien", field(R.id.edtAddressDetail).text.toString())
        val hanoi = viewModel.provincesLiveData.value!!.indexOfFirst { it.id == "01" }
        pick(screen, R.id.edtProvince, hanoi)
        assertEquals(hanoi, viewModel.recipientInfoFlow.value.curProvincePos)
        DataLayerTest.idleWhile { viewModel.districtsLiveData.value.isNullOrEmpty() }
        assertEquals(listOf("001", "002"), viewModel.districtsLiveData.value!!.map { it.id })
        pick(screen, R.id.edtDistrict, 1)
        DataLayerTest.idleWhile { viewModel.wardsLiveData.value.isNullOrEmpty() }
        pick(screen, R.id.edtWard, 0)
        field(R.id.nameEdit).setText("Binh")
        field(R.id.phoneEdit).setText("0903000000")
        // Its COD part asks the user to verify (its words were never set); the recipient may inspect, then try, the goods.
        assertTrue(Screen.texts(screen).toString(), screen.getString(R.string.recipient_ask_upgrade) in Screen.texts(screen))
        for (option in listOf(R.id.cbView, R.id.cbTest)) { screen.findViewById<View>(option).performClick(); Screen.idle() }
        Screen.frame(screen)
        Screen.screenshot(screen, "intercity-recipient")
        assertTrue(Screen.click(screen, screen.getString(R.string.nw_add_package_details)))

        // The package page: its weight (the size has its defaults), billed by the backend.
        DataLayerTest.idleWhile { Screen.frame(screen); screen.getString(R.string.total_weight_kg) !in Screen.texts(screen) }
        Screen.screenshot(screen, "intercity-package")
        assertTrue(Screen.type(screen, "3", screen.getString(R.string.total_weight_kg)))
        DataLayerTest.idleWhile { Screen.frame(screen); viewModel.estimateStateFlow.value.totalBillableWeight == null }
        assertTrue(Screen.click(screen, screen.getString(R.string.confirm)))

        // The confirm page prices the service and books the order on the backend.
        DataLayerTest.idleWhile { Screen.frame(screen); viewModel.estimateStateFlow.value.fee == null || screen.getString(R.string.confirm_and_book) !in Screen.texts(screen) }
        Screen.frame(screen)
        Screen.screenshot(screen, "intercity-confirm")
        // Its order (route, service, package) scrolls above its bottom bar.
        assertTrue(screen.findViewById<View>(R.id.nsConfirm).height > 0)
        // Its drop-off reads there (a stop row's texts had no width beside its full-width first view).
        fun shown(v: View, text: String): View? = if ((v as? android.widget.TextView)?.text?.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }
        assertTrue(shown(screen.findViewById(R.id.nsConfirm), "1 Trang Tien")!!.width > 0)
        // and that its recipient may inspect and try the goods (those lines were shown with no words).
        val lines = Screen.allViews(screen.findViewById(R.id.nsConfirm)).filter { it.isShown }.mapNotNull { (it as? android.widget.TextView)?.text?.toString() }
        assertTrue(lines.toString(), lines.containsAll(listOf(R.string.allow_check_item, R.string.allow_try_item).map(screen::getString)))
        // Each stop is a row of its own, the drop-off's below the pick-up's (they lay over each other).
        val (pickup, dropOff) = Screen.allViews(screen.findViewById(R.id.nsConfirm)).filter { it.id == R.id.ctRouteStopInfo }.map { IntArray(2).also(it::getLocationOnScreen)[1] to it.height }
        assertTrue("$pickup $dropOff", dropOff.first >= pickup.first + pickup.second)
        // Its payment row opens the payment methods, which lists them (the sheet could not be made).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.lnPayment).performClick()
        Screen.frame(screen)
        val sheet = (screen as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<app.dialog2.PaymentMethodSheet>().single()
        val cash = sheet.requireView().findViewById<RecyclerView>(R.id.paymentListCash)
        DataLayerTest.idleWhile { Screen.frame(screen); cash.childCount == 0 }
        Screen.screenshot(screen, "intercity-payment")
        sheet.requireView().findViewById<View>(R.id.closeBtn).performClick()
        Screen.frame(screen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(Screen.click(screen, screen.getString(R.string.confirm_and_book)))
        val userId = Session.account("0908000219").id
        fun booked() = synchronized(StandInServer.store) { StandInServer.store.orders.values.filter { it.user.id == userId } }
        DataLayerTest.idleWhile { booked().isEmpty() }
        assertEquals("NATIONWIDE", booked().single().deliveryType)
        assertEquals(2, booked().single().stops.size)
    }

    /** Taps the row of the dropdown [id] that stands for list position [position], as the user's finger does. */
    private fun pick(screen: IntercityActivity, id: Int, position: Int) {
        val field = screen.findViewById<AhaEditText>(id).binding.editText
        field.setText("")
        Screen.idle()
        field.showDropDown()
        val list = (AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as ListPopupWindow).listView!!
        val row = (0 until list.adapter.count).first { list.adapter.getItemId(it).toInt() == position }
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
        Screen.idle()
    }
}
