package app.order.route

import android.content.Intent
import androidx.room.Room
import app.api.LocationRepository
import app.api.MapApi
import app.injection.NetworkModule
import app.repository.DataLayerTest
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.task.RequestCallback
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.Order
import com.garrefen.library.model.payment.Payment
import flow.DefaultDispatcherProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The drop-off of a booked order moved to a new address through OrderEditViewModel (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class ChangeDropOffTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private fun waitFor(done: () -> Boolean) {
        DataLayerTest.idleWhile { !done() }
    }

    private fun load(facade: OrderFacade, id: String): Order {
        var loaded: Order? = null
        facade.getOrder(id, null, false, object : RequestCallback<Order>() {
            override fun onSuccess(result: Order) { loaded = result }
            override fun onRequest() {}
        })
        waitFor { loaded != null }
        return loaded!!
    }

    /** Books a two-stop order for a new sender and opens it in the edit view model. */
    private fun editing(phone: String): Triple<OrderFacade, OrderEditViewModel, String> {
        val retrofit = DataLayerTest.signedIn(phone)
        val body = """{"service_id":"SGN-BIKE","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"20 Pasteur","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(retrofit.baseUrl().resolve("api/v3/private/order/create")!!).post(body).build()
        val orderId = retrofit.callFactory().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("order_id") }

        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val executors = AppExecutors()
        val users = UserRepository(retrofit.create(app.gateway.UserApi::class.java), FavoriteDriverCache(cache), cache, executors)
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java),
            retrofit.create(app.gateway.OrderService::class.java), executors, cache, DefaultDispatcherProvider())
        val facade = OrderFacade(users, LocationRepository(retrofit.create(MapApi::class.java), executors, cache, NetworkModule().provideGson()), orders)
        val viewModel = OrderEditViewModel(facade, orders)
        viewModel.updateSuccess.observeForever { }
        viewModel.order = load(facade, orderId)
        return Triple(facade, viewModel, orderId)
    }

    @Test
    fun dropOffMovedToThePickedAddress() {
        val (facade, viewModel, orderId) = editing("0903000026")
        // The sheet picks the drop-off, then the address search hands back the new place.
        viewModel.selectStop(0)
        viewModel.selectedPayment.set(Payment(code = "cash"))
        val picked = GeoAddress().apply {
            formattedAddress = "8 Hai Ba Trung"
            geoLocation = GeoLocation(10.776, 106.703)
        }
        viewModel.onLocationResult(Intent().putExtra("address", picked))
        viewModel.submit()
        waitFor { viewModel.updateSuccess.value == true }
        assertEquals(true, viewModel.updateSuccess.value)

        val changed = load(facade, orderId).path!!.last()
        assertEquals("8 Hai Ba Trung", changed.address)
        assertTrue(changed.isEditedAddress)
    }

    @Test
    fun estimateWithoutDestinationKeepsTheFirstStop() {
        val (_, viewModel, _) = editing("0903000041")
        var failed = false
        viewModel.error.observeForever { failed = true }
        viewModel.order!!.provider!!.isRequire_to = false
        viewModel.selectPayment(Payment(code = "cash"))
        waitFor { viewModel.feeDetail != null || failed }
        assertEquals(listOf("1 Ham Nghi", "20 Pasteur"), viewModel.routeStops.map { it.address })
    }
}
