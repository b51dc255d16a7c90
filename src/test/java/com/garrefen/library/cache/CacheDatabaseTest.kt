package com.garrefen.library.cache

import app.api.model.ServiceRequest
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.Order
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.google.gson.Gson
import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cache database the app opens (CacheManager_Impl), its DAOs' SQL on SQLite, and its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class CacheDatabaseTest {
    private val db get() = BaseApplication.getInstance().cacheManager

    private fun address(id: String, time: Long, location: GeoLocation?) = GeoAddress().apply {
        placeId = id
        name = "$id street, District 1"
        updatedTime = time
        geoLocation = location
    }

    @Test
    fun recentAddressesAreTheFiveNewestWithTheirPoint() {
        for (i in 1..6) db.draftCache.saveAddress(address("p$i", i * 10L, GeoLocation(10.0 + i, 106.0)))
        db.draftCache.saveAddress(address("p2", 100L, null)) // same place again: replaces, no point

        val latest = db.draftCache.getLatest()
        assertEquals(listOf("p2", "p6", "p5", "p4", "p3"), latest.map { it.placeId })
        assertNull(latest[0].geoLocation)
        assertEquals(16.0, latest[1].geoLocation!!.latitude, 0.0)
        assertEquals("p6 street", latest[1].shortestAddress)
        db.draftCache.clear()
        assertTrue(db.draftCache.getAll().isEmpty())
    }

    @Test
    fun ordersAreKeptWholeAndFoundByStatusNewestFirst() {
        val orders = listOf("COMPLETED" to 1.0, "CANCELLED" to 3.0, "IN PROCESS" to 2.0, "COMPLETED" to 4.0)
            .mapIndexed { i, (status, time) ->
                Order().apply {
                    id = "o$i"
                    this.status = status
                    orderTime = time
                    path = mutableListOf(RouteStop(address = "A, HCM"), RouteStop(address = "B, HCM", cod = 50000.0))
                    requests = listOf(Gson().fromJson("""{"category":"x","type":"ITEM","num":2}""", ServiceRequest::class.java))
                    provider = Gson().fromJson("""{"_id":"SGN-BIKE","icon_url":"b.png"}""", ServiceProvider::class.java)
                }
            }
        db.couponCache.saveAll(orders)

        val done = db.couponCache.getByStatuses(listOf("COMPLETED", "CANCELLED"), 10, 0)
        assertEquals(listOf("o3", "o1", "o0"), done.map { it.id })
        assertEquals(listOf("o1"), db.couponCache.getByStatuses(listOf("COMPLETED", "CANCELLED"), 1, 1).map { it.id })
        val read = done[0]
        assertEquals(50000.0, read.path!![1].cod, 0.0)
        assertEquals(2.0, read.requests!![0].quantity, 0.0)
        assertEquals("SGN-BIKE", read.provider?.id)
        db.couponCache.clear()
        assertTrue(db.couponCache.getAll().isEmpty())
    }

    @Test
    fun serviceProvidersExpireAfterThreeHours() {
        val gson = Gson()
        val fresh = gson.fromJson("""{"_id":"fresh","cache_source":"home","icon_url":"f.png","map_icon_url":"f.png"}""", ServiceProvider::class.java)
        val old = gson.fromJson("""{"_id":"old","cache_source":"home","icon_url":"o.png","map_icon_url":"o.png"}""", ServiceProvider::class.java)
        db.tripCache.saveAll(listOf(fresh, old))
        old.time = System.currentTimeMillis() - 4 * 60 * 60 * 1000L
        db.tripCache.saveAll(listOf(old))
        fresh.time = System.currentTimeMillis()
        db.tripCache.saveAll(listOf(fresh))

        assertEquals(listOf("fresh"), db.tripCache.getForTypes(emptyList(), "home").map { it.id })
        assertTrue(db.tripCache.getForTypes(emptyList(), "search").isEmpty())
    }

    @Test
    fun recipientIsReplacedByMobileAndSettingsSurviveOnlyWhatLogoutKeeps() {
        db.paymentCache.saveRecipientInfo(RecipientInfo().apply { mobile = "0901234567"; name = "An" })
        db.paymentCache.saveRecipientInfo(RecipientInfo().apply { mobile = "0901234567"; name = "Binh" })
        db.query("SELECT name FROM RecipientInfo", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Binh", it.getString(0))
        }

        val gson = Gson()
        db.saveLastGeoAddress(address("home", 1L, GeoLocation(10.77, 106.7)), gson)
        assertEquals(10.77, db.getLastGeoAddress(gson)!!.geoLocation!!.latitude, 0.0)
        assertTrue(db.isConcurrentOrderTicketRequired)
        db.disableConcurrentOrderTicket()
        assertFalse(db.isConcurrentOrderTicketRequired)
        db.clearOnLogout()
        assertTrue(db.isConcurrentOrderTicketRequired)
    }

    @Test
    fun oldSettingsMoveOnceIntoTheSecureStore() {
        val old = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance())
        old.edit().putString("token", "t1").putInt("count", 3).putStringSet("ids", setOf("a")).commit()
        val prefs = SecurePreferences()
        assertEquals("t1", prefs.getString("token"))
        assertEquals(3, prefs.getInt("count", 0))
        assertEquals(setOf("a"), prefs.getStringSet("ids", null))
        assertNull(old.getString("token", null))

        old.edit().putString("token", "t2").commit()
        assertEquals("t1", SecurePreferences().getString("token")) // moved once only
    }
}
