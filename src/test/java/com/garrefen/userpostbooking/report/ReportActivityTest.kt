package com.garrefen.userpostbooking.report

import android.content.Intent
import androidx.room.Room
import app.api.LocationRepository
import app.api.MapApi
import app.injection.NetworkModule
import app.repository.DataLayerTest
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.userpostbooking.R
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.TestViewModelFactories
import dagger.hilt.android.internal.managers.TestActivityComponents
import dagger.hilt.internal.GeneratedComponentManager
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 32: report a problem with an order from the report screen (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReportActivityTest.App::class)
class ReportActivityTest {

    /** A Hilt application in the small: its activity component injects the report screen with [facade]. */
    class App : DataLayerTest.TestApp(), GeneratedComponentManager<Any> {
        lateinit var facade: OrderFacade
        private val component = object : ActivityComponent, dagger.hilt.internal.GeneratedComponent,
            ReportActivityEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
            override fun getHiltInternalFactoryFactory() = TestViewModelFactories.plain()
            override fun injectReportActivity(activity: ReportActivity) = ReportActivityMembersInjector.injectReportValue(activity, facade)
        }
        private val singleton = TestActivityComponents(component)
        override fun generatedComponent(): Any = singleton
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun reportOfAnOrderIsSent() {
        val retrofit = DataLayerTest.signedIn("0903000032")
        val body = """{"service_id":"SGN-BIKE","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"20 Pasteur","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(retrofit.baseUrl().resolve("api/v3/private/order/create")!!).post(body).build()
        val orderId = retrofit.callFactory().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("order_id") }
        val testApp = DataLayerTest.app() as App
        val cache = Room.inMemoryDatabaseBuilder(testApp, CacheManager::class.java).allowMainThreadQueries().build()
        val executors = AppExecutors()
        val users = UserRepository(retrofit.create(app.gateway.UserApi::class.java), FavoriteDriverCache(cache), cache, executors)
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java),
            retrofit.create(app.gateway.OrderService::class.java), executors, cache, DefaultDispatcherProvider())
        testApp.facade = OrderFacade(users, LocationRepository(retrofit.create(MapApi::class.java), executors, cache, NetworkModule().provideGson()), orders)

        val intent = Intent(testApp, ReportActivity::class.java).putExtra("EXTRA_ORDER_ID", orderId)
            .putExtra("EXTRA_TYPE", "order_issue").putExtra("EXTRA_TITLE", "Damaged goods").putExtra("EXTRA_REPORT_TITLE", "Report a problem")
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val submit = activity.findViewById<android.view.View>(R.id.submitButton)
        assertTrue(!submit.isEnabled)

        // A comment of more than five characters makes the report valid; submitting sends it.
        activity.findViewById<android.widget.EditText>(R.id.reportInput).setText("The box arrived crushed")
        assertTrue(submit.isEnabled)
        submit.performClick()
        DataLayerTest.idleWhile { !activity.isFinishing }
        assertEquals(activity.getString(R.string.sent_report_success), ShadowToast.getTextOfLatestToast())
    }
}
