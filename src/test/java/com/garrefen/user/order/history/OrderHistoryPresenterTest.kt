package com.garrefen.user.order.history

import androidx.room.Room
import app.api.LocationRepository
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
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The orders tab lists the user's orders from the backend (stand-in), through the order list presenter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class OrderHistoryPresenterTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    /** The orders tab as the presenter sees it: what it was last asked to show. */
    private class Screen : OrderHistoryView {
        var shown: List<Order>? = null
        var total = -1
        override fun showOrders(targetOrders: List<Order>?, requestId: Long, totalItemCount: Int) { shown = targetOrders; total = totalItemCount }
        override fun appendOrders(targetOrders: List<Order>?, requestId: Long) {}
        override fun openOrderDetail(order: Order) {}
        override fun onError(error: Throwable): Boolean = false
        override fun onLoadFinished() {}
    }

    private fun book(retrofit: Retrofit, dropOff: String) {
        val body = """{"service_id":"SGN-BIKE","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"$dropOff","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(retrofit.baseUrl().resolve("api/v3/private/order/create")!!).post(body).build()
        retrofit.callFactory().newCall(request).execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun theOrdersTabShowsTheUsersOrders() {
        val retrofit = DataLayerTest.signedIn("0903000124")
        book(retrofit, "20 Pasteur")
        book(retrofit, "8 Hai Ba Trung")
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val executors = AppExecutors()
        val gson = NetworkModule().provideGson()
        val facade = OrderFacade(
            UserRepository(retrofit.create(app.gateway.UserApi::class.java), FavoriteDriverCache(cache), cache, executors),
            LocationRepository(retrofit.create(app.api.MapApi::class.java), executors, cache, gson),
            UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(app.gateway.OrderService::class.java),
                executors, cache, DefaultDispatcherProvider()))
        val screen = Screen()

        OrderHistoryPresenterImpl(facade, screen).loadOrders(OrderHistoryPresenterImpl.PAGE_SIZE, 0, null, 1L)
        DataLayerTest.idleWhile { screen.shown == null }
        assertEquals(setOf("20 Pasteur", "8 Hai Ba Trung"), screen.shown!!.map { it.path!!.last().address }.toSet())
        assertEquals(2, screen.total)
    }
}
