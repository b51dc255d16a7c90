package com.garrefen.usercore

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.core.os.bundleOf
import app.repository.DataLayerTest.Companion.idleWhile
import backend.StandInServer
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.balance.SelectAmountActivity
import com.garrefen.usercore.api.request.UserRegisterRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import webview.bridge.WebActionBridge

/**
 * Under the app itself (App, its component and the backend stand-in): an in-app web page opened as
 * the account tab opens it, with the session, and what the page asks of the app through its bridge.
 */
@RunWith(RobolectricTestRunner::class)
class UserWebViewActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** Signs [phone] up on the backend through the app's own UserApi and keeps the session as the sign-in does. */
    private fun signIn(phone: String): String {
        val api = app.userApiService
        api.registerUser(UserRegisterRequest(email = "", name = "Lan", mobile = phone, country_code = "VN", facebook_id = null,
            google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        val session = api.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push"))
            .execute().body()!!
        app.setPhone(phone)
        app.setToken(session.token)
        app.setRefreshToken(session.refreshToken)
        return session.token!!
    }

    private fun open(url: String): UserWebViewActivity {
        val intent = Intent(app, UserWebViewActivity::class.java).putExtras(bundleOf(
            "extra_title" to "Rewards", "extra_url" to url, "extra_need_token" to true))
        return Screen.start(intent).get() as UserWebViewActivity
    }

    private fun UserWebViewActivity.page() = findViewById<WebView>(R.id.webView)

    private fun UserWebViewActivity.ask(action: JSONObject) =
        (shadowOf(page()).getJavascriptInterface("WebJSInterface") as WebActionBridge).requestAction(action.toString())

    @Test
    fun thePageOpensWithTheSessionAndGetsAFreshTokenFromTheBackendWhenItAsks() {
        val token = signIn("0902000001")
        val activity = open("https://courier.example/rewards")

        val loaded = Uri.parse(shadowOf(activity.page()).lastLoadedUrl)
        assertEquals("/rewards", loaded.path)
        assertEquals(token, loaded.getQueryParameter("token"))
        assertEquals("courier", loaded.getQueryParameter("webinapp"))
        // The title bar shows once the page has loaded.
        shadowOf(activity.page()).webViewClient.onPageFinished(activity.page(), loaded.toString())
        Screen.idle()
        assertTrue(Screen.texts(activity).contains("Rewards"))

        // The page's script asks for a new token: the view model refreshes it on the backend and hands it to the page.
        activity.ask(JSONObject().put("name", "refreshToken"))
        idleWhile { shadowOf(activity.page()).lastEvaluatedJavascript?.contains("\"token\"") != true }
        val posted = shadowOf(activity.page()).lastEvaluatedJavascript!!
        val fresh = JSONObject(posted.substringAfter("window.postMessage(").removeSuffix(")")).getString("token")
        assertTrue(fresh.isNotEmpty())
        assertNotEquals(token, fresh)
    }

    @Test
    fun aPageOpenedForAResultReturnsOkWhenTheUserLeavesIt() {
        signIn("0902000003")
        // As the account tab opens the challenge page, for its refresh when the page closes.
        val intent = Intent(app, UserWebViewActivity::class.java).putExtras(bundleOf(
            "extra_title" to "Challenge", "extra_url" to "https://courier.example/challenge", "request_code" to 123))
        val activity = Screen.start(intent).get() as UserWebViewActivity
        // The user closes the page with its own close control; finish hands the caller the result set by then.
        activity.ask(JSONObject().put("name", "close"))
        Screen.idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun linksThePageOpensGoToTheirScreens() {
        signIn("0902000002")
        val activity = open("https://courier.example/membership")
        val shadow = shadowOf(activity)
        while (shadow.nextStartedActivity != null) Unit

        // A top-up link opens the amount screen for a result; a balance link without it does nothing.
        activity.ask(JSONObject().put("name", "openPage").put("body", "garrefen://balance?open_topup=true"))
        Screen.idle()
        assertEquals(SelectAmountActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        activity.ask(JSONObject().put("name", "openPage").put("body", "garrefen://balance"))
        Screen.idle()
        assertNull(shadow.nextStartedActivity)

        // A new order link goes back to the app's own link handling; any other link is viewed outside.
        activity.ask(JSONObject().put("name", "openPage").put("body", "garrefen://new_order"))
        Screen.idle()
        val newOrder = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, newOrder.action)
        assertEquals("garrefen://new_order", newOrder.dataString)
        assertTrue(newOrder.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        activity.ask(JSONObject().put("name", "openPage").put("body", "https://shop.example/item/1"))
        Screen.idle()
        assertEquals("https://shop.example/item/1", shadow.nextStartedActivity.dataString)
    }
}
