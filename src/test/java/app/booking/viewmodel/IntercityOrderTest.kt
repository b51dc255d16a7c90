package app.booking.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.api.LocationRepository
import app.api.MapApi
import app.config2.ServerConfig
import app.config3.AppConfig
import app.domain.ServiceProviderListUseCase
import app.gateway.OrderService
import app.gateway.UserApi
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.repository.DataLayerTest
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.UserRegisterRequest
import com.google.gson.Gson
import flow.DefaultDispatcherProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import livedata.repository.Resource
import livedata.repository.Status
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An intercity order estimated and booked by the backend (stand-in) through IntercityViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IntercityOrderTest.SignedInApp::class)
class IntercityOrderTest {

    /** The user app as the view model reads it (UserBaseApp), signed in, without the SDKs App starts. */
    class SignedInApp : UserBaseApp() {
        var signedInToken: String? = null
        private val executors = AppExecutors()
        private val cache by lazy { Room.inMemoryDatabaseBuilder(this, CacheManager::class.java).allowMainThreadQueries().build() }
        override fun onCreate() {
            ServerConfig.init("GarreFen_User").setApiUrl(AppConfig.getInstance().apiUrl()).setDomainUrl(AppConfig.getInstance().domainUrl())
        }
        override fun onTerminate() {}
        override val localStore get() = FavoriteDriverCache(cache)
        override val orderFacade: OrderFacade get() = throw UnsupportedOperationException()
        override val apiService: UserApi get() = throw UnsupportedOperationException()
        override fun getSessionToken(): String? = signedInToken
        override fun getExecutors() = executors
        override fun getAppName() = "GarreFen_User"
        override fun getPackageId() = "garrefen"
        override fun getVersionCode() = 1
        override fun getVersionName() = "1"
        override fun onLaunch(context: Context?, extraFlags: Int) {}
        override fun openLoginScreen(context: Context?, openRegister: Boolean, refreshTokenFailed: Boolean, flag: Int) {}
    }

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
        setLocation(GeoLocation(lat, lng)); this.address = address; name = "An"; mobile = "0903000000"
    }

    @Test
    fun anIntercityOrderIsEstimatedThenBooked() {
        val session = UserBaseApp.getInstance() as SignedInApp
        val retrofit = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(session), it.provideGson(), "GarreFen_User", "1") }
        val users = retrofit.create(UserApi::class.java)
        users.registerUser(UserRegisterRequest(email = "", name = "Sender", mobile = "0902000017", country_code = "VN", facebook_id = null,
            google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        session.signedInToken = users.activateUser("vi", UserActivateRequest(StandInServer.sentCode("0902000017")!!, true, "imei", "0902000017", "push")).execute().body()!!.token
        val executors = AppExecutors()
        val cache = session.localStore.getCacheManager()
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(OrderService::class.java),
            executors, cache, DefaultDispatcherProvider())
        val userRepository = UserRepository(users, FavoriteDriverCache(cache), cache, executors)
        val viewModel = IntercityViewModel(LocationRepository(retrofit.create(MapApi::class.java), executors, cache, Gson()),
            userRepository, orders, ServiceProviderListUseCase(orders, cache),
            object : image.crop.ImageCropper { override suspend fun cropImage(source: android.net.Uri): String? = null })
        val intercity = answer(orders.getServiceProviders(GeoLocation(10.77, 106.70), listOf("NATIONWIDE"), true, MainScope())).data!!.single()
        // The order as the confirm page holds it: Ho Chi Minh City to Ha Noi, one 5 kg box.
        viewModel.loadOrder(Order().apply {
            provider = intercity
            path = mutableListOf(stop(10.77, 106.70, "1 Le Loi, HCMC"), stop(21.03, 105.85, "1 Trang Tien, Ha Noi"))
            packageDetail = arrayListOf(ItemDescription(text = "Books", length = 30f, width = 20f, height = 20f, weight = 5f, quantity = 1))
        }, isViewPackageInfo = true)

        // The screen hands over the user's payment methods; the default one is picked and the order estimated.
        viewModel.payments = answer(userRepository.getPayments("order")).data!!.data
        viewModel.setPayment()
        DataLayerTest.idleWhile { viewModel.estimateStateFlow.value.fee == null }
        // 30,000 base, the distance, and 5,000 per kg above 2 kg.
        assertTrue(viewModel.estimateStateFlow.value.fee!!.totalPrice!! > 45_000)

        var booked: String? = null
        MainScope().launch { booked = viewModel.uiEventsFlow.filterIsInstance<IntercityEvent.OrderCreatedEvent>().first().orderId }
        viewModel.createOrder()
        DataLayerTest.idleWhile { booked == null }
        assertTrue(booked!!.isNotEmpty())
    }
}
