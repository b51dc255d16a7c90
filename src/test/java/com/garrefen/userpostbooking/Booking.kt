package com.garrefen.userpostbooking

import app.injection.NetworkModule
import backend.StandInServer
import com.garrefen.library.model.Order
import com.garrefen.user.App
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Test helper: orders of the user signed in to [App] on the backend stand-in, booked, cancelled and read as the app's screens do. */
object Booking {

    private const val HAM_NGHI = """{"address":"1 Ham Nghi","lat":10.77,"lng":106.70}"""
    private const val PASTEUR = """{"address":"20 Pasteur","lat":10.78,"lng":106.71}"""
    private const val PATH = """"path":[$HAM_NGHI,$PASTEUR]"""

    private fun call(app: App, method: String, path: String, json: String?): String {
        val request = Request.Builder().url("${StandInServer.url}$path?token=${app.getToken()}")
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** An order to 20 Pasteur from [pickUp], a stop's JSON (address, lat, lng). */
    fun book(app: App, serviceId: String = "SGN-BIKE", pickUp: String = HAM_NGHI): String =
        JSONObject(call(app, "POST", "api/v3/private/order/create", """{"service_id":"$serviceId","path":[$pickUp,$PASTEUR]}""")).getString("order_id")

    /** An intercity order of one package, as the intercity screen books it. */
    fun bookIntercity(app: App): String = JSONObject(call(app, "POST", "api/v3/private/intercity-order/creates",
        """{$PATH,"package_detail":[{"weight":2,"length":20,"width":20,"height":20,"quantity":1}]}""")).getString("order_id")

    fun cancel(app: App, orderId: String) {
        call(app, "PUT", "api/v3/private/order/cancel", """{"order_id":"$orderId","comment":"Driver is late"}""")
    }

    /** The order as the backend gives it to the order screen, read by the app's own Gson. */
    fun order(app: App, orderId: String): Order =
        NetworkModule().provideGson().fromJson(call(app, "GET", "api/v3/private/order/detail/$orderId", null), Order::class.java)
}
