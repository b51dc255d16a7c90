package com.garrefen.library.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/**
 * The web view of the in-app pages, with the bridge their scripts call: each object registered
 * with setBridgeHolder(obj, namespace) answers "namespace.method" calls made through
 * window._dsbridge.call(method, argsJson). A method taking (msg) returns at once; one taking
 * (msg, handler) answers through the page's callback named in the arguments ("_dscbstub").
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
open class AhaWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    private val holders = HashMap<String, Any>()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        settings.javaScriptEnabled = true
        super.addJavascriptInterface(BridgeEntry(), "_dsbridge")
    }

    fun setBridgeHolder(holder: Any?, namespace: String?) {
        val key = namespace ?: ""
        if (holder == null) holders.remove(key) else holders[key] = holder
    }

    /** Runs a script in the page, from any thread. */
    fun runJavascript(script: String) {
        mainHandler.post { evaluateJavascript(script, null) }
    }

    private inner class BridgeEntry {
        @JavascriptInterface
        fun call(method: String, argStr: String?): String {
            val dot = method.lastIndexOf('.')
            val holder = holders[if (dot < 0) "" else method.substring(0, dot)] ?: return error("no such namespace: $method")
            val name = method.substring(dot + 1)
            val args = if (argStr.isNullOrEmpty()) JSONObject() else JSONObject(argStr)
            val data = args.opt("data")
            val callback = args.optString("_dscbstub")
            val methods = holder.javaClass.methods.filter { it.name == name && it.isAnnotationPresent(JavascriptInterface::class.java) }
            methods.firstOrNull { it.parameterTypes.size == 2 }?.let { async ->
                async.invoke(holder, data, CompletionHandler<Any?> { value ->
                    if (callback.isNotEmpty()) runJavascript("$callback(${JSONObject().put("data", value)}.data);")
                })
                return JSONObject().put("code", 0).toString()
            }
            val sync = methods.firstOrNull { it.parameterTypes.size == 1 } ?: return error("no such method: $method")
            return JSONObject().put("code", 0).put("data", sync.invoke(holder, data)).toString()
        }

        private fun error(message: String) = JSONObject().put("code", -1).put("data", message).toString()
    }
}
