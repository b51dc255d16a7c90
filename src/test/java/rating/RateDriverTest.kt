package rating

import androidx.room.Room
import app.api.LocationRepository
import app.api.MapApi
import app.exception.ApiException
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
import com.garrefen.library.model.Rate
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

/** Rate the driver of a delivered order, as the rating dialog sends it (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class RateDriverTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun deliveredOrderIsRatedOnce() {
        val retrofit = DataLayerTest.signedIn("0903000028")
        val body = """{"service_id":"SGN-BIKE","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"20 Pasteur","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(retrofit.baseUrl().resolve("api/v3/private/order/create")!!).post(body).build()
        val orderId = retrofit.callFactory().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("order_id") }
        StandInServer.moveOrder(orderId, "ACCEPTED")
        StandInServer.moveOrder(orderId, "COMPLETED")

        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val executors = AppExecutors()
        val users = UserRepository(retrofit.create(app.gateway.UserApi::class.java), FavoriteDriverCache(cache), cache, executors)
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java),
            retrofit.create(app.gateway.OrderService::class.java), executors, cache, DefaultDispatcherProvider())
        val locations = LocationRepository(retrofit.create(MapApi::class.java), executors, cache, NetworkModule().provideGson())
        val facade = OrderFacade(users, locations, orders)

        val results = ArrayList<Any>()
        val rate = Rate().apply { this.orderId = orderId; rate = 2; suggestions = listOf("Late"); comment = "Arrived late" }
        val callback = object : RequestCallback<Unit>() {
            override fun onSuccess(result: Unit) { results.add("rated") }
            override fun onRequest() {}
            override fun onError(error: Throwable): Boolean { results.add(error); return true }
        }
        facade.rateOrder(rate, callback)
        DataLayerTest.idleWhile { results.isEmpty() }
        assertEquals("rated", results[0])

        // The backend keeps the rating: a second one for the same order is refused.
        facade.rateOrder(rate, callback)
        DataLayerTest.idleWhile { results.size < 2 }
        assertTrue((results[1] as ApiException).errorDetail!!.contains("ORDER_RATED"))
    }
}
