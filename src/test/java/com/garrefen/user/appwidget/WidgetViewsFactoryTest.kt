package com.garrefen.user.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.room.Room
import app.repository.DataLayerTest
import app.repository.UserOrderRepository
import app.task.AppExecutors
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.user.R
import flow.DefaultDispatcherProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 35: the current-order widget lists the signed-in user's unfinished orders from the backend (stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class WidgetViewsFactoryTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun widgetListsTheOrderInProgress() {
        val retrofit = DataLayerTest.signedIn("0903000035")
        val body = """{"service_id":"SGN-BIKE","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"20 Pasteur","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(retrofit.baseUrl().resolve("api/v3/private/order/create")!!).post(body).build()
        retrofit.callFactory().newCall(request).execute().close()
        val context = RuntimeEnvironment.getApplication()
        val cache = Room.inMemoryDatabaseBuilder(context, CacheManager::class.java).allowMainThreadQueries().build()
        val orders = UserOrderRepository(retrofit.create(app.api.OrderService::class.java),
            retrofit.create(app.gateway.OrderService::class.java), AppExecutors(), cache, DefaultDispatcherProvider())

        val factory = WidgetViewsFactory(context, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7), orders)
        factory.onCreate()
        DataLayerTest.idleWhile { OrderCache.getInstance().allOrders.isEmpty() }
        factory.onDataSetChanged()

        assertEquals(1, factory.count)
        val row = factory.getViewAt(0).apply(context, FrameLayout(context))
        assertTrue(row.findViewById<TextView>(R.id.tvFirstDropOff).text.contains("20 Pasteur"))

        // Signed out: the widget empties its list.
        DataLayerTest.app().token = null
        factory.onCreate()
        factory.onDataSetChanged()
        assertEquals(0, factory.count)
    }
}
