package app.home

import android.os.Looper
import androidx.room.Room
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.repository.DataLayerTest
import app.repository.UserOrderRepository
import app.task.AppExecutors
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.api.request.UserRegisterRequest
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
import org.robolectric.Shadows.shadowOf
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

    private fun signedIn(phone: String): Retrofit {
        val retrofit = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(DataLayerTest.app()), it.provideGson(), "GarreFen_User", "1") }
        val api = retrofit.create(app.gateway.UserApi::class.java)
        api.registerUser(UserRegisterRequest(email = "", name = "Sender", mobile = phone, country_code = "VN", facebook_id = null,
            google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        val session = api.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push")).execute().body()!!
        DataLayerTest.app().token = session.token
        return retrofit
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
        val end = System.currentTimeMillis() + 10_000
        while (!answered && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        orders.removeObserver(observer)
        return orders.value?.map { it.path!!.last().address!! }
    }

    @Test
    fun ordersAreFoundByAWordOfTheirAddresses() {
        val retrofit = signedIn("0903000024")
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
