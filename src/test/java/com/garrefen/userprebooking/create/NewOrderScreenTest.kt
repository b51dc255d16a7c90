package com.garrefen.userprebooking.create

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.booking.viewmodel.OrderViewModel
import app.repository.DataLayerTest
import app.util.NumberFormatter
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.MainScreenTest
import com.garrefen.user.Session
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment
import com.garrefen.userprebooking.create.compose.ChoosePackageCategoriesFragment
import org.junit.After
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.binding4.FragmentTruckHomeBinding
import app.binding4.ItemEstimateFeeRouteStopBinding
import app.binding4.NewOrderBindingImpl
import app.binding4.PopupTruckVehicleDetailsBinding
import app.binding4.BottomBarBindingImpl
import app.binding4.TruckVehiclePopupBinding
import backend.StandInServer
import com.garrefen.user.Screen
import com.garrefen.userprebooking.R
import com.garrefen.userpostbooking.Booking
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Parcel
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/**
 * The new order screen opens its map home (NewOrderFragment) and inflates it through the prebooking binding mapper;
 * the home's tiles and new order links open it, with its fare alert.
 */
@RunWith(RobolectricTestRunner::class)
// The stop list's rows set precomputed text, which only native graphics measures.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewOrderScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandInServer.start()
        }
    }

    @After
    fun signOut() = Session.signOutAfterLoads()

    @Test
    fun theNewOrderScreenShowsItsBindingWithTheRoutePanel() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Screen.launch(Intent(app, NewOrderActivity::class.java), follow = 0).get() as NewOrderActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment
        assertTrue("$fragment", fragment is NewOrderFragment)

        val binding = DataBindingUtil.getBinding<ViewDataBinding>(fragment!!.requireView())
        assertTrue("$binding", binding is NewOrderBindingImpl)
        assertTrue((binding as NewOrderBindingImpl).routeInfo is BottomBarBindingImpl)
        assertTrue(Screen.texts(activity).contains(app.getString(R.string.add_stop_point)))
        // The route panel lies over the map on a sheet of its own.
        assertTrue(binding.routeInfo.root.background != null)
    }

    private fun stop(lat: Double, lng: Double, address: String) = RouteStop().apply {
        setLocation(GeoLocation(lat, lng)); this.address = address; name = "An"; mobile = "0903000000"
    }

    /** The new order map of a route, as a link or the home hands it over ([types]: the delivery types it asks for). */
    private fun open(phone: String, route: List<RouteStop>, types: ArrayList<String>?): NewOrderActivity {
        val app = Session.signIn(phone)
        val intent = Intent(app, NewOrderActivity::class.java).putExtra("new_order_info", NewOrderInfo().apply { routeStops = ArrayList(route) })
        if (types != null) intent.putStringArrayListExtra("extra_delivery_types", types)
        val activity = Screen.start(intent).get() as NewOrderActivity
        val viewModel = ViewModelProvider(activity)[OrderViewModel::class.java]
        DataLayerTest.idleWhile { Screen.frame(activity); viewModel.orderInfo.value?.currentFee?.polylinePoints == null }
        // Continue enables 1.2 s after the order's last update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    private fun NewOrderActivity.page() = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun aTruckRouteContinuesToTheTruckHomeWhereItIsBooked() {
        val activity = open("0908000112", listOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.78, 106.69, "2 Hai Ba Trung"), stop(10.79, 106.68, "3 Vo Van Tan")), arrayListOf("TRUCK"))
        // The second vehicle of the place is picked from the map's service list (the truck home would take the first).
        val map = ViewModelProvider(activity)[OrderViewModel::class.java].orderInfo
        activity.findViewById<View>(R.id.currentServiceLayout).performClick()
        Screen.idle()
        assertTrue(Screen.click(activity, map.value!!.services!!.single { it.id == "SGN-TRUCK-1000" }.nameBaseOnLocale!!))
        DataLayerTest.idleWhile { Screen.frame(activity); map.value?.currentService?.id != "SGN-TRUCK-1000" || map.value?.currentFee == null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.continueBtnLayout).performClick()
        Screen.idle()
        val truck = activity.page() as TruckHomeFragment
        // The truck home prices the vehicle picked on the map; its service card names it.
        DataLayerTest.idleWhile { Screen.frame(activity); truck.orderInfo.currentService == null || truck.orderInfo.currentFee == null }
        assertEquals("SGN-TRUCK-1000", truck.orderInfo.currentService!!.id)
        val vehicle = truck.orderInfo.currentService!!.nameBaseOnLocale
        DataLayerTest.idleWhile { Screen.frame(activity); vehicle !in Screen.texts(activity) }
        // Its route card lists the pick-up and the drop-off.
        assertTrue(Screen.texts(activity).containsAll(listOf("1 Le Loi", "2 Hai Ba Trung")))
        Screen.screenshot(activity, "truck-home")
        // A drop-off removed on the route card is priced again: the truck home shows the fee of the two stops left.
        val threeStops = truck.orderInfo.currentFee!!.totalPrice
        DataBindingUtil.getBinding<ItemEstimateFeeRouteStopBinding>(DataBindingUtil.getBinding<FragmentTruckHomeBinding>(truck.requireView())!!.lPudo.rvList.getChildAt(1))!!.imgDot.performClick()
        DataLayerTest.idleWhile { Screen.frame(activity); truck.orderInfo.currentFee!!.totalPrice == threeStops }
        val fee = truck.orderInfo.currentFee!!.let { it.currency + NumberFormatter.formatSmart(it.totalPrice) }
        assertTrue(truck.orderInfo.currentFee!!.totalPrice < threeStops && fee in Screen.texts(activity) && "3 Vo Van Tan" !in Screen.texts(activity))
        Screen.screenshot(activity, "truck-home-stop-removed")
        // Its service card opens the vehicle sheet, which lists the place's vehicles; the other one is picked there.
        assertTrue(Screen.click(activity, vehicle!!))
        val van = truck.viewModel.expressServices!!.single { it.id != "SGN-TRUCK-1000" }.nameBaseOnLocale!!
        DataLayerTest.idleWhile { Screen.frame(activity); van !in Screen.texts(activity) }
        Screen.screenshot(activity, "truck-vehicle-sheet")
        assertTrue(activity.getString(R.string.change_vehicle) in Screen.texts(activity))
        // A vehicle's info icon opens its details (the backend's vehicle_info): its box size among them.
        val vans = truck.viewModel.expressServices!!.indexOfFirst { it.nameBaseOnLocale == van }
        val sheet = truck.childFragmentManager.findFragmentByTag("TruckServiceListPopup") as DialogFragment
        DataBindingUtil.getBinding<TruckVehiclePopupBinding>(sheet.requireView())!!.routeList.findViewHolderForAdapterPosition(vans)!!.itemView.findViewById<View>(R.id.ivServiceInfoIcon).performClick()
        DataLayerTest.idleWhile { Screen.frame(activity); truck.viewModel.expressServices!![vans].vehicleInfo!!.dimension !in Screen.texts(activity) }
        Screen.screenshot(activity, "truck-vehicle-details")
        assertTrue(Screen.texts(activity).toString(), truck.viewModel.expressServices!![vans].vehicleInfo!!.dimension in Screen.texts(activity))
        // Its pricing row opens its pricing (and no other section), and closes it again.
        val details = truck.childFragmentManager.findFragmentByTag("TruckVehicleDetailsPopup") as DialogFragment
        val rows = DataBindingUtil.getBinding<PopupTruckVehicleDetailsBinding>(details.requireView())!!
        rows.lnPricingLabel.performClick(); Screen.frame(activity)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(rows.lnPricingDetail, rows.lnBanHourDetail, rows.lnCodDetail).map { it.visibility })
        rows.lnPricingLabel.performClick(); Screen.frame(activity)
        assertEquals(View.GONE, rows.lnPricingDetail.visibility)
        // Its ban-hours row opens the truck's ban hours.
        rows.lnBanHourLabel.performClick(); Screen.frame(activity)
        assertEquals(View.VISIBLE, rows.lnBanHourDetail.visibility)
        assertTrue(Screen.texts(activity).toString(), rows.vehicleInfo!!.truckBanDescription!! in Screen.texts(activity))
        Screen.screenshot(activity, "truck-ban-hours")
        details.dismiss()
        assertTrue(Screen.click(activity, van))
        DataLayerTest.idleWhile { Screen.frame(activity); truck.orderInfo.currentService?.id == "SGN-TRUCK-1000" || van !in Screen.texts(activity) }
        // The order's cards scroll between the toolbar and the fee footer (a footer that filled the window left them no room).
        assertTrue(activity.findViewById<View>(R.id.nsContent).height > 0)
        // Its footer's button opens the order form with the truck order, which books it on the backend.
        assertTrue(Screen.click(activity, activity.getString(R.string.continue_)))
        val sent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(102, sent.requestCode)
        val parcel = Parcel.obtain().apply { sent.intent.writeToParcel(this, 0); setDataPosition(0) }
        val form = Screen.start(Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }).get() as CreateOrderActivity
        assertTrue(Screen.click(form, form.getString(R.string.bookNowButton)))
        val userId = Session.account("0908000112").id
        DataLayerTest.idleWhile { !form.isFinishing }
        val booked = synchronized(StandInServer.store) { StandInServer.store.orders.values.single { it.user.id == userId } }
        assertEquals(truck.orderInfo.currentService!!.id, booked.service.id)
        assertEquals("TRUCK", booked.deliveryType)
        assertEquals(2, booked.stops.size)
        assertEquals(truck.orderInfo.currentFee!!.totalPrice, booked.fee.total.toDouble(), 0.0)
        // The order id goes back to the truck screen, which closes.
        shadowOf(activity).receiveResult(sent.intent, android.app.Activity.RESULT_OK, shadowOf(form).resultIntent)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTruckHomesSizeRowOpensThePackageChooserAndKeepsTheOrder() {
        val activity = open("0908000121", listOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.78, 106.69, "2 Hai Ba Trung")), arrayListOf("TRUCK"))
        activity.findViewById<View>(R.id.continueBtnLayout).performClick()
        Screen.idle()
        val truck = activity.page() as TruckHomeFragment
        DataLayerTest.idleWhile { Screen.frame(activity); truck.orderInfo.currentService == null || truck.orderInfo.currentFee == null }
        val service = truck.orderInfo.currentService!!.id
        // The package card's size row opens the package chooser; the route and the vehicle stay (it reset the order).
        assertTrue(Screen.click(activity, activity.getString(R.string.truck_size_and_weight)))
        assertTrue("${activity.page()}", activity.page() is ChoosePackageCategoriesFragment)
        Screen.screenshot(activity, "truck-size-row-chooser")
        assertEquals(listOf("1 Le Loi", "2 Hai Ba Trung"), truck.orderInfo.routeStops.map { it.address })
        assertEquals(service, truck.orderInfo.currentService?.id)
    }

    @Test
    fun theHomesTileAndNewOrderLinksOpenTheMapWhichOffersTheFareAlertWhereBikesAreInDemand() {
        // Four other senders' bikes wait for a driver in Thao Dien: the backend surges bikes there.
        val thaoDien = """{"address":"5 Thao Dien","lat":10.804,"lng":106.736}"""
        val waiting = (115..118).map { Booking.book(Session.signIn("0908000$it"), pickUp = thaoDien) }
        // Nothing set by the test: the main screen starts as the user starts it, with the config server's values.
        val app = Session.signIn("0908000114")
        val main = MainScreenTest.startLocated(app, null).get() as ClientMainActivity
        // The bike tile opens the new order map of bike services.
        assertTrue(Screen.click(main, "Giao hàng xe máy"))
        DataLayerTest.idleWhile { shadowOf(main).peekNextStartedActivity() == null }
        val bikes = Screen.start(shadowOf(main).nextStartedActivity).get() as NewOrderActivity
        val tiled = ViewModelProvider(bikes)[OrderViewModel::class.java]
        // It is left once its services are loaded: a fetch still running would rewrite the app's service cache under the next map.
        DataLayerTest.idleWhile { Screen.frame(bikes); !tiled.isServiceLoaded }
        assertEquals(setOf("INSTANT"), tiled.orderInfo.value!!.services!!.map { it.deliveryType }.toSet())
        bikes.finish()

        // A new order link with a drop-off (as the places widget sends) opens the map on that route, priced by the backend.
        val sent = Screen.recordSent()
        val alert = app.getString(R.string.price_alert_tool)
        fun link(from: String, lat: Double, lng: Double): NewOrderActivity {
            val before = sent.size
            main.handleIntentUri(Uri.parse("garrefen://new_order?pick_up_address=${Uri.encode(from)}&pick_up_lat=$lat&pick_up_lng=$lng" +
                "&drop_off_address=2%20Hai%20Ba%20Trung&drop_off_lat=10.78&drop_off_lng=106.69"))
            DataLayerTest.idleWhile { sent.size == before }
            val map = Screen.start(sent.last()).get() as NewOrderActivity
            val order = ViewModelProvider(map)[OrderViewModel::class.java].orderInfo
            DataLayerTest.idleWhile { Screen.frame(map); order.value?.currentFee?.let { it.currency + NumberFormatter.formatSmart(it.totalPrice) } !in Screen.texts(map) }
            assertEquals(listOf(from, "2 Hai Ba Trung"), order.value!!.routeStops.map { it.address })
            assertEquals("last booked ${app.getLastBookedServiceId()}", "SGN-BIKE", order.value!!.currentService?.id)
            return map
        }
        // Where no bikes wait the fee is unsurged: no fare alert.
        val quiet = link("10 Nguyen Van Linh", 10.729, 106.719)
        Screen.frame(quiet)
        assertEquals(1.0, ViewModelProvider(quiet)[OrderViewModel::class.java].orderInfo.value!!.currentFee!!.surcharge, 0.0)
        assertTrue(alert !in Screen.texts(quiet))
        quiet.finish()
        // Next to the waiting bikes the fee is surged above the published rate and offers the fare alert.
        val map = link("1 Thao Dien", 10.803, 106.737)
        DataLayerTest.idleWhile { Screen.frame(map); alert !in Screen.texts(map) }
        assertTrue(Screen.texts(map).toString(), alert in Screen.texts(map))
        assertEquals(1.2, ViewModelProvider(map)[OrderViewModel::class.java].orderInfo.value!!.currentFee!!.surcharge, 0.0)
        Screen.screenshot(map, "NewOrderActivity-fare-alert")
        // Its sheet's price history reads the surge there by hour: a time when bikes are cheapest.
        assertTrue(Screen.click(map, alert))
        val sheet = (map.page()!!.childFragmentManager.findFragmentByTag("PriceAlertTool") as DialogFragment).requireView()
        sheet.findViewById<View>(R.id.btnHistory).performClick()
        val cheapest = (0..23).map { app.getString(R.string.history_trend_notice, "%02d:00".format(it)) }
        DataLayerTest.idleWhile { Screen.frame(map); Screen.texts(map).none { it in cheapest } }
        assertTrue(Screen.texts(map).toString(), Screen.texts(map).any { it in cheapest })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screen.screenshot(map, "fare-alert-price-history")
        // Drivers take the waiting bikes.
        waiting.forEach { StandInServer.moveOrder(it, "ACCEPTED") }
    }

    @Test
    fun aBikeRouteWithTwoDropOffsIsPricedAndBookedThroughTheOrderForm() {
        // garrefen://new_order without a delivery type asks for every service of the place.
        val activity = open("0908000113", listOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.78, 106.69, "2 Hai Ba Trung"), stop(10.79, 106.68, "3 Vo Van Tan")), arrayListOf())
        val info = ViewModelProvider(activity)[OrderViewModel::class.java].orderInfo.value!!
        assertEquals(3, info.routeStops.size)
        // Each stop row reads its contact as "<name> • <phone>".
        assertTrue(Screen.texts(activity).toString(), "An • 0903000000" in Screen.texts(activity))
        assertTrue(Screen.texts(activity).contains(info.currentFee!!.let { it.currency + app.util.NumberFormatter.formatSmart(it.totalPrice) }))
        // A stop row holds its marker beside its texts, so the three stops and Continue lie in the window.
        Screen.frame(activity)
        val row = activity.findViewById<RecyclerView>(R.id.routeList).getChildAt(1)
        assertTrue(row.findViewById<View>(R.id.namePhoneTxt).left >= row.findViewById<View>(R.id.indicator_v).right)
        val button = activity.findViewById<View>(R.id.continueBtnLayout)
        assertTrue(button.height > 0 && IntArray(2).also { button.getLocationInWindow(it) }[1] + button.height <= activity.window.decorView.height)
        activity.findViewById<View>(R.id.continueBtnLayout).performClick()
        Screen.idle()
        // The order form, its intent parcelled as on a device, books the order on the backend.
        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CreateOrderActivity::class.java.name, sent.component?.className)
        val parcel = Parcel.obtain().apply { sent.writeToParcel(this, 0); setDataPosition(0) }
        val form = Screen.start(Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }).get() as CreateOrderActivity
        assertTrue(Screen.click(form, form.getString(R.string.bookNowButton)))
        val userId = Session.account("0908000113").id
        DataLayerTest.idleWhile { synchronized(StandInServer.store) { StandInServer.store.orders.values.none { it.user.id == userId } } }
        val booked = synchronized(StandInServer.store) { StandInServer.store.orders.values.single { it.user.id == userId } }
        assertEquals(info.currentService!!.id, booked.service.id)
        assertEquals(3, booked.stops.size)
    }
}
