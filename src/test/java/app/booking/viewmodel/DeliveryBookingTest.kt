package app.booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.room.Room
import app.api.LocationRepository
import app.api.MapApi
import app.domain.GetPackageSizeDefinitions
import app.domain.OrderSuggestionUseCase
import app.domain.SearchItemDescriptionsUseCase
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

/**
 * Job 14: the fees of a delivery's route are estimated by the backend (stand-in) through DeliveryViewModel,
 * the fee the review screen shows and books with. (Booking itself reads UserBaseApp, which this test app is not.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class DeliveryBookingTest {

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
    fun theRouteIsPricedForEachDeliveryService() {
        val retrofit = DataLayerTest.signedIn("0902000014")
        val executors = AppExecutors()
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java).allowMainThreadQueries().build()
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(OrderService::class.java),
            executors, cache, DefaultDispatcherProvider())
        val bikes = answer(orders.getServiceProviders(GeoLocation(10.77, 106.70), listOf("DELIVERY"), true, MainScope())).data!!
        val viewModel = DeliveryViewModel(orders, LocationRepository(retrofit.create(MapApi::class.java), executors, cache, Gson()),
            UserRepository(retrofit.create(UserApi::class.java), FavoriteDriverCache(cache), cache, executors),
            OrderSuggestionUseCase(cache, orders), GetPackageSizeDefinitions(cache, orders), SearchItemDescriptionsUseCase(orders))
        viewModel.newOrderInfo = NewOrderInfo(routeStops = arrayListOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.80, 106.66, "9 Cong Hoa")),
            services = bikes.toMutableList(), selectedService = 0)

        viewModel.estimateFees(showLoading = false)
        DataLayerTest.idleWhile { viewModel.newOrderInfo.fees == null && !viewModel.isFeesError }
        val fee = viewModel.newOrderInfo.currentFee!!
        // The fee shown is the selected service's, and every delivery service of the route is priced.
        assertEquals(bikes[0].id, fee.serviceId)
        assertTrue(fee.totalPrice > 0)
        assertTrue(viewModel.newOrderInfo.fees!!.map { it.serviceId }.containsAll(bikes.map { it.id }))
    }
}
