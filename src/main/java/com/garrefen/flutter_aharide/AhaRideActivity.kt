/*
 * Hosts the Flutter ride screen and answers its method-channel calls from values copied out of the
 * launching Intent. onCreate reads the token, user, pickup, location, reorder and environment
 * extras into fields. The handler registered in configureFlutterEngine answers queries from those
 * fields, turns an order-created message into this activity's result, and closes on request. When
 * a reorder id was passed, the o override returns a booking path carrying that id instead of the
 * superclass value.
 */
package com.garrefen.flutter_aharide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import messaging.MethodCall
import messaging.MethodChannel
import org.json.JSONException
import org.json.JSONObject
import plugins.PluginRegistrant

/**
 * Flutter screen of the ride module; answers the calls made on its method channel.
 */
internal class AhaRideActivity : FlutterActivity() {

    /**
     * Filled in onCreate from Intent extras and only read by the channel handler; each stays null
     * when its extra is missing.
     */
    private var token: String? = null
    private var refreshToken: String? = null
    private var userId: String? = null
    private var userName: String? = null
    private var pickupStop: String? = null
    /**
     * Nullable so that an absent extra stays distinct from any real coordinate; getCurrentLocation
     * checks both.
     */
    private var currentLatitude: Double? = null
    private var currentLongitude: Double? = null
    private var reorderId: String? = null
    private var env: String? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.n(flutterEngine)
        PluginRegistrant.register(flutterEngine)
        // The Dart side must use the same CHANNEL_NAME for its calls to reach this handler.
        val channel = MethodChannel(flutterEngine.h(), CHANNEL_NAME)
        channel.setMethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
            when (call.method) {
                "getPickup" -> result.success(pickupStop)
                "getCurrentLocation" -> {
                    if (currentLatitude == null || currentLongitude == null) {
                        // Flutter receives null when either coordinate is missing, never a
                        // half-filled location.
                        result.success(null)
                    } else {
                        val location = JSONObject()
                        location.put("lat", currentLatitude)
                        location.put("lng", currentLongitude)
                        // The address fields are always sent as empty strings; only the
                        // coordinates carry data.
                        location.put("address", "")
                        location.put("short_address", "")
                        // Replied as a JSON string, e.g.
                        // {"lat":1.5,"lng":2.5,"address":"","short_address":""}.
                        result.success(location.toString())
                    }
                }
                "setConfig" -> {
                    // Returns the stored session settings to Flutter as a JSON string; nothing is
                    // stored here.
                    val config = JSONObject()
                    try {
                        // org.json's put with a null value removes the key, so missing extras are
                        // simply absent from the reply.
                        config.put("token", token)
                        config.put("refresh_token", refreshToken)
                        config.put("user_id", userId)
                        config.put("user_name", userName)
                        config.put("env", env)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    result.success(config.toString())
                }
                "onCreateOrderSuccess" -> {
                    try {
                        // Expects a JSON string with order_id and payment_method; getString throws
                        // JSONException when either is missing, which skips setResult and the
                        // reply.
                        val jsonString = call.arguments as String
                        val jsonObject = JSONObject(jsonString)
                        val orderId = jsonObject.getString("order_id")
                        val paymentMethod = jsonObject.getString("payment_method")
                        val intent = Intent()
                        intent.putExtra("result_order_id", orderId)
                        intent.putExtra("result_payment_method", paymentMethod)
                        // Only sets the result; the activity stays open until closeRideModule
                        // finishes it, and the caller then receives these two extras.
                        setResult(Activity.RESULT_OK, intent)
                        result.success(null)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                "closeRideModule" -> finish()
            }
        }
    }

    override fun o(): String {
        // For a reorder id "42" this returns "/booking?order_id=42"; without one it defers to the
        // superclass.
        return if (reorderId == null) {
            super.o()
        } else {
            "/booking?order_id=$reorderId"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra leaves a field null when its extra is absent.
        token = intent.getStringExtra("extra_token")
        refreshToken = intent.getStringExtra("extra_refresh_token")
        userId = intent.getStringExtra("extra_user_id")
        userName = intent.getStringExtra("extra_user_name")
        pickupStop = intent.getStringExtra("extra_pickup_stop")
        // The hasExtra checks keep a coordinate null when absent, because getDoubleExtra would
        // otherwise hand back its default.
        if (intent.hasExtra("extra_current_latitude")) {
            currentLatitude = intent.getDoubleExtra("extra_current_latitude", 181.0)
        }
        if (intent.hasExtra("extra_current_longitude")) {
            currentLongitude = intent.getDoubleExtra("extra_current_longitude", 181.0)
        }
        reorderId = intent.getStringExtra("extra_reorder_id")
        env = intent.getStringExtra("extra_env")
    }

    companion object {
        /**
         * Channel name shared with the Dart side.
         */
        internal const val CHANNEL_NAME = "channelCommon"
    }
}
