/*
 * Hosts the Flutter ride module inside a native activity and answers its requests over method
 * channels. Intent extras are read in getInitialRoute and onCreate to choose the first Flutter
 * route and to hold the pickup stop, promo code and new-order data. configureFlutterEngine then
 * registers a handler on "channelCommon" that dispatches each call by method name to a private
 * helper, and most helpers reply through MethodChannel.Result with a JSON string or null. Order
 * creation is reported back to the launching activity through setResult, and token refreshes
 * update the app session. "channelFromNative" is kept for subclasses to push calls into Flutter.
 */
package com.garrefen.flutter_user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.garrefen.library.WebViewActivity
import com.garrefen.library.chat.ChatRepository
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.google.gson.Gson
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Currency
import app.dialog2.PaymentMethodSheet
import app.util.NumberFormatter
import app.util.StoragePermissions
import app.util.UserAgentBuilder
import app.util2.createIntent
import locale.LocaleContextWrapper
import app.analytics.AnalyticsManager
import app.client.util.AnalyticsSink

open class UserAhaRideActivity : BaseFlutterUserActivity() {
    /**
     * Read from the launching intent in onCreate; stays null when no pickup extra was passed, and
     * then getPickup answers null.
     */
    private var pickupStop: RouteStop? = null
    private var promoCode: String? = null
    /**
     * Source of the createOrderDeeplink reply; when null, that call answers null.
     */
    private var newOrderInfo: NewOrderInfo? = null

    /**
     * Receives calls from Dart; set in configureFlutterEngine, so it is null before the engine is
     * configured.
     */
    private var commonChannel: MethodChannel? = null
    /**
     * Outgoing channel toward Dart; no handler is set on it here, and subclasses reach it through
     * getFromNativeChannel.
     */
    private var fromNativeChannel: MethodChannel? = null

    private var reorderId: String? = null
    private var chatOrderId: String? = null
    /**
     * Picks the first Flutter route by priority: chat id, then reorder id, then in-app feature,
     * else "/home". For example, an intent carrying both chat id "42" and a reorder id yields
     * "/chat?threadId=42". The two ids are also stored into their fields here.
     */
    override fun getInitialRoute(): String {
        reorderId = intent.getStringExtra(EXTRA_REORDER_ID)
        chatOrderId = intent.getStringExtra(EXTRA_CHAT_ORDER_ID)
        val appFeature = intent.getStringExtra(EXTRA_IN_APP_FEATURES_APP)

        if (chatOrderId != null) {
            return "/chat?threadId=$chatOrderId"
        }
        if (reorderId != null) {
            return "/booking?order_id=$reorderId"
        }
        if (appFeature != null) {
            return "/ad-features?app=$appFeature&platform=android"
        }
        return "/home"
    }

    /**
     * Wraps the base context with the app-wide locale language before the activity attaches, so
     * resources loaded by this activity resolve in that language.
     */
    override fun attachBaseContext(base: Context) {
        val language = BaseApplication.instance.locale.language
        val context = LocaleContextWrapper.wrapWithLocale(base, language)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setShowWhenLocked and setTurnScreenOn exist from API 27. Older releases get window flags
        // instead, and on those releases the flags also keep the screen on.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }

        // Extras are read after super.onCreate; a missing extra leaves its field null.
        pickupStop = intent.getParcelableExtra(EXTRA_PICKUP_STOP)
        promoCode = intent.getStringExtra(EXTRA_PROMO_CODE)
        newOrderInfo = intent.getParcelableExtra(EXTRA_NEW_ORDER_INFO)
        // chatOrderId was already read in getInitialRoute from the same intent extra.
        chatOrderId = intent.getStringExtra(EXTRA_CHAT_ORDER_ID)
    }

    /**
     * Registers the generated plugins first, then creates both channels on the engine's Dart
     * executor; the channel names must match the ones used on the Dart side.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine)

        commonChannel = MethodChannel(flutterEngine.dartExecutor, "channelCommon")
        // Dispatches on the method name. Only helpers that receive result answer the call. The
        // token, order-created, close, web page and tracking branches send no reply, and an
        // unmatched name falls through with no reply.
        commonChannel?.setMethodCallHandler { call, result ->
            when (call.method) {
                "getPickup" -> {
                    sendPickup(result)
                }
                "onRefreshTokenSuccess" -> {
                    handleRefreshTokenSuccess(call.arguments)
                }
                "onRefreshTokenFailed" -> {
                    handleRefreshTokenFailed()
                }
                "onCreateOrderSuccess" -> {
                    handleOrderCreateSuccess(call.arguments)
                }
                "setConfig" -> {
                    sendConfig(result)
                }
                "getOrderPaymentMethod" -> {
                    // Replies later, from the payment sheet's selection callback, not during this
                    // call.
                    getOrderPaymentMethod(call, result)
                }
                "getCurrentLocation" -> {
                    sendCurrentLocation(result)
                }
                "closeRideModule" -> {
                    finish()
                }
                "openWebPage" -> {
                    openWebPage(call.arguments)
                }
                "trackEvent" -> {
                    trackEvent(call.arguments)
                }
                "validatePhoneNumber" -> {
                    validatePhoneNumber(call.arguments, result)
                }
                "createOrderDeeplink" -> {
                    createOrderDeeplink(result)
                }

                "getAppsFlyerConversionData" -> {
                    sendAppsFlyerConversionData(result)
                }
            }
        }

        fromNativeChannel = MethodChannel(flutterEngine.dartExecutor, "channelFromNative")
    }


    /**
     * Acts only on storage-permission request codes. Either way the activity finishes. When no
     * grant was denied, it is relaunched with the same intent so the flow restarts with the
     * permission in place.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (StoragePermissions.isPermissionRequest(requestCode)) {
            if (grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                finish()
            } else {
                finish()
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Expects a JSON string holding "order_id" and a "payment" value that is read as text and
     * decoded by Gson into Payment. It sets RESULT_OK with both extras for the launching activity,
     * then broadcasts an "order_create" event with the id. If a key is missing, the JSONException
     * is logged and no result is set.
     */
    private fun handleOrderCreateSuccess(arguments: Any?) {
        try {
            val orderCreateResult = arguments as String
            val orderCreateResultJson = JSONObject(orderCreateResult)
            val orderId = orderCreateResultJson.getString("order_id")
            val payment = orderCreateResultJson.getString("payment")
            val paymentObj = Gson().fromJson(payment, Payment::class.java)

            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    this.putExtra("result_order_id", orderId)
                    this.putExtra("result_payment_method", paymentObj)
                }
            )
            UserBaseApp.instance.notifyEventWithData("order_create", orderId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the session and chat on the disk IO executor, off the main thread, while the
     * authenticate screen opens in a fresh task that replaces this one. If executors or diskIO is
     * null, the logout is skipped; if createIntent returns null, nothing is started.
     */
    private fun handleRefreshTokenFailed() {
        UserBaseApp.instance.executors?.diskIO?.execute {
            logoutUser()
        }
        val intent = createIntent(Destination.Authenticate)
        intent?.let {
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(it)
        }
    }

    private fun logoutUser() {
        BaseApplication.instance.clearSession()
        ChatRepository.logout()
    }

    /**
     * Only String arguments are handled. A missing "token" or "refresh_token" key becomes an empty
     * string through optString and is stored as such.
     */
    private fun handleRefreshTokenSuccess(arguments: Any?) {
        try {
            if (arguments is String) {
                val refreshTokenResult = arguments as String
                val refreshTokenResultJson = JSONObject(refreshTokenResult)
                UserBaseApp.instance.setToken(
                    refreshTokenResultJson.optString(
                        "token"
                    )
                )
                UserBaseApp.instance.setRefreshToken(
                    refreshTokenResultJson.optString(
                        "refresh_token"
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A missing "url" or "title" becomes an empty string through optString; malformed input is
     * logged and nothing opens.
     */
    private fun openWebPage(arguments: Any?) {
        try {
            val params = arguments as String
            val paramsJson = JSONObject(params)
            val url = paramsJson.optString("url")
            val title = paramsJson.optString("title")
            WebViewActivity.start(this, title, url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the session snapshot that Flutter reads: tokens, user id and name, the promo code
     * from the intent, language and user agent, with env fixed to "prod". JSONObject.put with a
     * null value leaves the key absent, so a null promo code is simply not sent.
     */
    private fun sendConfig(result: MethodChannel.Result) {
        try {
            val config = JSONObject()
            config.put("token", UserBaseApp.instance.sessionToken)
            config.put("refresh_token", UserBaseApp.instance.refreshToken)
            config.put("user_id", UserBaseApp.instance.currentUserId())
            config.put("user_name", UserBaseApp.instance.profileName)
            config.put("promo_code", promoCode)
            val baseApplication = BaseApplication.instance
            config.put("language", baseApplication.locale.language)
            config.put(
                "user_agent", UserAgentBuilder.build(
                    "GarreFen_User",
                    baseApplication.versionCode.toString()
                )
            )
            config.put("env", "prod")
            result.success(config.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * Reads the sheet's inputs from a JSON string. Balances and amount default to -1.0 when
     * absent, and an amount of -1.0 is passed on as null; for example, {"amount":50000} gives
     * 50000.0, and no amount gives null. The selection comes back through the AnalyticsSink
     * listener: only a "select_payment_method" action carrying a Payment reaches onResult, and
     * other tracked actions are ignored.
     */
    private fun showPaymentMethodDialog(arguments: Any?, onResult: (Payment) -> Unit) {
        try {
            val params = arguments as String
            val paramsJson = JSONObject(params)
            val defaultMethodId = paramsJson.optString("selected_method_id")
            val serviceId = paramsJson.optString("service_id")
            val businessBalance = paramsJson.optDouble("total_balance", -1.0)
            val childBalance = paramsJson.optDouble("total_business_account_balance", -1.0)
            val currencyCode = paramsJson.optString("currency", "")
            val childAccount = paramsJson.optBoolean("is_child_account", false)
            val amount = paramsJson.optDouble("amount", -1.0)
            val methodSheet = PaymentMethodSheet.newInstance(
                defaultMethodId,
                businessBalance,
                childBalance,
                getCurrencySymbol(currencyCode),
                childAccount,
                false,
                serviceId,
                "ride",
                if (amount == -1.0) null else amount
            )
            methodSheet.setListener(object : AnalyticsSink {
                override fun trackEventValue(action: String, data: Any?) {
                    if (action == "select_payment_method" && data is Payment) {
                        onResult.invoke(data)
                    }
                }
            })

            methodSheet.show(supportFragmentManager, "PaymentMethodListDialog")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Flattens the optional "data" JSON string into a Bundle of string values; for example, data
     * {"n":3} becomes key "n" with value "3". Without "data" the Bundle stays empty. Any parse
     * failure is logged and no event is sent.
     */
    private fun trackEvent(arguments: Any?) {
        try {
            val params = arguments as String
            val paramsJson = JSONObject(params)
            val screen = paramsJson.optString("screen")
            val action = paramsJson.optString("action")

            val bundle = Bundle()
            val data = paramsJson.optString("data")
            if (data != null && data.isNotEmpty()) {
                val dataJson = JSONObject(data)
                for (key in dataJson.keys()) {
                    bundle.putString(key, dataJson.get(key).toString())
                }
            }

            AnalyticsManager.trackScreenEvent(
                screen, action, bundle
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Non-String arguments, including null, answer false instead of raising an error.
     */
    private fun validatePhoneNumber(arguments: Any?, result: MethodChannel.Result) {
        if (arguments is String) {
            val phone = arguments as String
            result.success(NumberFormatter.isVnMobile(phone))
        } else {
            result.success(false)
        }
    }

    /**
     * Serializes the intent's new-order info into the deeplink shape Flutter reads: service id,
     * promo code, and a "path" array holding the route stops in their original order. Null service
     * or promo values are left out by JSONObject.put, and any exception answers null.
     */
    private fun createOrderDeeplink(result: MethodChannel.Result) {
        try {
            val newOrderInfo = newOrderInfo
            if (newOrderInfo != null) {
                val deeplinkJson = JSONObject()
                deeplinkJson.put("service_id", newOrderInfo.currentService?.id)
                deeplinkJson.put("promo_code", newOrderInfo.promoCode)
                val destArray = JSONArray()
                newOrderInfo.routeStops.forEachIndexed { index, stop ->
                    destArray.put(index, routeStopToJson(stop))
                }
                deeplinkJson.put("path", destArray)
                result.success(deeplinkJson.toString())
            } else {
                result.success(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result.success(null)
        }
    }

    /**
     * Replies with the app's stored conversion data and its "appsflyer_id" value in one JSON
     * string, or with null if building it throws.
     */
    private fun sendAppsFlyerConversionData(result: MethodChannel.Result) {
        try {
            val data = JSONObject()
            val baseApplication = BaseApplication.instance
            data.put("conversion_data", baseApplication.conversionDataJson)
            data.put("appsflyer_id", baseApplication.appsFlyerId)
            result.success(data.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            result.success(null)
        }
    }


    /**
     * Currency.getInstance throws for codes it doesn't recognize, and then the code itself is
     * returned. A known code such as "USD" yields its symbol for the default locale, while "XYZ"
     * stays "XYZ".
     */
    private fun getCurrencySymbol(currencyCode: String): String {
        return try {
            val symbol = Currency.getInstance(currencyCode).symbol
            symbol
        } catch (e: Exception) {
            currencyCode
        }
    }


    /**
     * Answers null unless both coordinates of the last known location are available; the address
     * fields are sent as empty strings.
     */
    private fun sendCurrentLocation(result: MethodChannel.Result) {
        val baseApplication = BaseApplication.instance
        val lat = baseApplication.lastLocation?.latitude
        val lng = baseApplication.lastLocation?.longitude
        if (lat != null && lng != null) {
            val data = JSONObject()
            data.put("lat", lat)
            data.put("lng", lng)
            data.put("address", "")
            data.put("short_address", "")
            result.success(data.toString())
        } else {
            result.success(null)
        }
    }


    /**
     * result is answered only inside the selection callback, so a sheet closed without a choice
     * leaves this call unanswered.
     */
    private fun getOrderPaymentMethod(call: MethodCall, result: MethodChannel.Result) {
        showPaymentMethodDialog(call.arguments) {
            try {
                val data = JSONObject()
                data.put("code", it.code)
                data.put("method_id", it.methodId)
                result.success(data.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Answers with the pickup stop as JSON, or with null when no pickup extra was given or the
     * conversion throws.
     */
    private fun sendPickup(result: MethodChannel.Result) {
        try {
            if (pickupStop != null) {
                val pickupJson = routeStopToJson(pickupStop!!)
                result.success(pickupJson.toString())
            } else {
                result.success(null)
            }
        } catch (e: Exception) {
            result.success(null)
            e.printStackTrace()
        }
    }

    /**
     * Shared by sendPickup, createOrderDeeplink and the quick-booking subclass. A null location
     * gives null lat and lng, which JSONObject.put leaves out of the object.
     */
    protected fun routeStopToJson(routeStop: RouteStop): JSONObject {
        val pickupJson = JSONObject()
        pickupJson.put("lat", routeStop.getLocation()?.latitude)
        pickupJson.put("lng", routeStop.getLocation()?.longitude)
        pickupJson.put("address", routeStop.address)
        pickupJson.put("short_address", routeStop.getShortestAddress())
        return pickupJson
    }

    /**
     * Gives subclasses the outgoing channel; it is null until configureFlutterEngine has run.
     */
    protected fun getFromNativeChannel(): MethodChannel? {
        return fromNativeChannel
    }

    /**
     * Intent extra keys shared by callers that launch this activity and by the subclass.
     */
    companion object {
        const val EXTRA_PICKUP_STOP = "extra_pickup_stop"
        const val EXTRA_PROMO_CODE = "extra_promo_code"
        const val EXTRA_NEW_ORDER_INFO = "extra_new_order_info"
        const val EXTRA_REORDER_ID = "extra_reorder_id"
        const val EXTRA_CHAT_ORDER_ID = "extra_chat_order_id"
        const val EXTRA_IN_APP_FEATURES_APP = "extra_in_app_features_app"
    }
}
