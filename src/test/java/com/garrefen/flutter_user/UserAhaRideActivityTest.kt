package com.garrefen.flutter_user

import android.content.Intent
import android.widget.TextView
import backend.StandInServer
import com.garrefen.user.Session
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RefreshTokenRequest
import com.garrefen.library.model.RouteStop
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Under App, the ride screen opens the Flutter module (its stand-in's plain view) and answers its calls. */
@RunWith(RobolectricTestRunner::class)
class UserAhaRideActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() {
        Session.signOut()
        (RuntimeEnvironment.getApplication() as com.garrefen.user.App).setImei(null)
    }

    private class Answer : MethodChannel.Result {
        var value: Any? = null
        override fun success(result: Any?) { value = result }
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
        override fun notImplemented() {}
    }

    @Test
    fun reorderOpensTheBookingRouteAndHandsThePickupAndSessionToTheModule() {
        val app = Session.signIn("0908000223")
        // The sign-in's phone permission step keeps the device id (PhonePermissionFragment).
        app.setImei("imei")
        val pickup = RouteStop(location = GeoLocation(10.77, 106.7), address = "12 Nguyen Hue, District 1")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserAhaRideActivity::class.java)
            .putExtra(UserAhaRideActivity.EXTRA_PICKUP_STOP, pickup)
            .putExtra(UserAhaRideActivity.EXTRA_REORDER_ID, "42")
        val activity = Robolectric.buildActivity(UserAhaRideActivity::class.java, intent).setup().get()

        val view = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals("Flutter module /booking?order_id=42", view.text.toString())

        val dart = activity.flutterEngine!!.dartExecutor
        val answer = Answer()
        assertTrue(dart.callFromDart("channelCommon", MethodCall("getPickup", null), answer))
        val json = JSONObject(answer.value as String)
        assertEquals("12 Nguyen Hue, District 1", json.getString("address"))
        assertEquals(10.77, json.getDouble("lat"), 1e-9)
        // The module works in the signed-in user's session, and refreshes it as the app does (its user id and refresh token).
        assertTrue(dart.callFromDart("channelCommon", MethodCall("setConfig", null), answer))
        val config = JSONObject(answer.value as String)
        assertEquals(app.getToken(), config.getString("token"))
        assertTrue(app.apiService.refreshToken(RefreshTokenRequest(config.getString("user_id"), config.getString("refresh_token"), "android")).execute().isSuccessful)

        dart.callFromDart("channelCommon", MethodCall("closeRideModule", null), Answer())
        assertTrue(activity.isFinishing)
    }

    /** The route the module opens on: a chat wins over a reorder, then an in-app feature, else home. */
    @Test
    fun initialRouteFollowsTheFirstExtraPresent() {
        fun routeFor(vararg extras: Pair<String, String>): String {
            val intent = Intent(RuntimeEnvironment.getApplication(), UserAhaRideActivity::class.java)
            extras.forEach { (key, value) -> intent.putExtra(key, value) }
            return Robolectric.buildActivity(UserAhaRideActivity::class.java, intent).get().initialRoute
        }
        assertEquals("/chat?threadId=7", routeFor(UserAhaRideActivity.EXTRA_CHAT_ORDER_ID to "7", UserAhaRideActivity.EXTRA_REORDER_ID to "42"))
        assertEquals("/ad-features?app=aura&platform=android", routeFor(UserAhaRideActivity.EXTRA_IN_APP_FEATURES_APP to "aura"))
        assertEquals("/home", routeFor())
        assertEquals("/aura-wallet-transaction", Robolectric.buildActivity(AuraTransactionsActivity::class.java).get().initialRoute)
    }
}
