package com.garrefen.user

import androidx.room.Room
import app.gateway.DataGateway
import app.gateway.PartnerChildApi
import app.repository.DataLayerTest
import app.repository.EmployeeRepository
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import com.garrefen.library.cache.CacheManager
import flow.DefaultDispatcherProvider

/** A test application whose data gateway works for a session signed in on the backend stand-in ([signIn]). */
class ScreensTestApp : DataLayerTest.TestApp() {
    lateinit var gateway: DataGateway

    fun signIn(phone: String) {
        val retrofit = DataLayerTest.signedIn(phone)
        val cache = Room.inMemoryDatabaseBuilder(this, CacheManager::class.java).allowMainThreadQueries().build()
        val executors = AppExecutors()
        val users = UserRepository(retrofit.create(app.gateway.UserApi::class.java), FavoriteDriverCache(cache), cache, executors)
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java), retrofit.create(app.gateway.OrderService::class.java),
            executors, cache, DefaultDispatcherProvider())
        gateway = DataGateway(this, users, orders,
            EmployeeRepository(retrofit.create(PartnerChildApi::class.java), executors))
    }
}
