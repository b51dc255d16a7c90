package app.order.route

import androidx.room.Room
import app.api.LocationRepository
import app.api.MapApi
import app.injection.NetworkModule
import app.order.extract2.DriverInfoExtractor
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

/** An hourly rental lists the driver it rented, and the driver map finds where that driver is (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class RentalOrderTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun rentedDriverListedAndLocated() {
        val retrofit = DataLayerTest.signedIn("0903000033")
        val body = """{"service_id":"SGN-RENT-4H","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"20 Pasteur","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(retrofit.baseUrl().resolve("api/v3/private/order/create")!!).post(body).build()
        val orderId = retrofit.callFactory().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("order_id") }
        StandInServer.moveOrder(orderId, "ACCEPTED")

        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val executors = AppExecutors()
        val users = UserRepository(retrofit.create(app.gateway.UserApi::class.java), FavoriteDriverCache(cache), cache, executors)
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java),
            retrofit.create(app.gateway.OrderService::class.java), executors, cache, DefaultDispatcherProvider())
        val locations = LocationRepository(retrofit.create(MapApi::class.java), executors, cache, NetworkModule().provideGson())
        val facade = OrderFacade(users, locations, orders)

        val details = OrderDetailViewModel(facade, users, orders)
        details.items.observeForever { }
        details.reloadOrder(orderId)
        DataLayerTest.idleWhile { details.order?.id != orderId }
        val driver = details.order!!.foundDrivers().single()
        assertTrue(details.order!!.isRental)
        assertTrue(details.items.value!!.any { it is DriverInfoExtractor && it.supplierId == driver.supplierId })

        val tracking = TrackingDriverViewModel(facade, orders)
        tracking.orderLive.value = details.order
        tracking.driverLocations.observeForever { }
        tracking.fetchDriverLocations()
        DataLayerTest.idleWhile { tracking.driverLocations.value == null }
        val located = tracking.driverLocations.value!!.single()
        assertEquals(driver.supplierId, located.supplierId)
        assertEquals(10.77, located.lat!!, 1e-6)
    }
}
