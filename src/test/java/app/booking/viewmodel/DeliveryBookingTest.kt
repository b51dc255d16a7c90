package app.booking.viewmodel

import androidx.lifecycle.LiveData
import app.api.LocationRepository
import app.api.MapApi
import app.domain.GetPackageSizeDefinitions
import app.domain.OrderSuggestionUseCase
import app.domain.SearchItemDescriptionsUseCase
import app.domain.ServiceProviderListUseCase
import app.gateway.OrderService
import app.gateway.UserApi
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.repository.DataLayerTest
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.task.RequestCallback
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.api.response.CreateOrderResponse
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.UserRegisterRequest
import com.google.gson.Gson
import flow.DefaultDispatcherProvider
import kotlinx.coroutines.MainScope
import livedata.repository.Resource
import livedata.repository.Status
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * A delivery order on the backend (stand-in): the new order screen's services and fees come through OrderViewModel
 * and the chosen service becomes the order's; the review screen's fee comes through DeliveryViewModel and the
 * order is booked at it, as CreateOrderActivity books it (the order repository's createOrder).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IntercityOrderTest.SignedInApp::class)
class DeliveryBookingTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private fun <T> answer(data: LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        data.observeForever { last = it }
        DataLayerTest.idleWhile { last == null || last!!.status == Status.LOADING }
        return last!!
    }

    private fun stop(lat: Double, lng: Double, address: String) = RouteStop().apply {
        this.lat = lat; this.lng = lng; this.address = address; name = "An"; mobile = "0903000000"
    }

    private fun route() = arrayListOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.80, 106.66, "9 Cong Hoa"))

    private fun signedIn(phone: String): Retrofit {
        val session = UserBaseApp.getInstance() as IntercityOrderTest.SignedInApp
        val retrofit = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(session), it.provideGson(), "GarreFen_User", "1") }
        val users = retrofit.create(UserApi::class.java)
        users.registerUser(UserRegisterRequest(email = "", name = "Sender", mobile = phone, country_code = "VN", facebook_id = null,
            google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        session.signedInToken = users.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push")).execute().body()!!.token
        return retrofit
    }

    private class Repositories(retrofit: Retrofit) {
        val executors = AppExecutors()
        val cache = (UserBaseApp.getInstance() as IntercityOrderTest.SignedInApp).localStore.getCacheManager()
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(OrderService::class.java),
            executors, cache, DefaultDispatcherProvider())
        val locations = LocationRepository(retrofit.create(MapApi::class.java), executors, cache, Gson())
        val users = UserRepository(retrofit.create(UserApi::class.java), FavoriteDriverCache(cache), cache, executors)
    }

    @Test
    fun servicesOfThePickUpAreListedPricedAndChosen() {
        val r = Repositories(signedIn("0902000011"))
        val viewModel = OrderViewModel(r.orders, r.locations, r.users, ServiceProviderListUseCase(r.orders, r.cache))
        viewModel.orderInfo.value = NewOrderInfo(routeStops = route())
        viewModel.serviceTypes = listOf("INSTANT")

        viewModel.observeServiceProviders(GeoLocation(10.77, 106.70))
        DataLayerTest.idleWhile { viewModel.orderInfo.value?.fees == null }
        val order = viewModel.orderInfo.value!!
        val services = order.services!!.map { it.id }
        assertEquals(listOf("SGN-BIKE", "SGN-EXPRESS"), services)
        // The route is priced for the pick-up's services.
        assertTrue(order.fees!!.any { it.serviceId == "SGN-BIKE" && it.totalPrice > 0 })

        // The service list's choice, as ServiceListFragment makes it.
        order.selectedService = 1
        order.clearDataIfNeed()
        viewModel.updateOrderInfo(order)
        assertEquals("SGN-EXPRESS", viewModel.orderInfo.value!!.currentService!!.id)
    }

    @Test
    fun theEstimatedDeliveryIsBookedAtItsFee() {
        val r = Repositories(signedIn("0902000014"))
        val bikes = answer(r.orders.getServiceProviders(GeoLocation(10.77, 106.70), listOf("INSTANT"), true, MainScope())).data!!
        val viewModel = DeliveryViewModel(r.orders, r.locations, r.users, OrderSuggestionUseCase(r.cache, r.orders),
            GetPackageSizeDefinitions(r.cache, r.orders), SearchItemDescriptionsUseCase(r.orders))
        viewModel.newOrderInfo = NewOrderInfo(routeStops = route(), services = bikes.toMutableList(), selectedService = 0)

        viewModel.estimateFees(showLoading = false)
        DataLayerTest.idleWhile { viewModel.newOrderInfo.fees == null && !viewModel.isFeesError }
        val fee = viewModel.newOrderInfo.currentFee!!
        assertEquals(bikes[0].id, fee.serviceId)
        assertTrue(fee.totalPrice > 0)

        var booked: Any? = null
        r.orders.createOrder(viewModel.newOrderInfo, object : RequestCallback<CreateOrderResponse>() {
            override fun onSuccess(result: CreateOrderResponse) { booked = result }
            override fun onRequest() {}
            override fun onError(error: Throwable): Boolean { booked = error; return true }
        })
        DataLayerTest.idleWhile { booked == null }
        val order = (booked as? CreateOrderResponse ?: throw AssertionError("not booked: $booked")).order!!
        assertEquals(bikes[0].id, order.serviceId)
        assertEquals(fee.totalPrice, order.totalPrice, 0.5)
    }

    @Test
    fun theSameDayHoursAreAskedWithEachStopsAddressSourceAndLevel() {
        var sent: com.google.gson.JsonObject? = null
        val retrofit = signedIn("0902000016").let { it.newBuilder().client((it.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("sameday-hour-suggest"))
                sent = Gson().fromJson(Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8(), com.google.gson.JsonObject::class.java)
            chain.proceed(chain.request())
        }.build()).build() }
        val r = Repositories(retrofit)
        val bikes = answer(r.orders.getServiceProviders(GeoLocation(10.77, 106.70), listOf("INSTANT"), true, MainScope())).data!!
        val viewModel = DeliveryViewModel(r.orders, r.locations, r.users, OrderSuggestionUseCase(r.cache, r.orders),
            GetPackageSizeDefinitions(r.cache, r.orders), SearchItemDescriptionsUseCase(r.orders))
        val route = route().onEach { it.addressSource = "SEARCH"; it.level = "2" }
        viewModel.newOrderInfo = NewOrderInfo(routeStops = route, services = bikes.toMutableList(), selectedService = 0)

        assertTrue(answer(viewModel.getSameDayScheduleFlow()).data!!.isNotEmpty())
        val stop = sent!!.getAsJsonArray("path")[0].asJsonObject
        assertEquals("SEARCH", stop.get("adr_source")?.asString)
        assertEquals("2", stop.get("level")?.asString)
    }
}
