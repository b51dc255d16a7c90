/*
 * Exposes app, locale, location, order and token data, plus navigation and analytics hooks, to web
 * JavaScript. Methods that take a CompletionHandler reply by completing it with a JSON string. The
 * others forward to the lambdas given at construction or to AnalyticsManager.
 */
package webview.bridge

import android.os.Bundle
import android.webkit.JavascriptInterface
import app.analytics.AnalyticsManager
import app.util.Logger
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.Order
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

class WebAppBridge(
    private var order: Order?,
    private var closeHandler: () -> Unit,
    private val openDeepLinkHandler: (String) -> Unit,
    private var back: () -> Unit,
) {

    @JavascriptInterface
    fun close(msg: Any?) {
        closeHandler.invoke()
    }

    @JavascriptInterface
    fun back(msg: Any?, handler: CompletionHandler<String>) {
        // The handler is not completed by this method.
        back.invoke()
    }

    @JavascriptInterface
    fun openPage(msg: Any?) {
        // A null msg, or one whose text is empty, is ignored; otherwise its text is passed on as
        // the deep link.
        if (msg?.toString().isNullOrEmpty()) {
            return
        }
        Logger.log("openPage", msg.toString())
        openDeepLinkHandler(msg.toString())
    }

    @JavascriptInterface
    fun getApp(msg: Any?, handler: CompletionHandler<String>) {
        val jsonObject = JSONObject()
        // If getInstance yields null, the page receives an empty object.
        BaseApplication.getInstance()?.let { app ->
            jsonObject.put("app_name", app.appDeviceId)
            jsonObject.put("platform", "android")
        }
        handler.complete(jsonObject.toString())
    }

    @JavascriptInterface
    fun getLocale(msg: Any?, handler: CompletionHandler<String>) {
        val jsonObject = JSONObject()
        val locale = BaseApplication.getInstance().getLocale()
        locale?.let {
            jsonObject.put("language", it.language)
            jsonObject.put("region", it.country)
        }
        handler.complete(jsonObject.toString())
    }

    @JavascriptInterface
    fun getLocation(msg: Any?, handler: CompletionHandler<String>) {
        val jsonObject = JSONObject()
        val location = BaseApplication.getInstance().getLastLocation()
        location?.let {
            // Coordinates are sent as JSON numbers, unlike the semicolon string from
            // WebActionBridge.getLocation.
            jsonObject.put("lat", it.latitude)
            jsonObject.put("lng", it.longitude)
        }
        handler.complete(jsonObject.toString())
    }

    @JavascriptInterface
    fun getOrderInfo(msg: Any?, handler: CompletionHandler<String>) {
        val jsonObject = JSONObject()
        order?.let {
            jsonObject.put("order_id", it.id)
            jsonObject.put("supplier_id", it.supplierId)
        }
        handler.complete(jsonObject.toString())
    }

    @JavascriptInterface
    fun getToken(msg: Any?, handler: CompletionHandler<String>) {
        val jsonObject = JSONObject()
        // org.json drops the token key when getSessionToken returns null, which leaves an empty
        // object.
        jsonObject.put("token", BaseApplication.getInstance().getSessionToken())
        handler.complete(jsonObject.toString())
    }

    @JavascriptInterface
    fun trackEvent(msg: Any?) {
        if (msg?.toString().isNullOrEmpty()) {
            return
        }
        // Invalid JSON or a missing event_name throws out of this method before anything is
        // logged.
        val jsonObject = JSONObject(msg.toString())
        val eventName = jsonObject.getString("event_name")
        val eventParams = jsonObject.optJSONObject("data")
        val bundle = Bundle()
        eventParams?.keys()?.let { iterator ->
            while (iterator.hasNext()) {
                val key = iterator.next()
                try {
                    // getString coerces values, so {"id":5} in data becomes id="5"; an entry that
                    // fails to read is skipped and the others are kept.
                    bundle.putString(key, eventParams.getString(key))
                } catch (e: Exception) {
                    // Skip entries that cannot be read
                }
            }
        }
        AnalyticsManager.logEvent(eventName, null, null, bundle)
    }
}
