package com.garrefen.user

import androidx.room.Room
import app.gateway.DataGateway
import app.gateway.PartnerChildApi
import app.repository.DataLayerTest
import app.api.LocationRepository
import app.api.MapApi
import app.injection.NetworkModule
import app.repository.EmployeeRepository
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import com.garrefen.library.cache.CacheManager
import com.garrefen.user.balance.SelectAmountActivity
import com.garrefen.user.balance.SelectAmountActivityInjector
import com.garrefen.user.help.ZendeskHelpActivity
import com.garrefen.user.help.ZendeskHelpFieldInjector
import com.garrefen.user.help.ZendeskHelpInjector
import com.garrefen.user.searchaddress.SearchAddressActivity
import com.garrefen.user.searchaddress.SearchAddressActivityFieldInjector
import com.garrefen.user.searchaddress.SearchAddressActivityInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.TestViewModelFactories
import dagger.hilt.android.internal.managers.TestActivityComponents
import dagger.hilt.internal.GeneratedComponentManager
import flow.DefaultDispatcherProvider

/**
 * A Hilt application in the small for the top-up, help and address search screens: its activity
 * component injects them with the repositories of a session signed in on the backend stand-in ([signIn]).
 */
class ScreensTestApp : DataLayerTest.TestApp(), GeneratedComponentManager<Any> {
    lateinit var gateway: DataGateway
    lateinit var places: OrderFacade
    lateinit var users: UserRepository

    fun signIn(phone: String) {
        val retrofit = DataLayerTest.signedIn(phone)
        val cache = Room.inMemoryDatabaseBuilder(this, CacheManager::class.java).allowMainThreadQueries().build()
        val executors = AppExecutors()
        users = UserRepository(retrofit.create(app.gateway.UserApi::class.java), FavoriteDriverCache(cache), cache, executors)
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(app.gateway.OrderService::class.java),
            executors, cache, DefaultDispatcherProvider())
        places = OrderFacade(users, LocationRepository(retrofit.create(MapApi::class.java), executors, cache, NetworkModule().provideGson()), orders)
        gateway = DataGateway(this, users, orders,
            EmployeeRepository(retrofit.create(PartnerChildApi::class.java), executors))
    }

    private val activityComponent = object : ActivityComponent, dagger.hilt.internal.GeneratedComponent,
        ZendeskHelpInjector, SelectAmountActivityInjector, SearchAddressActivityInjector, DefaultViewModelFactories.ActivityEntryPoint {
        override fun getHiltInternalFactoryFactory() = TestViewModelFactories.plain()
        override fun injectZendeskHelpActivity(el: ZendeskHelpActivity) = ZendeskHelpFieldInjector.injectZendeskHelpDependency(el, gateway)
        override fun inject(activity: SelectAmountActivity) {}
        override fun injectSearchAddressActivity(activity: SearchAddressActivity) {
            SearchAddressActivityFieldInjector.injectSearchAddressPresenter(activity, gateway)
            SearchAddressActivityFieldInjector.injectSearchAddressPlaceA(activity, places)
            SearchAddressActivityFieldInjector.injectSearchAddressPlaceM(activity, users)
        }
    }
    private val singleton = TestActivityComponents(activityComponent)
    override fun generatedComponent(): Any = singleton
}
