package com.garrefen.userpostbooking.cancel

import androidx.lifecycle.LiveData
import androidx.room.Room
import app.api.MapApi
import app.exception.ApiException
import app.injection.NetworkModule
import app.repository.DataLayerTest
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.Order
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
import retrofit2.Retrofit
import app.api.LocationRepository

/** Job 27: cancel a booked order with a reason from the backend's list (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class CancelOrderTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private fun book(retrofit: Retrofit): String {
        val body = """{"service_id":"SGN-BIKE","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"20 Pasteur","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(retrofit.baseUrl().resolve("api/v3/private/order/create")!!).post(body).build()
        return retrofit.callFactory().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("order_id") }
    }

    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T? {
        live.observeForever { }
        DataLayerTest.idleWhile { !done(live.value) }
        return live.value
    }

    @Test
    fun cancelWithAListedReasonThenNoSecondCancel() {
        val retrofit = DataLayerTest.signedIn("0903000027")
        val orderId = book(retrofit)
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val executors = AppExecutors()
        val users = UserRepository(retrofit.create(app.gateway.UserApi::class.java), FavoriteDriverCache(cache), cache, executors)
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java),
            retrofit.create(app.gateway.OrderService::class.java), executors, cache, DefaultDispatcherProvider())
        val locations = LocationRepository(retrofit.create(MapApi::class.java), executors, cache, NetworkModule().provideGson())
        val viewModel = CancelOrderViewModel(users, OrderFacade(users, locations, orders))
        viewModel.order = Order().apply { id = orderId; status = "ASSIGNING" }

        // The screen lists the backend's cancel reasons for the order.
        val reasons = await(viewModel.fetchReasons()) { !it.isNullOrEmpty() }!!
        assertEquals(listOf("CANCEL_1", "CANCEL_2", "CANCEL_3"), reasons.map { it.code })

        viewModel.cancelOrder(reasons[2], reBroadcast = false, reUseOrder = false)
        assertEquals(Pair(false, false), await(viewModel.resultLiveData) { it != null })

        // The backend now holds the order as cancelled: cancelling again is refused.
        viewModel.cancelOrder(reasons[2], reBroadcast = false, reUseOrder = false)
        val error = await(viewModel.errorLiveData) { it != null }
        assertTrue(error is ApiException && error.errorDetail!!.contains("CANCELLED"))
    }
}
