/*
 * Hosts a WebView page and connects it to native features. The page calls in through bridge
 * objects to close the screen, open deeplinks, ask for tokens, share content, start payments and
 * show or hide the toolbar, and native code answers through evaluateJavascript, which posts a
 * message to the page. Navigation is filtered by handleUrlScheme, which opens other apps, returns
 * a result to the caller, or lets the WebView load. Actions that need a runtime permission wait in
 * pendingAction and are replayed by onRequestPermissionsResult once permission is granted. File
 * chooser callbacks wait in filePathCallback until a picker result or a base-class chooser hook
 * answers them, and payment screens report back through onActivityResult.
 */
package com.garrefen.library

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import app.binding.ActivityWebViewBinding
import app.api.UrlBuilder
import app.config3.AppConfig
import app.extensions.applyEnterCoverTransition
import app.extensions.applyExitCoverTransition
import app.extensions.orFalse
import ui.theme.AppLog
import media.PickedImages
import app.util.AppUtil
import app.util.ContextUtils
import app.util.DialogUtils
import app.util.ImageSaver
import app.util.Logger
import app.util.MediaPermissions
import app.util.ToastHelper
import app.util.ViewUtils

import com.garrefen.library.model.Order
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.nativelib.NativeLib

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import webview.bridge.PaymentBridge
import webview.bridge.WebActionBridge
import webview.bridge.WebAppBridge

/**
 * Every setting comes from launch-intent extras read in onCreate, and the companion's start
 * helpers write those extras. Subclasses can change payments, deeplinks, permissions, page opening
 * and back handling through the open and protected members.
 */
open class WebViewActivity : BaseWebViewActivity() {
    /**
     * A WebView camera or microphone request parked until the runtime permissions asked for under
     * request code 127 come back. onRequestPermissionsResult grants it when every permission in
     * that result is granted.
     */
    private var pendingPermissionRequest: PermissionRequest? = null

    /**
     * Set just before ensurePermission is called, so a permission result with code 125 can replay
     * the action. Callers clear it at once when ensurePermission returns true, because the action
     * then runs immediately.
     */
    private var pendingAction: PendingAction? = null

    /**
     * The single outstanding answer owed to the page's file input. handleFileChooser answers an
     * earlier callback with null before storing a new one. Each delivery path sets this back to
     * null afterwards.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * True only when the last image chooser was opened in MODE_OPEN_MULTIPLE. It is exposed to the
     * base class through getMultipleSelect.
     */
    private var multipleSelect : Boolean = false

    /**
     * Registered with the WebView under the name "payment". It is also handed the activity results
     * that onActivityResult does not return early from.
     */
    private var paymentBridge: PaymentBridge? = null

    protected lateinit var binding: ActivityWebViewBinding

    /**
     * Read from the "light_toolbar" extra and copied into binding.enabled. It decides whether the
     * action bar up indicator or the app bar back button gets the custom icon.
     */
    private var lightToolbar : Boolean = false

    /**
     * onPageFinished shows the action bar only while this is false. The page flips it through
     * onShowToolbar and onHideToolbar, so the choice holds across later page loads.
     */
    private var hideToolbar : Boolean = false

    /**
     * Together with requestsCameraOnStart, this decides in onStart whether camera and
     * ensurePermission requests are made. Both are read from the "extra_need_camera_permission"
     * extra.
     */
    private var requiresCameraPermission: Boolean = false

    private var requestsCameraOnStart: Boolean = false

    /**
     * Parcelable order from the launch intent, passed to both WebAppBridge and WebActionBridge.
     */
    private var order: Order? = null

    /**
     * When true, updateNavButtons keeps the close button visible even when the WebView has no
     * history to go back to.
     */
    private var showCloseButton=false

    /**
     * Filled by startPayment from the page's return_url. sendPaymentStatus reads it and then
     * clears it.
     */
    protected var returnUrl: String? = null

    /**
     * Filled by startPayment from the page's item_id. It is sent back as the "id" query parameter
     * and then cleared.
     */
    protected var itemId: String? = null

    /**
     * Each variant holds exactly what is needed to run its action again after the storage or media
     * permission result arrives.
     */
    sealed class PendingAction {
        class DownloadAction(val url : String) : PendingAction()
        class ImageShareAction(val data: JSONObject?, val url: String?) : PendingAction()
        class ScreenshotShareAction(val data: JSONObject?, val url: String?) : PendingAction()
        class FileChooserAction(
            val filePath: ValueCallback<Array<Uri>>,
            val fileChooserParams: FileChooserParams
        ) : PendingAction()
    }

    /**
     * The order matters: bridges, clients and settings are all in place before loadPage runs last,
     * so the first page already has them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEnterCoverTransition()
        ContextUtils.touchApplicationContext(this)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val url=intent.getStringExtra("extra_url")
        showCloseButton=intent.getBooleanExtra("extra_show_close_btn", false)
        // Defaults to true, so a caller that leaves the extra out gets the close-style indicator.
        val isDialog = intent.getBooleanExtra("extra_is_dialog",true)
        // -1 means no icon. Only a positive resource id replaces the light toolbar's back image.
        val lightActionIcon = intent.getIntExtra("extra_light_action_icon",-1)
        requiresCameraPermission = intent.getBooleanExtra("extra_need_camera_permission",false)
        requestsCameraOnStart = intent.getBooleanExtra("extra_need_camera_permission",false)
        order = intent.getParcelableExtra("extra_order")
        hideToolbar = intent.getBooleanExtra("is_hide_toolbar", false)
        lightToolbar = intent.getBooleanExtra("light_toolbar",false)
        binding.enabled=lightToolbar
        binding.title=intent.getStringExtra("extra_title")
        setSupportActionBar(binding.toolbar)

        // The close button ends the screen at once. The back button goes through onBackPressed,
        // which walks the WebView history first.
        binding.titleBar.apply {
            closeBtn.setOnClickListener {
                finish()
            }
            backBtn.setOnClickListener{
                onBackPressed()
            }
        }
        binding.appBar.backButton.setOnClickListener {
            onBackPressed()
        }
        // The action bar starts hidden. onPageFinished shows it unless the page has asked to hide
        // the toolbar.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            hide()
        }

        // On a dark toolbar in dialog mode, the up indicator becomes a close icon and the title
        // bar's own close button is hidden. With a light toolbar, a custom icon goes on the app
        // bar back button with a 16dp start margin, and any failure while doing this is ignored.
        if(!lightToolbar){
            if(isDialog){
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_close)
                ViewUtils.hide(binding.titleBar.closeBtn)
            }else{
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
            }
        }
        else if(lightActionIcon>0){
            try {
                binding.appBar.backButton.setImageResource(lightActionIcon)
                val layoutParams = binding.appBar.backButton.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = AppUtil.dpToPx(this,16f).toInt()
            }catch (e: Exception){}
        }

        binding.webView.apply {
            // The three lambdas handle finish, opening a deeplink, and going back. The back lambda
            // posts to the UI thread and checks that binding is ready before it touches the
            // WebView.
            setBridgeHolder(WebAppBridge(order, {
                finish()
            },{
                handleDeeplink(it)
                                               },{
                runOnUiThread {
                    if (::binding.isInitialized && binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        finish()
                    }
                }
                                               }), null)
        }

        // The lambda returns this activity, so the bridge can reach it when it needs to.
        paymentBridge = PaymentBridge { this@WebViewActivity }
        binding.webView.setBridgeHolder(paymentBridge, "payment")

        // Methods added through addJavascriptInterface run on a WebView background thread, which
        // is why most callbacks below move their UI work onto the main thread.
        binding.webView.addJavascriptInterface(WebActionBridge(order, object : WebActionBridge.ActionCallback {
            // Sends the current session token back to the page as {"token": …, "webinapp": true}.
            override fun onTokenRequest() {
                val obj = JSONObject()
                obj.put("token", BaseApplication.getInstance().getSessionToken())
                evaluateJavascript(obj)
            }

            override fun onClose() {
                runOnUiThread {
                    finish()
                }
            }

            // For example, data {"text":"hi"} shares text at once, while {} or data with an empty
            // text and url captures a screenshot once permission is held. The url used here is the
            // launch URL, not the page currently shown.
            override fun onScreenshotShare(data: JSONObject?) {
                runOnUiThread {
                    val shareUrl = data?.optString("url")
                    val shareTitle = data?.optString("title")
                    val shareMessage = data?.optString("text")
                    // Text or link only: no screenshot is needed
                    if (!shareMessage.isNullOrEmpty() || !shareUrl.isNullOrEmpty()) {
                        shareText(null, shareTitle, shareMessage, shareUrl)
                        return@runOnUiThread
                    }
                    // Parked first so that a permission grant can run the screenshot share later.
                    // It is cleared when permission is already held and the share runs now.
                    pendingAction = PendingAction.ScreenshotShareAction(data, url)
                    if (ensurePermission()) {
                        pendingAction = null
                        shareScreenshot(data, url)
                    }
                }
            }

            // Called directly on the bridge thread, so the blocking refresh call does not run on
            // the main thread.
            override fun onRefreshToken() {
                refreshToken()
            }

            // Tells the caller the web flow succeeded, with RESULT_OK and no data.
            override fun onActionSuccess() {
                runOnUiThread {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            // Without an "image" array, shareWithImages runs straight away and shares only text,
            // because its list stays empty. With an array, images must be saved first, so the
            // share waits for permission.
            override fun onShare(data: JSONObject?) {
                runOnUiThread {
                    if (data?.optJSONArray("image") == null) {
                        shareWithImages(data, url)
                    } else {
                        pendingAction = PendingAction.ImageShareAction(data, url)
                        if (ensurePermission()) {
                            pendingAction = null
                            shareWithImages(data, url)
                        }
                    }
                }
            }

            override fun onShowToolbar() {
                hideToolbar = false
                runOnUiThread {
                    supportActionBar?.show()
                }
            }

            // A payment request without data is ignored.
            override fun onPaymentRequest(data: JSONObject?) {
                if (data != null) {
                    runOnUiThread {
                        startPayment(data)
                    }
                }
            }

            // Updates both the action bar title and the bound title that the custom bars show.
            override fun onTitleUpdate(title: String) {
                runOnUiThread {
                    supportActionBar?.title = title
                    binding.title = title
                }
            }

            // Opens the deeplink on the main thread through the lifecycle scope, so it is dropped
            // if the activity is destroyed first.
            override fun onOpenPage(deeplink: String) {
                lifecycleScope.launch(Dispatchers.Main) {
                    handleDeeplink(deeplink)
                }
            }

            override fun onHideToolbar() {
                hideToolbar = true
                runOnUiThread {
                    supportActionBar?.hide()
                }
            }

            // Steps back in the WebView history when it can, and otherwise closes the activity.
            override fun onBack() {
                runOnUiThread {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        finish()
                    }
                }
            }
        }), "WebJSInterface")

        binding.webView.webViewClient = object : WebViewClient() {
            // Shows the toolbar unless the page hid it, refreshes the back and close buttons, and
            // hides binding.container, which onPageStarted showed. Any exception here is
            // swallowed.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                try {
                    if (!hideToolbar) {
                        supportActionBar?.show()
                    }
                    updateNavButtons()
                    ViewUtils.hide(binding.container)
                } catch (e: Exception) {}
            }

            // Runs for every page start. A completed help-center report ends the flow before the
            // container is shown.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger.debug("onPageStarted", url)
                updateNavButtons()
                // A completed report leaves the help center pages
                if (url.contains("help-center") && url.contains("completed_report=true")) {
                    // Set only by startForReport, so a report flow closes the whole screen instead
                    // of going back.
                    if (intent.getBooleanExtra("extra_is_report_order", false)) {
                        finish()
                        return
                    }
                    // Moves to the second history entry. For example, with 5 entries steps is 2 −
                    // 5 = −3, so the WebView goes back 3 pages if it can, and onBackPressed then
                    // runs as well.
                    val history = view.copyBackForwardList()
                    val steps = 2 - (history?.size ?: 0)
                    if (view.canGoBackOrForward(steps)) {
                        view.goBackOrForward(steps)
                    }
                    onBackPressed()
                    return
                }
                // Shown for the length of the load and hidden again in onPageFinished.
                ViewUtils.show(binding.container)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            // The older String overload, still used on older platform versions. Both overloads go
            // through handleUrlScheme, where true stops the WebView from loading the URL.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                AppLog.debug("WebDebug", "shouldOverrideUrlLoading url: $url")
                return handleUrlScheme(Uri.parse(url))
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                AppLog.debug("WebDebug", "shouldOverrideUrlLoading request: ${request.url}")
                return handleUrlScheme(request.url)
            }
        }

        // Base64 data:image URLs are saved after the permission check. Any other URL is handed to
        // an ACTION_VIEW activity, and a failure there is only logged.
        binding.webView.setDownloadListener { downloadUrl, _, _, _, _ ->
            if (!downloadUrl.isNullOrEmpty()) {
                pendingAction = PendingAction.DownloadAction(downloadUrl)
                if (downloadUrl.startsWith("data:image") && downloadUrl.contains("base64")) {
                    if (ensurePermission()) {
                        pendingAction = null
                        downloadImage(downloadUrl)
                    }
                } else {
                    try {
                        val viewIntent = Intent(Intent.ACTION_VIEW)
                        viewIntent.data = Uri.parse(downloadUrl)
                        startActivity(viewIntent)
                    } catch (e: Exception) {
                        Logger.error(javaClass.simpleName, e.message ?: "")
                    }
                }
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // Replaces the default video poster with a blank 50×50 ARGB bitmap.
            override fun getDefaultVideoPoster(): Bitmap {
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
            }

            // A window.close() from the page ends the activity.
            override fun onCloseWindow(window: WebView?) {
                super.onCloseWindow(window)
                Logger.debug("WebDebug", "onCloseWindow")
                finish()
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Logger.debug("WebDebug", "Console Message: ${consoleMessage.message()}")
                return super.onConsoleMessage(consoleMessage)
            }

            // For example, a video-capture request without the CAMERA permission asks for CAMERA
            // under code 127 and parks the request. If the needed permissions are already held,
            // the request is granted at once.
            override fun onPermissionRequest(request: PermissionRequest) {
                runOnUiThread {
                    try {
                        val requested = ArrayList<String>()
                        request.resources?.forEach {
                            Logger.debug("WebDebug", "Permission request: $it")
                            requested.add(it)
                        }
                        if (requestWebPermissions(requested)) {
                            request.grant(request.resources)
                        } else {
                            pendingPermissionRequest = request
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Returning true tells the WebView that filePath will be answered later, either now or
            // after the permission result replays this action.
            override fun onShowFileChooser(
                view: WebView,
                filePath: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                pendingAction = PendingAction.FileChooserAction(filePath, fileChooserParams)
                if (ensurePermission()) {
                    pendingAction = null
                    handleFileChooser(filePath, fileChooserParams)
                }
                return true
            }
        }

        // File URLs cannot read other files or other origins. JavaScript, DOM storage, popup
        // windows and autoplaying media are turned on for the web app.
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.setPluginState(WebSettings.PluginState.ON)
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        binding.webView.settings.setEnableSmoothTransition(true)
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Called last, after every client and bridge is attached.
        loadPage(url)
    }

    /**
     * Posts {"success", "payment_method", "message", "webinapp": true} to the page. JSONObject.put
     * with a null value removes the key, so null arguments leave their keys out.
     */
    private fun sendPaymentResult(
        isSuccess: Boolean?,
        selectedPaymentMethod: String?,
        messageResult: String?
    ) {
        val body = JSONObject().apply {
            put("success", isSuccess)
            put("payment_method", selectedPaymentMethod)
            put("message", messageResult)
        }
        evaluateJavascript(body)
    }

    private fun shareText(
        shareList: ArrayList<Uri>?,
        shareTitle: String?,
        shareMessage: String?,
        shareUrl: String?
    ) {
        val isSingle = shareList.isNullOrEmpty() && (!shareMessage.isNullOrEmpty() || !shareUrl.isNullOrEmpty())
        val intent = if(isSingle) Intent(Intent.ACTION_SEND) else Intent(Intent.ACTION_SEND_MULTIPLE)
        if (!shareList.isNullOrEmpty()) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareList)
        }
        if (!shareTitle.isNullOrEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle.trim())
        }
        // Drops empty parts and joins the rest with a newline: the message first, then the URL.
        val fullText = listOf(shareMessage, shareUrl).filterNot { it.isNullOrEmpty() }.joinToString("\n")
        if (fullText.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_TEXT, fullText.trim())
        }
        intent.type = if(isSingle) "text/plain" else "*/*"
        val chooser = Intent.createChooser(intent, "")
        // The target app is unknown until the user picks one, so read and write access to each URI
        // is granted to every package that can handle the share.
        if(!isSingle) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val resInfoList: List<ResolveInfo> =
                this.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                shareList?.forEach {
                    grantUriPermission(
                        packageName,
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            }
            chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(chooser)
    }

    /**
     * Runs on the IO dispatcher. Each "image" entry that starts with http or file is loaded as a
     * URL, and any other entry is decoded as base64. Each bitmap is saved to the gallery under a
     * millisecond timestamp name, and every URI that saves is collected. The share itself runs on
     * the main thread.
     */
    private fun shareWithImages(data: JSONObject?, url: String?) {
        showLoading()
        val shareUrl = data?.optString("url")
        val shareTitle = data?.optString("title")
        val shareMessage = data?.optString("text")
        val shareList=ArrayList<Uri>()

        lifecycleScope.launch(Dispatchers.IO) {
            val images=data?.optJSONArray("image")
            images?.let {
                for (i in 0 until it.length()) {
                    val encoded = it.optString(i)
                    val bitmap = if (encoded.startsWith("http") || encoded.startsWith("file")) {
                        ImageSaver.loadBitmapFromUrl(this@WebViewActivity, encoded)
                    } else {
                        ImageSaver.decodeBase64Bitmap(encoded)
                    }
                    bitmap?.let {
                        val bitmapName = System.currentTimeMillis().toString()
                        val extension =
                            if (url?.contains(NativeLib.instance.referralUrl()) == true) "png" else "jpg"
                        val uri = ImageSaver.saveBitmapToGallery(
                            this@WebViewActivity,
                            it,
                            bitmapName,
                            extension
                        )
                        if (uri != null) shareList.add(uri)
                    }
                }
            }
            // Skips the share when the activity is closing. onDestroy still calls hideLoading, so
            // the loading indicator is cleared anyway.
            if(isFinishing) return@launch
            withContext(Dispatchers.Main){
                hideLoading()
                // On the referral page, the title is sent as the message body, with an empty
                // subject and no URL.
                if(url?.contains(NativeLib.instance.referralUrl())==true){
                    shareText(shareList, "", shareTitle, "")
                }else{
                    shareText(shareList, shareTitle, shareMessage, shareUrl)
                }
            }
        }
    }

    /**
     * Shares one image URI with optional subject and text. The read grant lets the receiving app
     * open the URI.
     */
    private fun shareImage(uri: Uri, shareTitle: String?, shareMessage: String?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle?.trim())
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage?.trim())
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val title = shareTitle ?: ""
        val chooser = Intent.createChooser(shareIntent, title)
        this@WebViewActivity.startActivity(chooser)
    }

    /**
     * Captures the WebView as a bitmap, saves it to the gallery on the IO dispatcher, and shares
     * it on the main thread. If saving returns no URI, nothing is shared.
     */
    private fun shareScreenshot(data: JSONObject?, url: String?) {
        runOnUiThread {
            val shareTitle = data?.optString("title")
            val shareMessage = data?.optString("text")
            showLoading()
            lifecycleScope.launch(Dispatchers.IO) {
                val bitmap =
                    ImageSaver.captureWebView(binding.webView)

                val bitmapName = "Image_${System.currentTimeMillis()}"

                val uri = ImageSaver.saveBitmapToGallery(
                    this@WebViewActivity,
                    bitmap,
                    bitmapName
                )
                if(isFinishing) return@launch
                withContext(Dispatchers.Main) {
                    hideLoading()
                    if (uri != null) {
                        shareImage(uri, shareTitle, shareMessage)
                    }
                }
            }
        }
    }

    /**
     * The branches are checked top to bottom and the first match wins. True means the URL was
     * handled here and the WebView must not load it. For example, "tel:123" opens the dialer and
     * returns true.
     */
    private fun handleUrlScheme(url: Uri) : Boolean{
        val strUrl = url.toString()
        if (strUrl.startsWith("sms:")) {
            val intent = Intent(Intent.ACTION_SENDTO, url)
            startActivity(intent)
        } else if(strUrl.startsWith("tel:")){
            val intent = Intent(Intent.ACTION_DIAL, url)
            startActivity(intent)
        } else if(strUrl.startsWith("courier://share")){
            try {
                val content = url.getQueryParameter("content")
                content?.let {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, it)
                    startActivity(
                        Intent.createChooser(
                            sharingIntent,
                            resources.getString(R.string.share_order_titile)
                        )
                    )
                }
            }catch (ex: java.lang.Exception){}
        } else if(strUrl.startsWith(intent?.getStringExtra("extra_return_url") ?: "EXTRA_RETURN_URL")) {
            Logger.debug("BindingPayment", "Return Url: $url")
            val intent = Intent()
            intent.data = url
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (strUrl.startsWith("courier://payment")) {
            val status = url.getQueryParameter("payment_status")
            // Only payment_status "1" counts as success. Any other value, or a missing status,
            // finishes with RESULT_CANCELED and is_failed = true.
            val paymentSuccess = status == "1"
            Logger.debug("Payment", "Return Url: ${url.path} - Method: ${url.lastPathSegment}")
            if (paymentSuccess) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                val intent = Intent()
                intent.putExtra("is_failed", true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }

        } else if(strUrl.startsWith("courier://")){
            openDeeplink(url)
        } else if (strUrl.startsWith("https://m.me")) {
            openDeeplink(url, action = Intent.ACTION_VIEW)
        } else if (strUrl.startsWith("https://m.facebook.com")) {
            openDeeplink(url, action = Intent.ACTION_VIEW)
        }else if (url.scheme == "intent"){
            openIntentUrl(url)
        } else if (isAppPage(binding.webView.url) && !isAppPage(strUrl)) {
            // A link out of the app's own pages opens outside, away from the token, payment and deeplink bridges
            openDeeplink(url, action = Intent.ACTION_VIEW)
        }
        else{
            // With is_close_view=true the screen closes and the URL counts as handled. Any other
            // value, or no value, lets the WebView load it. getQueryParameter throws on opaque
            // URIs, and that case also falls back to loading.
            try{
                val isClose = url.getQueryParameter("is_close_view")
                isClose?.let {
                    if(it == "true") {
                        finish()
                        return true
                    } else{
                        return false
                    }
                }
            }catch (e : Exception){
                return false
            }
            return false
        }
        return true
    }

    /**
     * Image accept types go to the base class's camera or picker. Other types open a document
     * picker with request code 921, falling back to GET_CONTENT if no activity accepts
     * OPEN_DOCUMENT. The answer comes back through onActivityResult or the onFileChooser hooks.
     */
    private fun handleFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ) {
        val isCapture = fileChooserParams.isCaptureEnabled
        var acceptTypes: Array<String>? = fileChooserParams.acceptTypes
        val isImage = acceptTypes?.contains("image/png") == true
                || acceptTypes?.contains("image/jpeg") == true
                || acceptTypes?.contains("image/*") == true
        // Any earlier chooser is answered with null first, so that input is released before the
        // new callback replaces it.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback=filePathCallback
        if(isImage){
            multipleSelect = fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE
            if (isCapture) {
                openCamera()
            } else {
                openFileChooser()
            }
        }else if (acceptTypes != null) {
            if (acceptTypes[0].isBlank()) {
                acceptTypes[0] = "*/*"
            }
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                .putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(acceptTypes[0])
            try {
                startActivityForResult(intent, 921)
            }catch (e:Exception){
                e.printStackTrace()
                intent.action=Intent.ACTION_GET_CONTENT
                try {
                    startActivityForResult(intent, 921)
                }catch (e2: Exception){
                    e2.printStackTrace()
                }
            }
        }
    }

    /**
     * Clears any loading indicator that a share coroutine skipped because the activity was
     * finishing.
     */
    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    /**
     * The home button steps back in the WebView history, or finishes the screen when there is
     * none.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Turns WebView resources into runtime permissions: audio capture needs RECORD_AUDIO and video
     * capture needs CAMERA. It returns true only when nothing is missing, so resources of any
     * other type never block a grant.
     */
    private fun requestWebPermissions(permissions:ArrayList<String>): Boolean {
        val shouldRequest = ArrayList<String>()
        permissions.forEach {
            if (it == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                    shouldRequest.add(Manifest.permission.RECORD_AUDIO)
            } else if (it == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    shouldRequest.add(Manifest.permission.CAMERA)
            }
        }
        if(shouldRequest.isNotEmpty()){
            ActivityCompat.requestPermissions(this,shouldRequest.toTypedArray(), 127)
        }
        return shouldRequest.isEmpty()
    }

    private fun buildUrl(url: String?, needToken:Boolean):String{
        val builder = UrlBuilder(url)
        if (needToken)
            builder.addQueryParam("token", BaseApplication.getInstance().getSessionToken())
        if(url?.contains("webinapp", true).orFalse().not()){
            builder.addQueryParam("webinapp", if(BaseApplication.getInstance().getAppDeviceId()== "user") "courier" else "courierdriver")
        }
        if(url?.contains("language", true).orFalse().not()){
            builder.addQueryParam("language", BaseApplication.getInstance().getLocale().language)
        }
        return builder.build()
    }

    /**
     * Appends status (1 or 0) and id to returnUrl, then opens it in a new instance through
     * openPage, which finishes this one. Both fields are cleared even when there is no returnUrl.
     */
    private fun sendPaymentStatus(isSuccess: Boolean) {
        val url = returnUrl
        if (!url.isNullOrEmpty()) {
            val builder = UrlBuilder(url)
            builder.addQueryParam("status", if (isSuccess) "1" else "0")
            builder.addQueryParam("id", itemId)
            openPage(this, "", builder.build(), true)
        }
        returnUrl = null
        itemId=null
    }

    /**
     * Returns true only when CAMERA is already granted. Otherwise it starts a request whose result
     * arrives with code 126.
     */
    private fun requestCameraPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // request permission
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                126
            )
            false
        } else {
            true
        }
    }

    /**
     * Code 125 replays pendingAction when the first result is granted. On denial, it opens the app
     * settings screen if a rationale should be shown, and otherwise shows a go-to-settings dialog.
     * Code 127 grants the parked WebView request only when every requested permission was granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 125) {
            if (grantResults.isNotEmpty() && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                when (val action = pendingAction) {
                    is PendingAction.ImageShareAction -> {
                        shareWithImages(action.data, action.url)
                    }
                    is PendingAction.ScreenshotShareAction -> {
                        shareScreenshot(action.data, action.url)
                    }
                    is PendingAction.DownloadAction ->{
                        downloadImage(action.url)
                    }
                    is PendingAction.FileChooserAction ->{
                        handleFileChooser(action.filePath, action.fileChooserParams)
                    }

                    else -> {}
                }
                pendingAction = null
            } else if(grantResults.firstOrNull()== PackageManager.PERMISSION_DENIED){
                if (shouldShowRequestPermissionRationale(MediaPermissions.storagePermission)) {
                    startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
                } else{
                    DialogUtils.showGoToSettingsDialog(
                        this@WebViewActivity,
                        getString(R.string.permission_need),
                        getString(R.string.storage_permission_message)
                    )
                }
            }

        }else if (requestCode == 127) {
            // For example, if CAMERA and RECORD_AUDIO were asked for and only one was granted, 1 ≠
            // 2, so the parked request is left ungranted.
            val granted = grantResults.filter {
                it == PackageManager.PERMISSION_GRANTED
            }
            if (granted.size== permissions.size) {
                runOnUiThread {
                    pendingPermissionRequest?.let {
                        it.grant(it.resources)
                    }
                }
            }
        }
    }

    /**
     * Saves the base64 data URL to Downloads under a timestamp name, then shows a saved or failed
     * toast depending on the callback flag.
     */
    private fun downloadImage(downLoadUrl: String) {
            ImageSaver.saveBase64ToDownloads(downLoadUrl, System.currentTimeMillis().toString()){
                if(it){
                    ToastHelper.showToast(this, R.string.qr_code_saved)
                }else{
                    ToastHelper.showToast(this, R.string.something_went_wrong)
                }
            }
    }

    /**
     * Parses an intent: URL, forces the BROWSABLE category, and clears the component and selector.
     * The resulting intent can only reach activities that accept browsable intents and never names
     * a component directly. Parse or launch failures are printed and ignored.
     */
    private fun openIntentUrl(url: Uri) {
        try{
            val intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
                // AND-ing with the inverted mask clears these four URI-grant flag bits and keeps
                // every other flag.
                flags = flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
            }
            startActivity(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * With extra_origin_link the URL loads exactly as given. Otherwise buildUrl adds its
     * parameters. onUrlLoaded receives the URL that was actually loaded. A null URL loads a fixed
     * placeholder page.
     */
    private fun loadPage(url: String?) {
        url?.let {
            val originLink = intent.getBooleanExtra("extra_origin_link", false)
            val needToken = intent.getBooleanExtra("extra_need_token", false)
            val processedUrl = if (originLink) it else buildUrl(it, needToken)
            binding.webView.loadUrl(processedUrl)
            onUrlLoaded(processedUrl)
        } ?: run {
            binding.webView.loadUrl("https://dl.dropboxusercontent.com/u/12345678/underconstructor.html")
        }
    }

    /**
     * Without an action, the intent carries only the URI. A missing handler or any other launch
     * error is logged, not thrown.
     */
    private fun openDeeplink(url: Uri, action: String? = null) {
        try {
            val intent = Intent()
            intent.data = url
            if (action != null) {
                intent.action = action
            }
            startActivity(intent)
        } catch (e: Exception) {
            Logger.error("WebViewActivity", e.message ?: "Error when opening deeplink: $url")
        }
    }

    /**
     * Adds "webinapp": true to the caller's object itself, then runs window.postMessage with the
     * JSON on the main thread.
     */
    protected fun evaluateJavascript(resultData: JSONObject){
        resultData.put("webinapp", true)
        lifecycleScope.launch(Dispatchers.Main){
            binding.webView.runJavascript("window.postMessage(${resultData.toString()})")
        }
    }

    /**
     * Runs the refresh call synchronously and posts the new token only on a successful response. A
     * failed or missing call sends nothing to the page.
     */
    open fun refreshToken() {
        val resp = BaseApplication.getInstance().getRefreshTokenCall()?.execute()
        if (resp?.isSuccessful == true) {
            val token = resp.body()?.token
            val obj = JSONObject()
            obj.put("token", token)
            evaluateJavascript(obj)
        }
    }

    /**
     * Exactly one of the two title bar buttons is visible. Close shows when there is history or
     * showCloseButton is set, and back shows otherwise.
     */
    fun updateNavButtons() {
        if (binding.webView.canGoBack() || showCloseButton) {
            ViewUtils.show(binding.titleBar.closeBtn)
            ViewUtils.hide(binding.titleBar.backBtn)
        } else {
            ViewUtils.hide(binding.titleBar.closeBtn)
            ViewUtils.show(binding.titleBar.backBtn)
        }
    }


    /**
     * Takes type, return_url and item_id out of the page data, removes return_url and type, and
     * serializes the rest into PaymentData. It then launches the payment scheme from resources
     * with request code 113. optString returns an empty string for missing keys, and an empty
     * returnUrl makes sendPaymentStatus skip opening a page.
     */
    protected open fun startPayment(data: JSONObject) {
        try {
            val purpose = data.optString("type")
            returnUrl = data.optString("return_url")
            itemId = data.optString("item_id")
            data.remove("return_url")
            data.remove("type")
            val paymentData = PaymentData(
                data = data.toString(),
                title = data.optString("title"),
                description = data.optString("description"),
                amount = data.optInt("amount"),
                itemId = itemId
            )

            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("""${getString(R.string.driver_payment)}://"""))
            intent.putExtra("payment_data", paymentData)
            intent.putExtra("payment_purpose", purpose)
            this@WebViewActivity.startActivityForResult(intent, 113)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The exit transition runs after super.finish, so it applies to the activity being closed.
     */
    override fun finish() {
        super.finish()
        applyExitCoverTransition()
    }

    /**
     * 0x007D is 125, the same code onRequestPermissionsResult checks before it replays
     * pendingAction.
     */
    protected open fun ensurePermission(): Boolean {
        return ensureActivityPermission(0x007D)
    }

    /**
     * Hook that runs only when back would leave the screen because the WebView has no history.
     */
    protected open fun onBeforeBack(url: String?) {}

    /** Whether the url is one of the app's own pages, under the base url */
    private fun isAppPage(url: String?) = url?.startsWith(AppConfig.getInstance().getBaseUrl(), true) == true

    /**
     * If the launch URL is one of the app's own pages, back leaves at once without walking the
     * WebView history. Otherwise it steps back through the history, and the onBeforeBack hook runs
     * just before leaving.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val url = intent?.getStringExtra("extra_url")
        if (isAppPage(url)) {
            super.onBackPressed()
            return
        }
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            onBeforeBack(url)
            super.onBackPressed()
        }
    }

    /**
     * Opens the URL in a fresh instance and closes this one, so the new page replaces the current
     * screen.
     */
    protected open fun openPage(context: Context, title: String?, url: String?, needToken: Boolean) {
        start(context, title, url, needToken)
        finish()
    }

    /**
     * Hook called with the processed URL right after loadPage starts loading it.
     */
    protected open fun onUrlLoaded(url: String) {}

    /**
     * Runs on every start. If the camera extra is false, nothing happens. If it is true and CAMERA
     * is already granted, ensurePermission runs. If CAMERA is missing, only the camera request is
     * made.
     */
    override fun onStart() {
        super.onStart()
        if ((!requiresCameraPermission || requestCameraPermission()) && requestsCameraOnStart) {
            ensurePermission()
        }
    }

    /**
     * Reports whether the last image chooser allowed several picks.
     */
    override fun getMultipleSelect(): Boolean? {
        return multipleSelect
    }

    /**
     * Code 113 passes the payment outcome to sendPaymentStatus, but only on RESULT_OK. Code 112
     * with data posts the result to the page. Both return before paymentBridge is called. Code 921
     * answers the document chooser. Any other code goes to super, and paymentBridge sees every
     * result that does not return early.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 113) {
            if (resultCode == Activity.RESULT_OK) {
                val status = data?.getBooleanExtra("is_success_payment_result", false) ?: false
                sendPaymentStatus(status)
            }
            return
        }
        if (requestCode == 112 && resultCode == Activity.RESULT_OK && data != null) {
            val isSuccess =
                data.getBooleanExtra("is_success_payment_result", false)
            val selectedPaymentMethod=
                data.getStringExtra("selected_payment_method")
            val messageResult = data.getStringExtra("message_result")
            sendPaymentResult(isSuccess, selectedPaymentMethod, messageResult)
            return
        }
        if (requestCode == 921) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.clipData != null) {
                    var imageListPath = arrayOf<Uri>()
                    for (i in 0 until data.clipData!!.itemCount) {
                        val uri = data.clipData!!.getItemAt(i).uri
                        val filePath = AppUtil.getPathFromUri(this, uri)
                        imageListPath = imageListPath.plus(Uri.fromFile(File(filePath)))
                        Logger.debug("IMAGE PICKER", "photo: $filePath")
                    }
                    filePathCallback?.onReceiveValue(imageListPath)
                } else if (data?.data != null) {
                    filePathCallback?.onReceiveValue(arrayOf(data.data!!))
                }
            }
            filePathCallback = null
        }else {
            super.onActivityResult(requestCode, resultCode, data)
        }
        paymentBridge?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An empty array tells the page the pick was cancelled, and the callback is released.
     */
    override fun onFileChooserCancelled() {
        super.onFileChooserCancelled()
        try {
            filePathCallback?.onReceiveValue(arrayOf())
        }catch (_:Exception){}
        filePathCallback = null
    }

    /**
     * Answers with the camera capture URI, or with null when there is none.
     */
    override fun onFileChooserDefault() {
        super.onFileChooserDefault()
        filePathCallback?.onReceiveValue(PickedImages.cameraUri?.let { arrayOf(it) })
        filePathCallback = null
    }

    /**
     * Answers with every gallery URI the picker recorded, or an empty array when there are none.
     */
    override fun onFileChooserMultiple() {
        super.onFileChooserMultiple()
        var uris = arrayOf<Uri>()
        PickedImages.galleryUris?.forEach {
            uris = uris.plus(it)
        }
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    /**
     * Returns null before onCreate has inflated the binding.
     */
    protected fun getWebView(): WebView? {
        if(::binding.isInitialized) return binding.webView
        return null
    }

    /**
     * Opens a non-empty deeplink as an ACTION_VIEW intent. Empty values are ignored and parse
     * errors are logged.
     */
    protected open fun handleDeeplink(it: String?){
        if (!it.isNullOrEmpty()) {
            try {
                openDeeplink(it.toUri(), Intent.ACTION_VIEW)
            } catch (ex: Exception) {
                Logger.error(
                    "WebViewActivity",
                    ex.message ?: "Error when parsing deeplink: $it"
                )
            }
        }
    }

    /**
     * Fixed help and policy page addresses. Four of them are exposed through the getters below.
     */
    companion object {
        private const val TOP_UP_GUIDE_URL = "https://www.courier.example/huong-dan-nap-rut-tien/"
        private const val ZALOPAY_UNLINK_GUIDE_URL =
            "https://courier.example/huong-dan-huy-lien-ket-zalopay-voi-tai-khoan-courier/"
        private const val SHOPEEPAY_UNLINK_GUIDE_URL =
            "https://courier.example/huong-dan-xoa-lien-ket-dich-vu-voi-vi-shopeepay/"
        private const val ACCOUNT_ISSUE_URL = "https://courier.example/van-de-tai-khoan/"
        private const val ORDER_REPORT_URL = "https://courier.example/bao-cao-su-co-don-hang"
        private const val DRIVER_CHANNELS_URL = "https://courier.example/cac-kenh-ho-tro-tai-xe"
        private const val BONUS_POLICY_URL = "https://courier.example/chinh-sach-thuong/"
        private const val DRIVER_REFERRAL_POLICY_URL =
            "https://www.courier.example/driver-referral-policy-bike-truck/"
        private const val GUARANTEE_POLICY_URL =
            "https://courier.example/pages/guarantee-policy"
        private const val BUSINESS_REGISTRATION_GUIDE_URL =
            "https://courier.example/huong-dan-chup-anh-giay-chung-nhan-dang-ky-doanh-nghiep"

        fun guaranteePolicyUrl(): String = GUARANTEE_POLICY_URL

        fun businessRegistrationGuideUrl(): String = BUSINESS_REGISTRATION_GUIDE_URL

        fun shopeePayUnlinkGuideUrl(): String = SHOPEEPAY_UNLINK_GUIDE_URL

        fun zaloPayUnlinkGuideUrl(): String = ZALOPAY_UNLINK_GUIDE_URL

        /**
         * Any URL containing ".pdf" is wrapped in an embedded document viewer URL before loading.
         * Nothing starts when context is null.
         */
        fun start(context: Context?,
                  title: String?,
                  url: String?,
                  isDialog: Boolean? = true,
                  needToken: Boolean? = false) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_title", title)
            if(url?.contains(".pdf") == true){
                intent.putExtra("extra_url", "https://docs.google.com/gview?embedded=true&url=$url")
            }else{
                intent.putExtra("extra_url", url)
            }
            intent.putExtra("extra_is_dialog",isDialog)
            intent.putExtra("extra_need_token",needToken)
            context?.startActivity(intent)
        }

        /**
         * Sets extra_is_report_order, so onPageStarted closes the screen once the report is
         * completed. The token is never added for this flow.
         */
        fun startForReport(context: Context,
                     title: String?,
                     url: String?,
                     isDialog: Boolean?){
            val intent=Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_is_dialog",isDialog)
            intent.putExtra("extra_is_report_order", true)
            context.startActivity(intent)
        }

        /**
         * The caller receives RESULT_OK from the return-URL or payment branch of handleUrlScheme,
         * or from onActionSuccess. A failed payment comes back as RESULT_CANCELED with is_failed.
         */
        fun startForResult(context: Activity,
                           title: String?,
                           url: String?,
                           isDialog: Boolean? = true,
                            requestCode: Int){
            val intent=Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_is_dialog",isDialog)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
