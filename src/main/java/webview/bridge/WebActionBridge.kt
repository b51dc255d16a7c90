/*
 * Exposes device location, order identifiers and a JSON action channel to a web page's JavaScript.
 * The getters answer synchronously with strings. requestAction parses an action message and
 * forwards it to the matching ActionCallback method, passing along any title, body object or body
 * string it carries. With no callback set, actions are parsed and logged but have no effect.
 */
package webview.bridge

import android.webkit.JavascriptInterface
import app.util.Logger
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.Order
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class WebActionBridge(
    private val order: Order?,
    private val callback: ActionCallback?
) {

    /**
     * Methods run on whatever thread calls requestAction; exceptions they throw, including the
     * declared IOException and JSONException, are caught and printed there.
     */
    interface ActionCallback {
        fun onClose()
        fun onBack()
        fun onShowToolbar()
        fun onHideToolbar()
        fun onTitleUpdate(title: String)
        fun onShare(data: JSONObject?)
        fun onScreenshotShare(data: JSONObject?)
        @Throws(IOException::class, JSONException::class)
        fun onRefreshToken()
        @Throws(JSONException::class)
        fun onTokenRequest()
        fun onOpenPage(deeplink: String)
        fun onPaymentRequest(data: JSONObject?)
        fun onActionSuccess()
    }

    companion object

    @JavascriptInterface
    fun getLocation(): String {
        // Result is latitude;longitude, e.g. 10.5;106.7, or an empty string when no last location
        // is known.
        var locationString = ""
        BaseApplication.getInstance().getLastLocation()?.let {
            locationString = "${it.latitude};${it.longitude}"
        }
        return locationString
    }

    @JavascriptInterface
    fun getOrderInfo(): String {
        // With no order, the page receives an empty JSON object.
        val jsonObject = JSONObject()
        order?.let {
            jsonObject.put("order_id", it.id)
            jsonObject.put("supplier_id", it.supplierId)
        }
        return jsonObject.toString()
    }

    @JavascriptInterface
    fun onActionSuccess() {
        callback?.onActionSuccess()
    }

    /**
     * Dispatches a JSON action, named by its "name" (or else "event") field, to the callback.
     */
    @JavascriptInterface
    fun requestAction(action: String?) {
        // A null action is ignored without logging.
        action?.let { data ->
            Logger.log("WebJSInterface", data)
            try {
                val jsonObject = JSONObject(data)
                // optString returns the empty fallback for a missing key, so {"event":"back"}
                // resolves to back and reaches onBack.
                var eventName = jsonObject.optString("name", "")
                if (eventName.isNullOrEmpty()) {
                    eventName = jsonObject.optString("event", "")
                }

                when (eventName) {
                    "refreshToken" -> {
                        callback?.onRefreshToken()
                    }
                    "getToken" -> {
                        callback?.onTokenRequest()
                    }
                    "payment" -> {
                        // optJSONObject gives null when body is missing or is not an object, so
                        // the callback must accept null.
                        callback?.onPaymentRequest(jsonObject.optJSONObject("body"))
                    }
                    "back" -> {
                        callback?.onBack()
                    }
                    "show_toolbar" -> {
                        callback?.onShowToolbar()
                    }
                    "hide_toolbar" -> {
                        callback?.onHideToolbar()
                    }
                    "update_title" -> {
                        callback?.onTitleUpdate(jsonObject.optString("title"))
                    }
                    "share" -> {
                        callback?.onShare(jsonObject.optJSONObject("body"))
                    }
                    "screenshot_share" -> {
                        callback?.onScreenshotShare(jsonObject.optJSONObject("body"))
                    }
                    "close" -> {
                        callback?.onClose()
                    }
                    "openPage" -> {
                        // Unlike the object-bodied actions, openPage reads body as a string, which
                        // is empty when absent.
                        callback?.onOpenPage(jsonObject.optString("body"))
                    }
                    else -> {
                        Logger.log("WebJSInterface", "Not defined action: $eventName")
                    }
                }
            } catch (e: Exception) {
                // Parse failures and exceptions thrown by callbacks are swallowed here after
                // printing.
                e.printStackTrace()
            }
        }
    }
}
