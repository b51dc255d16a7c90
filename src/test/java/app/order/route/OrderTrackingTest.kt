package app.order.route

import androidx.room.Room
import app.api.LocationRepository
import app.api.MapApi
import app.injection.NetworkModule
import app.order.extract2.OrderStatusExtractor
import app.repository.DataLayerTest
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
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

/** Job 25: the order screen's view model follows a booked order as its driver moves it (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class OrderTrackingTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private fun waitFor(done: () -> Boolean) {
        DataLayerTest.idleWhile { !done() }
    }

    @Test
    fun orderFollowedFromBookingToDelivery() {
        val retrofit = DataLayerTest.signedIn("0903000025")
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
        val locations = LocationRepository(retrofit.create(MapApi::class.java), executors, cache, NetworkModule().provideGson())
        val viewModel = OrderDetailViewModel(OrderFacade(users, locations, orders), users, orders)
        viewModel.items.observeForever { }

        viewModel.reloadOrder(orderId)
        waitFor { viewModel.order?.id == orderId }
        assertEquals(orderId, viewModel.orderId)
        assertTrue(viewModel.items.value!!.isNotEmpty())

        // The driver delivers: the order event reloads the order and the screen shows it finished.
        StandInServer.moveOrder(orderId, "COMPLETED")
        viewModel.onOrderEvent("order_complete", orderId)
        waitFor { viewModel.order?.status == "COMPLETED" }
        assertEquals("COMPLETED", viewModel.order!!.status)
        val first = viewModel.items.value!!.first()
        assertTrue(first is OrderStatusExtractor && first.getStatus() == "COMPLETED")
    }
}
