package app.booking.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.gateway.OrderService
import com.google.gson.Gson
import com.garrefen.library.model.GeoLocation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.api.MapApi
import app.api.LocationRepository
import app.analytics.EventTracker
import app.gateway.UserApi
import app.repository.DataLayerTest
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.order.DraftOrder
import flow.DefaultDispatcherProvider
import livedata.repository.Resource
import livedata.repository.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The fare alert and the drafts: their view models on the app's repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class FareAlertAndDraftsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private val cache: CacheManager by lazy {
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java).allowMainThreadQueries().build()
    }

    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean): T {
        var last: T? = null
        val observer = androidx.lifecycle.Observer<T> { last = it }
        data.observeForever(observer)
        DataLayerTest.idleWhile { last == null || !done(last!!) }
        data.removeObserver(observer)
        return last!!
    }

    private fun <T> answer(data: LiveData<Resource<T>>) = await(data) { it.status != Status.LOADING }

    private fun stop(lat: Double, lng: Double, address: String) = RouteStop().apply {
        this.lat = lat; this.lng = lng; this.address = address; name = "An"; mobile = "0903000000"
    }

    @Test
    fun aFareAlertIsSetListedAndTurnedOff() {
        val retrofit = DataLayerTest.signedIn("0902000020")
        val viewModel = FareAlertViewModel(UserRepository(retrofit.create(UserApi::class.java), FavoriteDriverCache(cache), cache, AppExecutors()))
        val route = listOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.80, 106.66, "9 Cong Hoa"))

        assertEquals(Status.SUCCESS, answer(viewModel.createFareAlert("SGN-BIKE", 5.2, route, isShortAlert = true)).status)
        val alerts = answer(viewModel.loadFareAlerts()).data!!
        assertEquals(listOf("short_time"), alerts.map { it.type })
        assertEquals("9 Cong Hoa", alerts[0].to!!.single().address)

        assertEquals(Status.SUCCESS, answer(viewModel.cancelFareAlert(alerts[0].code)).status)
        assertTrue(answer(viewModel.loadFareAlerts()).data!!.isEmpty())
        // A route without a drop-off is refused by the backend.
        assertEquals(Status.ERROR, answer(viewModel.createFareAlert("SGN-BIKE", 0.0, route.take(1), isShortAlert = false)).status)
    }

    @Test
    fun aDraftIsSavedListedRenamedAndRemoved() {
        val retrofit = DataLayerTest.signedIn("0902000021")
        val executors = AppExecutors()
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(OrderService::class.java),
            executors, cache, DefaultDispatcherProvider())
        val viewModel = DraftOrderViewModel(orders)
        val draft = DraftOrder().apply {
            draftName = "Weekly"; type = "SAVED_DRAFT"
            path = mutableListOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.80, 106.66, "9 Cong Hoa"))
        }

        val saved = answer(viewModel.saveDraft(draft)).data!!
        assertEquals("Weekly", saved.draftName)
        viewModel.loadDrafts().observeForever(viewModel.draftsResult)
        assertEquals(listOf(saved.id), await(viewModel.drafts) { true }.map { it.id })

        assertEquals(Status.SUCCESS, answer(viewModel.renameDraft(saved.id!!, "Monday")).status)
        // Deleting a draft (the list's confirm delete) takes it off the list.
        viewModel.selectOrder(saved).observeForever(viewModel.orderResult)
        assertEquals(saved.id, (await(viewModel.orderValue) { it is DraftOrder } as DraftOrder).id)
        assertTrue(answer(orders.getDraftOrders(null, "SAVED_DRAFT", 0, 20)).data!!.isEmpty())
    }

    @Test
    fun aSavedOrderFormIsSubmittedAndListed() {
        val retrofit = DataLayerTest.signedIn("0902000022")
        val executors = AppExecutors()
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(OrderService::class.java),
            executors, cache, DefaultDispatcherProvider())
        val viewModel = OrderFormViewModel(orders, LocationRepository(retrofit.create(MapApi::class.java), executors, cache, Gson()),
            // Analytics (Firebase, Pinpoint) is not started here: the form's events are kept.
            object : EventTracker {
                val events = mutableListOf<String>()
                override fun trackEvent(category: String, action: String, label: String?, bundle: android.os.Bundle?) { events += action }
            })
        // The form screen observes the submission with its own lifecycle.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }

        viewModel.updateAddress(GeoLocation(10.77, 106.70), "1 Le Loi", isUpdateUI = true)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.updateDetails("Gate 2", "Shop", "0903000000", "Floor 3")
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.submitOrder(owner)
        assertEquals(true, await(viewModel.orderSaved) { true })
        assertEquals(listOf("Shop"), answer(viewModel.loadOrders()).data!!.map { it.name })
    }
}
