package app.home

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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** Job 24: searching the user's orders by a word of an address, page by page (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class OrderSearchViewModelTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    /** Books an order the way the booking screen's request does (through the same HTTP client). */
    private fun book(retrofit: Retrofit, dropOff: String) {
        val body = """{"service_id":"SGN-BIKE","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"$dropOff","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(retrofit.baseUrl().resolve("api/v3/private/order/create")!!).post(body).build()
        retrofit.callFactory().newCall(request).execute().use { assertEquals(200, it.code) }
    }

    private fun OrderSearchViewModel.search(keyword: String?): List<String>? {
        var answered = false
        val observer = androidx.lifecycle.Observer<List<com.garrefen.library.model.Order>?> { answered = true }
        orders.observeForever(observer)
        answered = false
        setKeyword(keyword)
        loadOrders()
        DataLayerTest.idleWhile { !answered }
        orders.removeObserver(observer)
        return orders.value?.map { it.path!!.last().address!! }
    }

    @Test
    fun ordersAreFoundByAWordOfTheirAddresses() {
        val retrofit = DataLayerTest.signedIn("0903000024")
        book(retrofit, "20 Pasteur")
        book(retrofit, "8 Hai Ba Trung")
        book(retrofit, "40 Pasteur")
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val executors = AppExecutors()
        val repository = UserOrderRepository(retrofit.create(app.api.OrderService::class.java),
            retrofit.create(app.gateway.OrderService::class.java), executors, cache, DefaultDispatcherProvider())
        val viewModel = OrderSearchViewModel(repository)

        assertEquals(listOf("20 Pasteur", "40 Pasteur"), viewModel.search("pasteur")!!.sorted())
        assertEquals(2, viewModel.total.value)
        assertEquals(emptyList<String>(), viewModel.search("nowhere"))
    }
}
