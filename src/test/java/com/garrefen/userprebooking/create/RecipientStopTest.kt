package com.garrefen.userprebooking.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import app.api.LocationRepository
import app.api.MapApi
import app.booking.viewmodel.DeliveryViewModel
import app.config2.ServerConfig
import app.config3.AppConfig
import app.gateway.DataGateway
import app.gateway.PartnerChildApi
import app.gateway.UserApi
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.repository.EmployeeRepository
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.library.widget.AhaEditText
import com.garrefen.userprebooking.R
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.UserRegisterRequest
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.TestActivityComponents
import dagger.hilt.internal.GeneratedComponentManager
import flow.DefaultDispatcherProvider
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RecipientStopTest.StopApp::class)
/** Job 12: a drop-off stop's recipient is entered on the stop details screens and handed back to the order. */
class RecipientStopTest {
    /** The user app (UserBaseApp) signed in on the backend stand-in, whose activity component fills the two stop screens. */
    class StopApp : UserBaseApp(), GeneratedComponentManager<Any> {
        var sessionToken: String? = null
        private val executors = AppExecutors()
        val cache by lazy { Room.inMemoryDatabaseBuilder(this, CacheManager::class.java).allowMainThreadQueries().build() }
        lateinit var gateway: DataGateway
        lateinit var delivery: () -> DeliveryViewModel
        override fun onCreate() {
            ServerConfig.init("GarreFen_User").setApiUrl(AppConfig.getInstance().apiUrl()).setDomainUrl(AppConfig.getInstance().domainUrl())
            app.analytics.AnalyticsManager.init3(this).init2(this)
        }
        override fun onTerminate() {}
        override fun isAppsFlyerEnabled() = false
        override val localStore get() = FavoriteDriverCache(cache)
        override val pushManager: OrderFacade get() = throw UnsupportedOperationException()
        override val apiService: UserApi get() = throw UnsupportedOperationException()
        override fun getDeviceName(): String? = sessionToken
        override fun getExecutors() = executors
        override fun getAppName() = "GarreFen_User"
        override fun getPackageId() = "garrefen"
        override fun getVersionCode() = 1
        override fun getVersionName() = "1"
        override fun onLaunch(context: Context?, extraFlags: Int) {}
        override fun openLoginScreen(context: Context?, openRegister: Boolean, refreshTokenFailed: Boolean, flag: Int) {}

        private val vmComponent = object : dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
                mapOf(DeliveryViewModel::class.java to javax.inject.Provider<ViewModel> { delivery() })
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
        private val builder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build() = vmComponent
        }
        private val activityComponent = object : ActivityComponent, dagger.hilt.internal.GeneratedComponent,
            RecipientInfoActivityV2Injector, RecipientInfoActivityInjector, DefaultViewModelFactories.ActivityEntryPoint {
            override fun getHiltInternalFactoryFactory() =
                dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapOf<Class<*>, Boolean>(DeliveryViewModel::class.java to true), builder)
            override fun inject(activity: RecipientInfoActivityV2) = RecipientInfoActivityV2FieldInjector.inject(activity, gateway)
            override fun inject(activity: RecipientInfoActivity) = RecipientInfoActivityFieldInjector.inject(activity, gateway)
        }
        private val singleton = TestActivityComponents(activityComponent)
        override fun generatedComponent(): Any = singleton
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    /** Signs [phone] in on the stand-in and gives the screens their gateway and order view model. */
    private fun signIn(phone: String): StopApp {
        val stopApp = UserBaseApp.getInstance() as StopApp
        val retrofit = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(stopApp), it.provideGson(), "GarreFen_User", "1") }
        val users = retrofit.create(UserApi::class.java)
        users.registerUser(UserRegisterRequest(email = "", name = "Sender", mobile = phone, country_code = "VN", facebook_id = null,
            google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        stopApp.sessionToken = users.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push")).execute().body()!!.token
        val executors = AppExecutors()
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(app.gateway.OrderService::class.java),
            executors, stopApp.cache, DefaultDispatcherProvider())
        val userRepository = UserRepository(users, FavoriteDriverCache(stopApp.cache), stopApp.cache, executors)
        val locations = LocationRepository(retrofit.create(MapApi::class.java), executors, stopApp.cache, NetworkModule().provideGson())
        stopApp.gateway = DataGateway(stopApp, userRepository, orders, EmployeeRepository(retrofit.create(PartnerChildApi::class.java), executors))
        stopApp.delivery = {
            DeliveryViewModel(orders, locations, userRepository, app.domain.OrderSuggestionUseCase(stopApp.cache, orders),
                app.domain.GetPackageSizeDefinitions(stopApp.cache, orders), app.domain.SearchItemDescriptionsUseCase(orders))
        }
        return stopApp
    }

    /** Opens [screen] on the second stop of a bike order (COD up to 5,000,000) and types the recipient in. */
    private fun <T : Activity> open(screen: Class<T>, name: String, phone: String): T {
        val stop = RouteStop().apply { setLocation(GeoLocation(10.80, 106.66)); address = "9 Cong Hoa, Tan Binh" }
        val intent = Intent(UserBaseApp.getInstance(), screen).putExtra("route_stop", stop).putExtra("index", 1)
            .putExtra("service", ServiceProvider().apply { id = "SGN-BIKE"; maxCOD = 5_000_000.0 })
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        activity.findViewById<AhaEditText>(R.id.nameEdit).setText(name)
        activity.findViewById<AhaEditText>(R.id.phoneEdit).setText(phone)
        return activity
    }

    // AhaButton hands its click listener to its inner card.
    private fun confirm(activity: Activity) =
        activity.findViewById<View>(R.id.confirmBtn).findViewById<View>(com.garrefen.library.R.id.buttonCard).performClick()

    @Test
    fun aDropOffStopIsFilledAndHandedBack() {
        signIn("0902000012")
        for ((screen, name) in listOf(RecipientInfoActivityV2::class.java to "Binh", RecipientInfoActivity::class.java to "Chi")) {
            val activity = open(screen, name, "0903123456")
            confirm(activity)
            val answer = shadowOf(activity)
            assertEquals(Activity.RESULT_OK, answer.resultCode)
            assertEquals(1, answer.resultIntent.getIntExtra("index", -1))
            val back = answer.resultIntent.getParcelableExtra("route_stop", RouteStop::class.java)!!
            assertEquals(name, back.name)
            assertEquals("0903123456", back.mobile)
            assertEquals("9 Cong Hoa, Tan Binh", back.address)
        }
    }

    @Test
    fun anUnverifiedUserCannotAskForCod() {
        signIn("0902000112")
        val activity = open(RecipientInfoActivityV2::class.java, "Binh", "0903123456")
        activity.findViewById<AhaEditText>(R.id.codInput).setText("200000")
        // The stand-in gives an unverified account no COD: the field shows the limit and the verify prompt.
        assertTrue(activity.findViewById<AhaEditText>(R.id.codInput).error!!.isNotEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.codWarningLayout).visibility)
        assertFalse(activity.findViewById<View>(R.id.confirmBtn).isEnabled)
    }
}
