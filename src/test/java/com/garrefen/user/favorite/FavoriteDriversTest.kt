package com.garrefen.user.favorite

import app.api.LocationRepository
import app.api.MapApi
import app.booking.viewmodel.IntercityOrderTest
import app.exception.ApiException
import app.gateway.UserApi
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.api.request.UserRegisterRequest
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
import app.injection.SavedPlacesAdapter
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.FavoriteDriver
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
import org.robolectric.annotation.Config

/** The favourite drivers screen's add, list and remove, through OrderFacade (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = IntercityOrderTest.SignedInApp::class)
class FavoriteDriversTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private class Answer<T> : RequestCallback<T>() {
        var value: Any? = null
        override fun onSuccess(result: T) { value = result ?: Unit }
        override fun onRequest() {}
        override fun onError(error: Throwable): Boolean { value = error; return true }
    }

    private fun <T> call(request: (RequestCallback<T>) -> Unit): Any? =
        Answer<T>().also { request(it); DataLayerTest.idleWhile { it.value == null } }.value

    @Test
    fun aDriverWhoDeliveredIsAddedListedAndRemoved() {
        val session = UserBaseApp.getInstance() as IntercityOrderTest.SignedInApp
        val retrofit = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(session), it.provideGson(), "GarreFen_User", "1") }
        val api = retrofit.create(UserApi::class.java)
        api.registerUser(UserRegisterRequest(email = "", name = "Sender", mobile = "0903000052", country_code = "VN", facebook_id = null,
            google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        session.signedInToken = api.activateUser("vi", UserActivateRequest(StandInServer.sentCode("0903000052")!!, true, "imei", "0903000052", "push")).execute().body()!!.token
        val body = """{"service_id":"SGN-BIKE","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"20 Pasteur","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        val create = Request.Builder().url(retrofit.baseUrl().resolve("api/v3/private/order/create")!!).post(body).build()
        val orderId = retrofit.callFactory().newCall(create).execute().use { JSONObject(it.body!!.string()).getString("order_id") }
        StandInServer.moveOrder(orderId, "ACCEPTED")
        StandInServer.moveOrder(orderId, "COMPLETED")
        val detail = Request.Builder().url(retrofit.baseUrl().resolve("api/v3/private/order/detail/$orderId")!!).build()
        val driverId = retrofit.callFactory().newCall(detail).execute().use { JSONObject(it.body!!.string()).getString("supplier_id") }

        val cache = session.localStore.getCacheManager()
        val executors = AppExecutors()
        val users = UserRepository(api, FavoriteDriverCache(cache), cache, executors)
        val facade = OrderFacade(users, LocationRepository(retrofit.create(MapApi::class.java), executors, cache, NetworkModule().provideGson()),
            UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(app.gateway.OrderService::class.java),
                executors, cache, DefaultDispatcherProvider()))

        // A driver who never delivered for this user can't be added.
        assertTrue((call<Unit> { facade.addFavoriteDriver("84900009999", it) } as ApiException).errorDetail!!.contains("SUPPLIER_NOT_FOUND"))
        assertEquals(Unit, call<Unit> { facade.addFavoriteDriver(driverId, it) })
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(driverId), (call<List<FavoriteDriver>> { facade.fetchFavoriteDrivers(it) } as List<FavoriteDriver>).map { it.id })
        assertEquals(Unit, call<Unit> { facade.removeFavoriteDriver(driverId, it) })
        assertEquals(emptyList<FavoriteDriver>(), call<List<FavoriteDriver>> { facade.fetchFavoriteDrivers(it) })
    }
}
