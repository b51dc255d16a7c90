package com.garrefen.userpostbooking

import backend.StandInServer
import app.injection.NetworkModule
import com.garrefen.library.model.Order
import com.garrefen.user.App
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Test helper: an order booked on the backend stand-in for the user signed in to [App], as the booking screens book it. */
object Booking {

    fun book(app: App, serviceId: String = "SGN-BIKE"): String {
        val body = """{"service_id":"$serviceId","path":[{"address":"1 Ham Nghi","lat":10.77,"lng":106.70},
            {"address":"20 Pasteur","lat":10.78,"lng":106.71}]}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("${StandInServer.url}api/v3/private/order/create?token=${app.getToken()}").post(body).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("order_id") }
    }

    /** The order as the backend gives it to the order screen, read by the app's own Gson. */
    fun order(app: App, orderId: String): Order {
        val request = Request.Builder().url("${StandInServer.url}api/v3/private/order/detail/$orderId?token=${app.getToken()}").build()
        return OkHttpClient().newCall(request).execute().use { NetworkModule().provideGson().fromJson(it.body!!.string(), Order::class.java) }
    }
}
