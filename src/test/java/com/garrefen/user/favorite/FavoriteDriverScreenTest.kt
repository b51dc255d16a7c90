package com.garrefen.user.favorite

import android.content.Intent
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.widget.AhaEditText
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the favourite drivers screen, opened as the account tab opens it, a driver who delivered for the user is added by phone number and listed. */
@RunWith(RobolectricTestRunner::class)
class FavoriteDriverScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    private fun call(app: App, path: String, json: String? = null): JSONObject = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty(StandInServer.URL_PROPERTY) + path).header("Authorization", "Bearer ${app.sessionToken}")
            .apply { json?.let { post(it.toRequestBody("application/json".toMediaType())) } }.build()
    ).execute().use { JSONObject(it.body!!.string()) }

    @Test
    fun aDriverWhoDeliveredIsAddedByPhoneAndListed() {
        val app = Session.signIn("0904300052")
        val orderId = call(app, "api/v3/private/order/create", """{"service_id":"SGN-BIKE","path":[
            {"address":"1 Ham Nghi","lat":10.77,"lng":106.70},{"address":"20 Pasteur","lat":10.78,"lng":106.71}]}""").getString("order_id")
        StandInServer.moveOrder(orderId, "ACCEPTED")
        StandInServer.moveOrder(orderId, "COMPLETED")
        val order = call(app, "api/v3/private/order/detail/$orderId")

        val screen = Screen.start(Intent(app, FavoriteDriverActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).get() as FavoriteDriverActivity
        assertTrue(Screen.click(screen, app.getString(R.string.add_favorite_driver_title)))
        val dialog = screen.supportFragmentManager.findFragmentByTag("AddDriverDialog") as AddDriverDialog
        // The driver's number in its local form, as typed.
        dialog.requireView().findViewById<AhaEditText>(R.id.edtPhoneNumber).setText("0" + order.getString("supplier_id").removePrefix("84"))
        val add = dialog.requireView().findViewById<android.view.View>(R.id.btnAddDriver)
        assertTrue(add.isEnabled)
        add.performClick()
        DataLayerTest.idleWhile { Session.account("0904300052").favorites.isEmpty() }
        assertEquals(listOf(order.getString("supplier_id")), Session.account("0904300052").favorites)
        DataLayerTest.idleWhile { !Screen.texts(screen).contains(order.getString("supplier_name")) }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains(order.getString("supplier_name")))
    }
}
