package com.garrefen.library

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import app.config3.AppConfig
import app.repository.DataLayerTest
import com.garrefen.library.model.payment.PaymentData
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.managers.TestActivityComponents
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webview.bridge.WebActionBridge
import java.util.Locale

/** The in-app web page screen opens the page it is given, with the session's query. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WebViewActivityTest.WebApp::class)
class WebViewActivityTest {

    /**
     * A Hilt application in the small: its component hands out the retained and activity
     * components the screen's generated base (BaseWebViewActivity) asks for.
     */
    class WebApp : DataLayerTest.TestApp(), GeneratedComponentManager<Any> {
        private val activityComponent = object : ActivityComponent, dagger.hilt.internal.GeneratedComponent, WebViewActivityInjector {
            override fun inject(activity: WebViewActivity) {}
        }
        private val singleton = TestActivityComponents(activityComponent)
        override fun generatedComponent(): Any = singleton
    }

    @Test
    fun opensTheGivenPageWithTokenAppAndLanguage() {
        val app = RuntimeEnvironment.getApplication() as WebApp
        app.token = "tok123"
        Locale.setDefault(Locale("vi"))
        // Opened from a screen, as the app's callers do.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WebViewActivity.start(caller, "Help", "https://courier.example/help?x=1", true, true)
        val intent: Intent = shadowOf(caller).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(com.garrefen.user.R.id.webView)
        val loaded = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals("courier.example", loaded.host)
        assertEquals("/help", loaded.path)
        assertEquals("1", loaded.getQueryParameter("x"))
        assertEquals("tok123", loaded.getQueryParameter("token"))
        assertEquals("courierdriver", loaded.getQueryParameter("webinapp"))
        assertEquals("vi", loaded.getQueryParameter("language"))

        // A payment the page asks for opens the payment screen with the page's title and description.
        val bridge = shadowOf(webView).getJavascriptInterface("WebJSInterface") as WebActionBridge
        bridge.requestAction("""{"name":"payment","body":{"type":"TOP_UP","title":"Top up","description":"Top up 50,000 VND","amount":50000}}""")
        val payment = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra("payment_data", PaymentData::class.java)!!
        assertEquals("Top up", payment.title)
        assertEquals("Top up 50,000 VND", payment.description)
    }

    @Test
    fun aPaymentLeftWithoutPayingAnswersThePage() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent().putExtra("extra_url", "https://courier.example/pay")).setup().get()
        val webView = activity.findViewById<WebView>(com.garrefen.user.R.id.webView)
        // The page asks its payment bridge to pay; the user leaves the payment screen with back.
        val entry = shadowOf(webView).getJavascriptInterface("_dsbridge")
        entry.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(entry, "payment.requestPayment", """{"data":{"amount":50000},"_dscbstub":"paid"}""")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        val answer = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        assertTrue(answer, answer.startsWith("paid(") && answer.contains("""\"success\":false"""))
    }

    @Suppress("DEPRECATION")
    @Test
    fun aLinkOutOfTheAppsPagesOpensOutside() {
        val own = AppConfig.getInstance().getBaseUrl()
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent().putExtra("extra_url", own + "help")).setup().get()
        val webView = activity.findViewById<WebView>(com.garrefen.user.R.id.webView)
        val client = shadowOf(webView).webViewClient
        // A link to another of the app's pages stays in the screen; one to another site opens in the browser.
        assertFalse(client.shouldOverrideUrlLoading(webView, own + "help/faq"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.example.org/news"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.example.org/news", opened.dataString)
    }
}
