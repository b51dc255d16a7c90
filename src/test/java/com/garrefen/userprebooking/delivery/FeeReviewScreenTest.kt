package com.garrefen.userprebooking.delivery

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Text
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.binding4.ItemEstimateFeeRouteStopBinding
import app.binding4.ItemSpecialRequestBinding
import app.prebooking.SortAddressFragment
import app.api.model.ServiceRequest
import app.binding4.InsuranceWarningBinding
import app.bottomsheet.BottomSheetContentDialog
import app.dialog2.BanHourWarningDialog
import app.dialog2.OptionSelectionDialog
import app.dialog2.PremiumInsuranceDialog
import app.dialog2.RecommendTruckServiceDialog
import app.dialog2.SkipValueDeclarationDialog
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.garrefen.library.model.TimeBlock
import com.garrefen.library.model.order.RequestTier
import android.graphics.Rect
import app.booking.viewmodel.DeliveryViewModel
import app.api.OrderService as OrderApi
import app.api.model.SavePlaceBody
import app.gateway.OrderService
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.repository.DataLayerTest
import app.repository.UserOrderRepository
import app.task.AppExecutors
import app.util.NumberFormatter
import backend.StandInServer
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.widget.AhaEditText
import com.garrefen.user.App
import com.garrefen.user.RemoteFlags
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.CreateOrderActivity
import com.garrefen.userprebooking.create.NewOrderActivity
import com.garrefen.userprebooking.create.RecipientInfoActivity
import com.garrefen.userprebooking.create.RecipientInfoActivityV2
import com.garrefen.user.map.LocationOnMapsActivity
import android.view.View
import com.garrefen.userprebooking.draft.CreateFormActivity
import com.garrefen.userprebooking.draft.DraftOrderActivity
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment
import com.garrefen.userprebooking.voucher.VouchersActivity
import flow.DefaultDispatcherProvider
import kotlinx.coroutines.MainScope
import livedata.repository.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Delivery and truck booking on their screens, under App, in the new booking journey (remote flag user_enable_new_booking_journey_v2):
 * a route with its drop-off opens the new order screen on the fee review (EstimateFeeFragment), or on the truck home
 * (TruckHomeFragment) for a truck order, with the services of the place as the home screen leaves them in the cache.
 */
@RunWith(RobolectricTestRunner::class)
class FeeReviewScreenTest {

    companion object {
        private const val JOURNEY = "user_enable_new_booking_journey_v2"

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

    private fun open(phone: String, truck: Boolean, vararg more: RouteStop): FragmentActivity {
        val app = Session.signIn(phone)
        RemoteFlags.set(JOURNEY, """{"value":true,"whitelist":[],"blacklist":[]}""")
        // The home screen loads the services of the place into the app's cache, where the booking screens read them.
        val retrofit = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(app), it.provideGson(), "GarreFen_User", "1") }
        val orders = UserOrderRepository(retrofit.create(OrderApi::class.java), retrofit.create(OrderService::class.java),
            AppExecutors(), (app as App).cacheManager, DefaultDispatcherProvider())
        var loaded = false
        orders.getServiceProviders(GeoLocation(10.78, 106.69), null, true, MainScope()).observeForever { loaded = it.status == Status.SUCCESS }
        DataLayerTest.idleWhile { !loaded }

        val info = NewOrderInfo().apply { routeStops = arrayListOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.78, 106.69, "2 Hai Ba Trung"), *more) }
        val intent = Intent(app, NewOrderActivity::class.java).putExtra("new_order_info", info)
        if (truck) intent.putStringArrayListExtra("extra_delivery_types", arrayListOf("TRUCK"))
        return Screen.start(intent).get() as FragmentActivity
    }

    private fun parcelled(intent: Intent): Intent {
        val parcel = Parcel.obtain().apply { intent.writeToParcel(this, 0); setDataPosition(0) }
        return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    private fun FragmentActivity.page() = supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its rows' texts measured
    fun theFeeOfTheRouteIsReviewedAndTheOrderBooked() {
        val screen = open("0908000214", truck = false)
        assertTrue(screen.page() is EstimateFeeFragment)
        val order = ViewModelProvider(screen)[DeliveryViewModel::class.java].newOrderInfo
        DataLayerTest.idleWhile { order.currentFee == null }
        assertEquals("SGN-BIKE", order.currentService?.id)

        // The footer shows the fee and, the order suggestion back, offers to book.
        val footer = (screen.page() as EstimateFeeFragment).binding
        val fee = order.currentFee!!.let { it.currency + NumberFormatter.formatSmart(it.totalPrice) }
        DataLayerTest.idleWhile { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); footer.labelFour.text != fee }
        assertEquals(fee, footer.labelFour.text.toString())
        assertTrue(footer.submitButton.isEnabled)
        assertFalse(footer.feeInfo.root.isShown) // no stop count warning
        // Its extra services (the backend's round trip and bulky goods) read their own prices.
        val extras = listOf(15_000.0, 10_000.0).map { order.currentFee!!.currency + NumberFormatter.formatSmart(it) }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(extras))
        // A row's price lies clear of its name (the row's views all lay at one spot).
        val price = Screen.allViews(screen.window.decorView).first { (it as? TextView)?.text?.toString() == extras[0] }
        val row = generateSequence(price) { it.parent as? View }.firstNotNullOf { DataBindingUtil.getBinding<ItemSpecialRequestBinding>(it) }
        assertTrue(row.valueText.width > 0 && !Rect.intersects(box(row.valueText), box(price)))
        Screen.screenshot(screen, "fee-review")
        // The package block shows its summary, not its editor, while collapsed (its groups named no view).
        assertFalse(screen.findViewById<android.view.View>(R.id.edt_weight).isShown)
        // Its weight takes one decimal separator: a second one typed is dropped, and the weight stays 2.5.
        val weight = screen.findViewById<AhaEditText>(R.id.edt_weight).binding.editText
        weight.setText("2,5")
        weight.append(",")
        assertEquals("2,5", weight.text.toString())
        assertEquals(2.5, order.packageWeight!!, 0.0)
        // Its route shows the pick-up, then the drop-off.
        val stops = Screen.texts(screen).filter { it == "1 Le Loi" || it == "2 Hai Ba Trung" }
        assertEquals(Screen.texts(screen).toString(), listOf("1 Le Loi", "2 Hai Ba Trung"), stops)
        // A tap, some time after the screen opened (its book button drops taps within 500 ms of the last).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(Screen.click(screen, screen.getString(R.string.confirm_and_book)))
        val userId = Session.account("0908000214").id
        fun booked() = synchronized(StandInServer.store) { StandInServer.store.orders.values.filter { it.user.id == userId } }
        DataLayerTest.idleWhile { booked().isEmpty() }
        assertEquals(listOf("SGN-BIKE"), booked().map { it.service.id })
        assertEquals(2, booked().single().stops.size)
    }

    private fun box(v: View) = IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    @Test
    fun theSortingSheetOfALongerRouteShowsItsMapThenItsStopsThenItsButton() {
        val screen = open("0908000212", truck = false, stop(10.79, 106.68, "3 Vo Van Tan"))
        DataLayerTest.idleWhile { ViewModelProvider(screen)[DeliveryViewModel::class.java].newOrderInfo.currentFee == null }
        // Three stops: the route's arrange button opens the sorting sheet: its map, under it the stops, then the save button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(Screen.click(screen, screen.getString(R.string.arrange_address)))
        Screen.frame(screen)
        val sheet = (screen.page() as EstimateFeeFragment).childFragmentManager.fragments.filterIsInstance<SortAddressFragment>().single().requireView()
        Screen.screenshot(screen, "sort-stops")
        val (map, stops, save) = listOf(R.id.mapContainer, R.id.rvAddress, R.id.btnConfirm).map { box(sheet.findViewById(it)) }
        assertTrue("$map $stops $save", map.height() > 0 && map.bottom <= stops.top && stops.bottom <= save.top && save.bottom <= screen.window.decorView.height)
    }

    @Test
    fun aDropOffIsRemovedByTheControlOfItsRow() {
        val screen = open("0908000213", truck = false, stop(10.79, 106.68, "3 Vo Van Tan"))
        val orders = ViewModelProvider(screen)[DeliveryViewModel::class.java]
        DataLayerTest.idleWhile { orders.newOrderInfo.currentFee == null }
        // With two drop-offs, each row shows its remove control, a picture beside the stop's address.
        val row = (screen.page() as EstimateFeeFragment).binding.feeHeader.tagList.getChildAt(0)
        val remove = DataBindingUtil.getBinding<ItemEstimateFeeRouteStopBinding>(row)!!.imgDot
        assertTrue(remove.isShown && remove.height > 0 && remove.drawable != null)
        remove.performClick()
        assertEquals(listOf("1 Le Loi", "3 Vo Van Tan"), orders.newOrderInfo.routeStops.map { it.address })
    }

    @Test
    fun backClosesTheServiceList() {
        val screen = open("0908000211", truck = false)
        val page = screen.page() as EstimateFeeFragment
        DataLayerTest.idleWhile { ViewModelProvider(screen)[DeliveryViewModel::class.java].newOrderInfo.currentFee == null }
        page.openServiceList()
        Screen.idle()
        val sheet = page.childFragmentManager.findFragmentByTag("DeliveryServiceListFragment") as DeliveryServiceListFragment
        assertTrue(sheet.dialog!!.isShowing)
        (sheet.dialog as androidx.activity.ComponentDialog).onBackPressedDispatcher.onBackPressed()
        Screen.idle()
        assertEquals(null, page.childFragmentManager.findFragmentByTag("DeliveryServiceListFragment"))
    }

    @Test
    fun theOrderFormOfTheMapJourneyBooksTheEstimatedFee() {
        // The new order map hands its priced order to the order form (CreateOrderActivity).
        val app = Session.signIn("0908000216")
        val session = app.getSessionId()
        val orders = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(app), it.provideGson(), "GarreFen_User", "1") }
            .let { UserOrderRepository(it.create(OrderApi::class.java), it.create(OrderService::class.java), AppExecutors(), (app as App).cacheManager, DefaultDispatcherProvider()) }
        val info = NewOrderInfo().apply { routeStops = arrayListOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.78, 106.69, "2 Hai Ba Trung")) }
        orders.getServiceProviders(GeoLocation(10.78, 106.69), null, true, MainScope()).observeForever {
            if (it.status == Status.SUCCESS) info.services = it.data?.toMutableList()
        }
        DataLayerTest.idleWhile { info.services.isNullOrEmpty() }
        orders.orderEstimateFees(info, true, false, 0).observeForever { if (it.status == Status.SUCCESS) info.fees = it.data }
        DataLayerTest.idleWhile { info.fees == null }

        // The intent is parcelled, as on a device: the order's service list stays behind, its service comes as its own extra.
        val sent = Intent(app, CreateOrderActivity::class.java).putExtra("new_order_info", info).putExtra("extra_current_service", info.currentService)
        val controller = Screen.start(parcelled(sent))
        val screen = controller.get() as CreateOrderActivity
        assertEquals(info.currentService!!.id, screen.newOrderInfo.currentService?.id)
        assertTrue(Screen.texts(screen).contains(info.currentFee!!.totalString))

        // The promo row opens the vouchers screen: a code the backend does not know is refused there; the first
        // voucher's use button hands WELCOME20 back (request 127), which the form estimates on the order.
        assertTrue(Screen.click(screen, screen.getString(R.string.promotion_code)))
        val vouchers = shadowOf(screen).nextStartedActivityForResult
        val picker = Screen.start(parcelled(vouchers.intent)).get() as VouchersActivity
        picker.findViewById<EditText>(R.id.edtPromoCode).setText("NOPE")
        assertTrue(Screen.click(picker, picker.getString(R.string.voucher_apply)))
        val refused = picker.findViewById<TextView>(R.id.tvErrorMessage)
        DataLayerTest.idleWhile { !refused.isShown }
        assertEquals("Promo code NOPE does not exist", refused.text.toString())
        assertFalse(picker.isFinishing)
        val list = picker.findViewById<RecyclerView>(R.id.rcvPromoList)
        fun voucherRows() = list.children.filter { list.getChildViewHolder(it).itemViewType == 1 }.toList()
        DataLayerTest.idleWhile { Screen.frame(picker); voucherRows().isEmpty() }
        voucherRows().first().findViewById<View>(R.id.tvApply).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(screen).receiveResult(vouchers.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        DataLayerTest.idleWhile { (screen.newOrderInfo.currentFee?.totalPrice ?: 0.0) >= info.currentFee!!.totalPrice }
        assertTrue(Screen.texts(screen).contains("WELCOME20"))

        // The book button lies within the window (the form scrolls above its bottom bar).
        val book = screen.binding.bookButton
        val at = IntArray(2).also { book.getLocationInWindow(it) }
        assertTrue("${at[1]} + ${book.height} > ${screen.window.decorView.height}", book.height > 0 && at[1] + book.height <= screen.window.decorView.height)
        assertTrue(Screen.click(screen, screen.getString(R.string.bookNowButton)))
        val userId = Session.account("0908000216").id
        DataLayerTest.idleWhile { synchronized(StandInServer.store) { StandInServer.store.orders.values.none { it.user.id == userId } } }
        val booked = synchronized(StandInServer.store) { StandInServer.store.orders.values.single { it.user.id == userId } }
        assertEquals(info.currentService!!.id, booked.service.id)
        assertEquals("WELCOME20", booked.promo)
        // The user is still signed in, on the session of the sign-in (the vouchers list was not refused).
        assertEquals(session, app.getSessionId())
        assertEquals(booked.user, StandInServer.store.userByToken(session))
    }

    @Test
    fun twoDraftsSavedFromTheFeeReviewAreListed() {
        val screen = open("0908000218", truck = false)
        val order = ViewModelProvider(screen)[DeliveryViewModel::class.java].newOrderInfo
        DataLayerTest.idleWhile { order.currentFee == null }
        // The fee review's save icon opens the draft sheet, which names the draft and saves it on the backend; a
        // second sheet saves a second draft (it is not closed by the first one's result).
        val page = screen.page() as EstimateFeeFragment
        val userId = Session.account("0908000218").id
        fun drafts() = synchronized(StandInServer.store) { StandInServer.store.drafts.values.filter { it["user_id"] == userId } }
        for ((count, name) in listOf("Weekly", "Monthly").withIndex()) {
            assertTrue(page.binding.iconFive.performClick())
            Screen.idle()
            val sheet = page.childFragmentManager.findFragmentByTag("SaveDraftOrderDialog")!!.requireView()
            sheet.findViewById<AhaEditText>(R.id.edtDraftOrderName).setText(name)
            assertTrue(Screen.click(screen, screen.getString(R.string.save)))
            // The saved draft reaches the backend before its answer reaches the sheet: wait for the sheet to close too.
            DataLayerTest.idleWhile { drafts().size == count || page.childFragmentManager.findFragmentByTag("SaveDraftOrderDialog") != null }
        }
        assertEquals(listOf("Weekly", "Monthly"), drafts().map { it["draft_order_note"] })

        // The drafts screen lists both.
        val list = Screen.start(Intent(screen, DraftOrderActivity::class.java)).get() as DraftOrderActivity
        val saved = list.supportFragmentManager.findFragmentById(R.id.layoutDraftOrdersSaved)!!.requireView()
            .findViewById<RecyclerView>(R.id.rcvDraftOrder).adapter!!
        DataLayerTest.idleWhile { saved.itemCount < 2 }
        assertEquals(2, saved.itemCount)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the texts
    fun theDeliveryHomesRowsOpenTheStopDetails() {
        val app = Session.signIn("0908000217")
        assertTrue(app.userApiService.createSavedPlace(SavePlaceBody(name = "Office", address = "9 Cong Hoa, Tan Binh",
            location = listOf(106.66, 10.80))).execute().isSuccessful)
        RemoteFlags.set(JOURNEY, """{"value":true,"whitelist":[],"blacklist":[]}""")
        // A pick-up alone opens the journey's first step, the delivery home.
        val info = NewOrderInfo().apply { routeStops = arrayListOf(stop(10.77, 106.70, "1 Le Loi")) }
        val screen = Screen.start(Intent(app, NewOrderActivity::class.java).putExtra("new_order_info", info)).get() as FragmentActivity
        val home = screen.page() as DeliveryHomeFragment
        Screen.frame(screen)
        Screen.screenshot(screen, "delivery-home")
        // Its app bar holds the toolbar, on top; the content scrolls under it.
        val bar = home.binding
        assertTrue(bar.toolbar.height > 0 && bar.appBar.height >= bar.toolbar.height && bar.scrollView.top >= bar.appBar.bottom)
        // The user's saved place is listed in its section, the backend's voucher banner (its first voucher) is shown,
        // and the drafts' empty state and the promotions' "view all" read their words.
        val texts = Screen.texts(screen)
        assertTrue(texts.toString(), "Office" in texts && texts.any { it.endsWith("WELCOME20") })
        assertTrue(texts.toString(), texts.containsAll(listOf(screen.getString(R.string.no_draft_order), screen.getString(R.string.view_all))))
        // The order it is handed opens no screen by itself.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        // Its sections lie one under another (saved places, then drafts); the drafts' button opens a new order form.
        assertTrue(home.binding.sheetInfo.root.top >= home.binding.sheetStatus.root.bottom)
        assertTrue(Screen.click(screen, screen.getString(R.string.create_form)))
        assertEquals(CreateFormActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        // Its pick-up and drop-off rows open the stop details of their stop.
        val route = home.binding.sheetRoute
        var sent: Intent? = null
        for ((index, row) in listOf(route.infoLayout, route.containerLayout).withIndex()) {
            assertTrue("row $index: ${row.height} px", row.height > 0)
            row.performClick()
            sent = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(RecipientInfoActivityV2::class.java.name, sent.component?.className)
            assertEquals(index, sent.getIntExtra("index", -1))
        }
        // There, the address row opens the map that picks the address.
        val details = Screen.start(parcelled(sent!!)).get()
        Screen.screenshot(details, "stop-details-v2")
        val address = details.findViewById<View>(R.id.layoutAddress)
        assertTrue(address.height > 0)
        address.performClick()
        assertEquals(LocationOnMapsActivity::class.java.name, shadowOf(details).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun theDeliveryHomesTitleAndSubtitleShowInTheirViews() {
        val context = android.view.ContextThemeWrapper(org.robolectric.RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val home = app.binding4.DeliveryHomeBinding.inflate(android.view.LayoutInflater.from(context), null, false)
        home.titleText.text = "Deliver"
        home.subtitleText.text = "1 Le Loi"
        assertEquals("Deliver", home.root.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("1 Le Loi", home.root.findViewById<TextView>(R.id.tvSubTitle).text.toString())
    }

    @Test
    fun theFeeReviewsDialogsReportToTheirCallerAndCloseWhenRebuiltWithoutIt() {
        val screen = open("0908000231", truck = false)
        DataLayerTest.idleWhile { ViewModelProvider(screen)[DeliveryViewModel::class.java].newOrderInfo.currentFee == null }
        val page = screen.page() as EstimateFeeFragment
        // The value declaration warning hands the user's choice, skip (false) or cancel (true), to who showed it.
        val choices = ArrayList<Boolean>()
        for (button in listOf(InsuranceWarningBinding::skipBtn, InsuranceWarningBinding::cancelBtn)) {
            val warning = SkipValueDeclarationDialog().apply { resultCallback = { choices += it } }
            warning.show(page.childFragmentManager, "SkipValueDeclarationDialog")
            Screen.idle()
            button(DataBindingUtil.getBinding<InsuranceWarningBinding>(warning.requireView())!!).performClick()
            Screen.idle()
        }
        assertEquals(listOf(false, true), choices)

        // An option picker and the premium insurance sheet are open as the screen is rebuilt (a rotation): rebuilt
        // without their request and callbacks, they are closed, and the picker opens again.
        OptionSelectionDialog.show(page.childFragmentManager, ServiceRequest().apply { options = listOf(RequestTier(code = "PHOTO")) }, null) {}
        PremiumInsuranceDialog.newInstance("https://example.com/premium", "Premium") {}.show(page.childFragmentManager, "PremiumInsuranceDialog")
        Screen.idle()
        screen.recreate()
        Screen.idle()
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as FragmentActivity
        val open = again.page()!!.childFragmentManager.fragments.filter { it is OptionSelectionDialog || it is PremiumInsuranceDialog }
        assertEquals(emptyList<Any>(), open)
        assertFalse(OptionSelectionDialog.isShowing())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the texts
    @Config(qualifiers = "w360dp-h780dp") // the whole sheet on screen
    fun theTruckSuggestionInTheBanHourOffersToContinueAndSchedule() {
        val screen = open("0908000232", truck = true)
        val truck = screen.page() as TruckHomeFragment
        DataLayerTest.idleWhile { truck.orderInfo.currentFee == null }
        val current = truck.orderInfo.currentService!!
        val other = truck.orderInfo.services!!.first { it.deliveryType == "TRUCK" && it.id != current.id }
        RecommendTruckServiceDialog.create(TimeBlock(6.0, 21.0), current, other, truck.orderInfo.currentFee, null, {}, {})
            .show(truck.childFragmentManager, "RecommendTruckServiceDialog")
        Screen.frame(screen)
        Screen.screenshot(screen, "recommend-truck-service")
        // The banner says the order can still be booked for later; the left button continues and schedules.
        val texts = Screen.texts(screen)
        assertEquals(texts.toString(), 1, texts.count { it == screen.getString(R.string.you_can_continue_book) })
        assertTrue(texts.toString(), screen.getString(R.string.continue_and_scheduler) in texts)
    }

    @Test
    fun aTruckRouteOpensTheTruckHomeWhichSchedulesInSeconds() {
        val screen = open("0908000215", truck = true)
        val truck = screen.page() as TruckHomeFragment
        val texts = Screen.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf(screen.getString(R.string.title_item_details), screen.getString(R.string.truck_size_and_weight))))
        // The pick-up's vehicles load from the backend, one is picked and priced.
        DataLayerTest.idleWhile { truck.orderInfo.currentFee == null }
        assertEquals("TRUCK", truck.orderInfo.currentService?.deliveryType)
        // Its promotion row opens the vouchers screen.
        truck.onPromotionClicked()
        assertEquals(VouchersActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        // Its route card lists the drop-off, whose row opens the stop details; the stop handed back takes its place.
        Screen.frame(screen)
        assertTrue(Screen.texts(screen).toString(), Screen.click(screen, "2 Hai Ba Trung"))
        val edit = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(RecipientInfoActivity::class.java.name, edit.component?.className)
        val details = Screen.start(parcelled(edit)).get()
        details.findViewById<AhaEditText>(R.id.nameEdit).setText("Binh")
        details.findViewById<View>(R.id.confirmBtn).findViewById<View>(com.garrefen.library.R.id.buttonCard).performClick()
        shadowOf(screen).receiveResult(edit, android.app.Activity.RESULT_OK, shadowOf(details).resultIntent)
        Screen.idle()
        assertEquals(listOf("An", "Binh"), truck.orderInfo.routeStops.map { it.name })

        // The time sheet hands back a date; the order keeps seconds, and a time already past books for now.
        val inAnHour = System.currentTimeMillis() + 3_600_000
        TruckHomeFragment.ScheduleListener(truck).onItemAdded(java.util.Date(inAnHour))
        assertEquals(inAnHour / 1000, truck.orderInfo.time)
        TruckHomeFragment.ScheduleListener(truck).onItemAdded(java.util.Date(inAnHour - 7_200_000))
        assertEquals(0L, truck.orderInfo.time)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the texts
    fun aDetailsSheetWithNoButtonShowsItsContent() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only its content, leaving the positive button to its default.
        BottomSheetContentDialog.create(content = { Text("Distance 4 km") }).show(host.supportFragmentManager, "details")
        Screen.frame(host)
        Screen.screenshot(host, "content-sheet-no-button")
        assertTrue(Screen.texts(host).toString(), "Distance 4 km" in Screen.texts(host))
    }

    @Test
    fun theBanHourSheetsCloseWhenRebuiltWithoutTheirHours() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        BanHourWarningDialog.newInstance(TimeBlock(6.0, 9.0), {}, {}).show(screen.get().supportFragmentManager, "BanHourWarningDialog")
        val truck = ServiceProvider().apply { setIcon_url("https://example.com/truck.png") }
        RecommendTruckServiceDialog.create(TimeBlock(6.0, 9.0), truck, truck, null, null, {}, {})
            .show(screen.get().supportFragmentManager, "RecommendTruckServiceDialog")
        Screen.frame(screen.get())
        assertEquals(Screen.texts(screen.get()).toString(), 2, Screen.texts(screen.get()).count { "06:00 - 09:00" in it })

        // A rotation: rebuilt without their hours, services and callbacks, the sheets close instead of crashing the screen.
        screen.recreate()
        Screen.idle()
        val tags = listOf("BanHourWarningDialog", "RecommendTruckServiceDialog")
        assertEquals(listOf<Any?>(null, null), tags.map { screen.get().supportFragmentManager.findFragmentByTag(it) })
    }
}
