/*
 * Extends the shared web view screen with payment, deep link, analytics and token handling. A view
 * model token flow is collected for the activity's lifetime, and each non-empty token is pushed to
 * the page. A balance deep link can open a top-up screen, and a successful top-up reloads the page
 * through resultLauncher. Payment requests from the page become an intent to this app's payment
 * screen.
 */
package com.garrefen.usercore

import app.analytics.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.garrefen.library.R
import com.garrefen.library.WebViewActivity
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.model.payment.PaymentRequestBody
import com.garrefen.nativelib.NativeLib
import com.garrefen.usercore.model.Destination
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.util2.launchActivityForResult
import org.json.JSONObject
import app.viewmodel.UserWebViewViewModel
import app.api.UrlBuilder

class UserWebViewActivity : WebViewActivity() {
  private val viewModel: UserWebViewViewModel by viewModels()

  // After a successful top-up, reload the page with fresh session and location parameters.
  private val resultLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
    // Nothing is reloaded when getWebView returns null.
    val webview = getWebView()
    webview?.let {
      val newUrl = UrlBuilder(it.url)
        .addQueryParam("token", UserBaseApp.getInstance().getSessionId())
        .addQueryParam("city_id", UserBaseApp.getInstance().getFirstTopic())
        .addQueryParam("lat", UserBaseApp.getInstance().lastLocation?.latitude?.toString())
        .addQueryParam("lng", UserBaseApp.getInstance().lastLocation?.longitude?.toString())
        .addQueryParam("webinapp", "ahauser")
        .build()
      it.loadUrl(newUrl)
    }
  }

  /**
   * Copies the return URL and item id into returnUrl and itemId, then builds the request body and
   * payment extras from the page's JSON. Any exception is only printed, and in that case no
   * activity is started.
   */
  override fun startPayment(data: JSONObject) {
    try {
      val purpose = data.optString("type")
      val methodId = data.optString("method_id")
      val responseUrl = data.optString("return_url")
      val orderId = data.optString("item_id")
      returnUrl = responseUrl
      itemId = orderId
      data.remove("return_url")
      data.remove("type")
      val body = PaymentRequestBody(
        data.optString("method_id"),
        data.optString("method_type"),
        itemId,
        data.optInt("amount"),
        returnUrl
      )
      // This replaces whatever method_type the page sent.
      body.methodType = "e_wallet"
      val paymentData = PaymentData(Gson().toJson(body))
      val payResponse = data.optJSONObject("payment_response")
      val paymentResponse: PaymentResponse? =
        if (payResponse != null) PaymentResponse.fromJson(payResponse) else null
      val intent = Intent(getString(R.string.action_payment))
      // Limits the implicit action to components in this app's own package.
      intent.setPackage(applicationContext.packageName)
      intent.putExtra("payment_data", paymentData)
      intent.putExtra("payment_purpose", purpose)
      intent.putExtra("payment_method_id", methodId)
      intent.putExtra("extra_payment_response", paymentResponse)
      startActivityForResult(intent, 113)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Both intent changes happen before super.onCreate, so they are in place when it runs.
    intent?.putExtra("light_toolbar", true)
    intent?.let {
      if (it.hasExtra("request_code")) {
        // It is set only when the launching intent carried "request_code", before any finish
        // delivers the result.
        setResult(Activity.RESULT_OK)
      }
    }
    super.onCreate(savedInstanceState)
    lifecycleScope.launch {
      // Collection stops when the lifecycle scope is cancelled on destroy; each non-empty token is
      // handed to evaluateJavascript as {"token": value}.
      viewModel.token.collect(TokenEmitter(this@UserWebViewActivity))
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The launcher is created in a property initializer, so it is registered before the activity
    // starts. It is released here.
    resultLauncher.unregister()
  }

  /**
   * Only asks the view model; a new token reaches the page through the flow collected in onCreate.
   */
  override fun refreshToken() {
    viewModel.refreshToken()
  }

  override fun openPage(
    context: Context,
    title: String?,
    url: String?,
    needToken: Boolean
  ) {
    // PDF files are shown through the Google Docs viewer.
    val urlOffline = if (url != null && !url.endsWith(".pdf")) {
      url
    } else {
      val docBase = "https://docs.google.com/gview?embedded=true&url="
      "$docBase$url"
    }
    // Assigning flags replaces all flags instead of adding one, so only SINGLE_TOP is set.
    val intent = Intent(context, UserWebViewActivity::class.java).apply {
      val args = bundleOf(
        "extra_title" to title,
        "extra_need_token" to needToken,
        "extra_url" to urlOffline
      )
      putExtras(args)
      flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
    context.startActivity(intent)
  }

  /**
   * Logged for every loaded URL, with the timestamp in whole seconds.
   */
  override fun onUrlLoaded(url: String) {
    val eventBundle = bundleOf(
      "event_timestamp" to System.currentTimeMillis() / 1000,
      "url" to url,
      "screen" to "webview"
    )
    AnalyticsManager.trackEvent("webview", "show", eventBundle)
  }

  override fun onBeforeBack(url: String?) {
    // Only the part before any ? is compared. For example, base/list?x=1 gives base/list, which
    // matches any page URL containing it, whatever its query.
    val subscriptionUrl = NativeLib.instance.subscriptionUrl()
      .split("?")
      .firstOrNull() ?: return
    if (url == null || !url.contains(subscriptionUrl)) return
    val eventBundle = bundleOf(
      "event_timestamp" to System.currentTimeMillis() / 1000,
      "url" to url,
      "screen" to "subscription_list".replace("_", " ")
    )
    AnalyticsManager.trackEvent(
      "subscription_list",
      "close_icon_click",
      eventBundle
    )
  }

  override fun handleDeeplink(link: String?) {
    if (link.isNullOrEmpty()) return
    val uri = Uri.parse(link)
    // Only garrefen links with host new_order or balance stop here; every other link, including
    // other garrefen hosts, goes to super.handleDeeplink.
    if ("garrefen" == uri.scheme) when (uri.host) {
      "new_order" -> {
        // Re-sends the same link as a VIEW intent, with CLEAR_TOP removing activities above an
        // existing target in the task.
        val deepLinkIntent = Intent(Intent.ACTION_VIEW)
        deepLinkIntent.data = Uri.parse(link)
        deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(deepLinkIntent)
        return
      }
      "balance" -> {
        // Top-up opens only when open_topup is present and is not false or 0. The link is consumed
        // either way.
        if (uri.getBooleanQueryParameter("open_topup", false)) {
          launchActivityForResult(Destination.SelectAmount, resultLauncher)
        }
        return
      }
    }
    super.handleDeeplink(link)
  }

  /**
   * Lets the nested TokenEmitter reach the base class's evaluateJavascript, which a super call
   * from another class cannot do.
   */
  private fun superProcessResponse(json: JSONObject) {
    super.evaluateJavascript(json)
  }

  private class TokenEmitter(private val activity: UserWebViewActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) = handleToken(value)

    private suspend fun handleToken(token: String) {
      // Empty tokens are skipped so evaluateJavascript never receives a blank token.
      if (token.isEmpty()) {
        return
      }
      val json = JSONObject().apply {
        put("token", token)
      }
      activity.superProcessResponse(json)
    }
  }

  companion object
}
