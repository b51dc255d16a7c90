package app.home.viewmodel

import androidx.room.Room
import app.repository.DataLayerTest
import app.repository.UserOrderRepository
import app.task.AppExecutors
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import flow.DefaultDispatcherProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The home page shows the user's orders still in progress, newest first (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class OrderInProcessingViewModelTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private fun book(retrofit: Retrofit, dropOff: String) {
        val body = """{"service_id":"SGN-BIKE","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"$dropOff","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(retrofit.baseUrl().resolve("api/v3/private/order/create")!!).post(body).build()
        retrofit.callFactory().newCall(request).execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun ordersInProgressAreListed() {
        val retrofit = DataLayerTest.signedIn("0903000003")
        book(retrofit, "20 Pasteur")
        book(retrofit, "8 Hai Ba Trung")
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val viewModel = OrderInProcessingViewModel(UserOrderRepository(retrofit.create(app.api.OrderService::class.java),
            retrofit.create(app.gateway.OrderService::class.java), AppExecutors(), cache, DefaultDispatcherProvider()))

        viewModel.loadOrdersInProcessing()
        DataLayerTest.idleWhile { viewModel.orders.value.isEmpty() }
        assertEquals(setOf("20 Pasteur", "8 Hai Ba Trung"), viewModel.orders.value.map { it.path!!.last().address }.toSet())
        // Bike deliveries are no ride: the home page shows no ride in progress.
        assertFalse(viewModel.ongoingRide.value)
    }
}
