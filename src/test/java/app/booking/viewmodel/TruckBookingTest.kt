package app.booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.api.LocationRepository
import app.api.MapApi
import app.domain.GetOrderBillableWeightUseCase
import app.domain.SearchItemDescriptionsUseCase
import app.domain.ServiceProviderListUseCase
import app.domain.TrendingItemDescriptionsUseCase
import app.gateway.OrderService
import app.gateway.UserApi
import app.repository.DataLayerTest
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.google.gson.Gson
import flow.DefaultDispatcherProvider
import kotlinx.coroutines.MainScope
import livedata.repository.Resource
import livedata.repository.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import okhttp3.OkHttpClient
import okio.Buffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** A truck order's vehicles are priced by the backend (stand-in) through TruckViewModel, again when a stop is removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class TruckBookingTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private fun <T> answer(data: LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        val observer = androidx.lifecycle.Observer<Resource<T>> { last = it }
        data.observeForever(observer)
        DataLayerTest.idleWhile { last == null || last!!.status == Status.LOADING }
        data.removeObserver(observer)
        return last!!
    }

    private fun stop(lat: Double, lng: Double, address: String) = RouteStop().apply {
        this.lat = lat; this.lng = lng; this.address = address; name = "An"; mobile = "0903000000"
    }

    @Test
    fun theTruckOrderIsPricedForEachVehicle() {
        // A route through "5 Truong Chinh" is sent for its fee only once `late` opens: an older route's answer that lands late.
        val late = CountDownLatch(1)
        val lateAsked = AtomicBoolean()
        val retrofit = DataLayerTest.signedIn("0902000015").let { r ->
            r.newBuilder().client((r.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
                if ("5 Truong Chinh" in Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()) {
                    lateAsked.set(true); late.await(10, TimeUnit.SECONDS)
                }
                chain.proceed(chain.request())
            }.build()).build()
        }
        val executors = AppExecutors()
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java).allowMainThreadQueries().build()
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(OrderService::class.java),
            executors, cache, DefaultDispatcherProvider())
        val pickUp = GeoLocation(10.77, 106.70)
        val trucks = answer(orders.getServiceProviders(pickUp, listOf("TRUCK"), true, MainScope())).data!!
        // The truck screen is restored with its route: the view model takes the saved order as it is.
        val order = NewOrderInfo(routeStops = arrayListOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.80, 106.66, "9 Cong Hoa")))
        val viewModel = TruckViewModel(orders, LocationRepository(retrofit.create(MapApi::class.java), executors, cache, Gson()),
            UserRepository(retrofit.create(UserApi::class.java), FavoriteDriverCache(cache), cache, executors),
            ServiceProviderListUseCase(orders, cache), TrendingItemDescriptionsUseCase(orders), SearchItemDescriptionsUseCase(orders),
            GetOrderBillableWeightUseCase(orders), SavedStateHandle(mapOf("newOrderInfo" to order, "newOrderInfo.services" to trucks)))

        viewModel.fetchFees()
        DataLayerTest.idleWhile { viewModel.orderInfo.fees == null && !viewModel.feeError }

        val fees = viewModel.orderInfo.fees!!
        assertEquals(trucks.map { it.id }, fees.map { it.serviceId })
        assertTrue(fees.all { it.totalPrice > 0 })
        // The bigger truck costs more for the same route.
        assertTrue(fees.last().totalPrice > fees.first().totalPrice)

        // A third stop is added and removed again, as the truck home removes it, while its fee is on the way: the answer
        // of the three stops, landing after the two stops' one, is not applied (it brought the three stops' fee back).
        val twoStops = viewModel.orderInfo.currentFee!!.totalPrice
        viewModel.orderInfo.routeStops.add(stop(10.82, 106.63, "5 Truong Chinh"))
        viewModel.fetchFees()
        DataLayerTest.idleWhile { !lateAsked.get() }
        viewModel.removeRouteStop(2)
        viewModel.applyOrderInfo()
        DataLayerTest.idleWhile { viewModel.orderInfo.fees === fees }
        late.countDown()
        val end = System.currentTimeMillis() + 1_000
        DataLayerTest.idleWhile { System.currentTimeMillis() < end }
        assertEquals(twoStops, viewModel.orderInfo.currentFee!!.totalPrice, 0.0)
    }
}
