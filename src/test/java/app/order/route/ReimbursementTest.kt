package app.order.route

import androidx.lifecycle.LiveData
import androidx.room.Room
import app.repository.DataLayerTest
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import flow.DefaultDispatcherProvider
import livedata.repository.Status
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

/** The extra fee of a cancelled order is confirmed paid and the order then reads as purchased (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class ReimbursementTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private fun call(retrofit: Retrofit, method: String, path: String, json: String): String {
        val request = Request.Builder().url(retrofit.baseUrl().resolve(path)!!)
            .method(method, json.toRequestBody("application/json".toMediaType())).build()
        return retrofit.callFactory().newCall(request).execute().use { it.body!!.string() }
    }

    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T? {
        live.observeForever { }
        DataLayerTest.idleWhile { !done(live.value) }
        return live.value
    }

    @Test
    fun extraFeeConfirmedOnlyForACancelledOrder() {
        val retrofit = DataLayerTest.signedIn("0903000030")
        val orderId = JSONObject(call(retrofit, "POST", "api/v3/private/order/create",
            """{"service_id":"SGN-BIKE","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},{"address":"20 Pasteur","lat":10.78,"lng":106.71}]}"""))
            .getString("order_id")
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val executors = AppExecutors()
        val viewModel = ReimbursementViewModel(
            UserOrderRepository(retrofit.create(app.api.OrderService::class.java),
                retrofit.create(app.gateway.OrderService::class.java), executors, cache, DefaultDispatcherProvider()),
            UserRepository(retrofit.create(app.gateway.UserApi::class.java), FavoriteDriverCache(cache), cache, executors))
        viewModel.orderId = orderId

        // An order still running has no extra fee to pay.
        val refused = await(viewModel.confirmPaid(orderId, "CASH", listOf("https://img/1.png"))) { it?.status == Status.ERROR || it?.status == Status.SUCCESS }
        assertEquals(Status.ERROR, refused!!.status)

        call(retrofit, "PUT", "api/v3/private/order/cancel", """{"order_id":"$orderId","comment":"Driver is late"}""")
        val paid = await(viewModel.confirmPaid(orderId, "CASH", listOf("https://img/1.png"))) { it?.status == Status.ERROR || it?.status == Status.SUCCESS }
        assertEquals(Status.SUCCESS, paid!!.status)

        // The order read back carries the fee as purchased, so the screen tracks it as a paid one.
        viewModel.loadReimbursement()
        val data = await(viewModel.reimbursementLiveData) { it != null }!!
        assertTrue(data.isPurchased)
        assertEquals("CASH", data.paymentMethod)
        assertEquals("PaymentLogReim", viewModel.resolvePaymentMethod())
    }
}
