/*
 * Shows a web page in a WebView only while a user is logged in, and otherwise shows a panel whose
 * login and register buttons open AuthenticateActivity. onCreate inflates both content views but
 * attaches neither; on each onResume, refreshContentView puts one of them into the content frame,
 * depending on App's current user, and loads the URL the first time. The WebViewClient passes sms:
 * and tel: links to the system, starts a new-order intent for order URLs, and dismisses the
 * progress dialog when a page finishes. A JavaScript bridge named WebJSInterface lets pages close
 * the screen, set the title, hide the action bar, go back and share content, but each handler
 * first checks isAppPage. Images for sharing are saved on a coroutine, then the share chooser is
 * opened on the UI thread.
 */
package com.garrefen.user

import analytics.AnalyticsTracker
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrefen.library.BaseActivity
import com.garrefen.userauth.auth.AuthenticateActivity
import config.AppConfig
import dialog.ProgressDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import links.UrlHelper
import org.json.JSONObject
import util.ImageSaver
import util.Logger2
import web.WebJsInterface

class RequireLoginWebViewActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set when the login or register button opens the auth screen; onResume clears it and calls
     * onLoginSucceeded once a user is present on return.
     */
    private var awaitingLogin = false

    /**
     * Both content views are inflated once in onCreate and kept; refreshContentView swaps one of
     * them into the content frame instead of inflating again.
     */
    private var mLoggedInContent: View? = null
    private var mNotLoggedInContent: View? = null

    private var mLoginBtn: View? = null
    private var mRegisterBtn: TextView? = null

    /**
     * Created in initViewIfLoggedIn, shown by refreshContentView before the first load and
     * dismissed in onPageFinished.
     */
    private var progress: ProgressDialog? = null

    private var titleTxt: TextView? = null
    private var closeBtn:ImageView? = null

    private var mTitle: String? = null
    /**
     * Read from the extra_url intent extra, defaulting to empty; the WebView callbacks below take
     * parameters with the same name, which hide this field inside them.
     */
    private var url: String? = null

    private var webView: WebView? = null

    private fun getContentViewRes(): Int {
        return com.garrefen.userwidget.R.layout.activity_web_view
    }

    private fun getNotLoggedInLayoutRes(): Int {
        return R.layout.fragment_not_logged_in
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val contentId = R.id.content
        val inflater = LayoutInflater.from(this)
        // The content frame is passed as parent with attachToRoot false, so the view gets
        // FrameLayout.LayoutParams (which the cast below relies on) but stays detached until
        // refreshContentView adds it.
        mNotLoggedInContent =
            inflater.inflate(getNotLoggedInLayoutRes(), findViewById<FrameLayout>(contentId), false)

        val mCustomView : View = layoutInflater.inflate(com.garrefen.userwidget.R.layout.web_view_custom_toolbar, null, false)
        titleTxt = mCustomView.findViewById(R.id.titleTxt)
        closeBtn = mCustomView.findViewById(R.id.closeBtn)
        closeBtn?.setOnClickListener { finish() }
        val backBtn = mCustomView.findViewById<View>(com.garrefen.userwidget.R.id.backBtn)
        backBtn.setOnClickListener { onBackPressed() }

        // In translucent mode the not-logged-in panel's bottom margin grows by the status bar
        // height and the custom toolbar is not installed; otherwise the custom view replaces the
        // action bar title.
        if (isTranslucentMode()) {
            val contentLayoutParams = mNotLoggedInContent!!.getLayoutParams() as FrameLayout.LayoutParams
            contentLayoutParams.bottomMargin += getStatusBarHeight()
            supportActionBar?.w(true)
        } else {
            supportActionBar?.setCustomView(mCustomView)
            supportActionBar?.setDisplayShowCustomEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        mTitle = getIntent().getStringExtra("extra_title")?:""
        url = getIntent().getStringExtra("extra_url") ?: ""

        titleTxt?.text = mTitle

        bindNotLoggedInViews()

        // Inflated without a parent; initViewIfLoggedIn sets up its WebView now, but nothing loads
        // until refreshContentView finds a user.
        mLoggedInContent = inflater.inflate(getContentViewRes(), null)
        initViewIfLoggedIn(mLoggedInContent!!)
    }

    /**
     * Supplies a blank 50 by 50 ARGB bitmap as the poster shown before a video plays.
     */
    private class DefaultPosterChromeClient : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap {
            return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Configures the WebView found in the logged-in layout: progress dialog, clients, settings and
     * the JavaScript bridge. It must run before onResume, because refreshContentView and the back
     * handling dereference webView with !!.
     */
    private fun initViewIfLoggedIn(view: View) {
        webView = view.findViewById<View>(com.garrefen.userwidget.R.id.webView) as WebView
        progress = ProgressDialog(this@RequireLoginWebViewActivity)
        progress?.setMessage(getString(com.garrefen.userwidget.R.string.loading))
        progress?.setCancelable(false)

        webView?.setWebChromeClient(DefaultPosterChromeClient())
        webView?.setWebViewClient(object : WebViewClient() {

            // The dialog is dismissed only if it is showing and the activity is not finishing; any
            // exception from dismiss is caught and ignored.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                updateCloseButton()
                try {
                    if (progress!!.isShowing && !isFinishing) {
                        progress!!.dismiss()
                    }
                } catch (e: Exception) {
                }

            }

            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                Logger2.log("Sam", "OnPageStarted Url: $url")
                updateCloseButton()
                // This is a substring test, so any URL that contains either configured order URL
                // starts the action; the WebView goes on loading the page as well.
                if (url.contains(AppConfig.instance.newOrderUrl) ||
                    url.contains(AppConfig.instance.orderUrl)
                ) {
                    val intent = Intent("com.garrefen.user.ACTION_NEW_ORDER", Uri.parse(url))
                    startActivity(intent)
                }
                super.onPageStarted(view, url, favicon)
            }

            // String overload: sms: opens a compose screen through ACTION_SENDTO and tel: opens
            // the dialer with the number filled in, so tel:123 shows 123 without calling.
            // Returning false lets the WebView load every other URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                Logger2.log("Sam", "shouldOverrideUrlLoading Url: $url")
                if (url.startsWith("sms:")) {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                if (!url.startsWith("tel:")) return false
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(intent)
                return true
            }

            // Request overload with the same rules; a null request becomes the string "null",
            // which matches neither prefix, so false is returned.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Logger2.log("Sam", "shouldOverrideUrlLoading Url: $url")
                if (request?.url.toString().startsWith("sms:")) {
                    val intent = Intent(Intent.ACTION_SENDTO, request?.url)
                    startActivity(intent)
                    return true
                }
                if (!request?.url.toString().startsWith("tel:")) return false
                val intent = Intent(Intent.ACTION_DIAL, request?.url)
                startActivity(intent)
                return true
            }
        })

        // File access is off while JavaScript and DOM storage are on, which the bridge pages rely
        // on.
        webView?.getSettings()?.setLoadWithOverviewMode(true)
        webView?.getSettings()?.setAllowFileAccess(false)
        webView?.getSettings()?.setJavaScriptEnabled(true)
        webView?.getSettings()?.setJavaScriptCanOpenWindowsAutomatically(true)
        webView?.getSettings()?.setPluginState(WebSettings.PluginState.ON)
        webView?.getSettings()?.setDomStorageEnabled(true)
        // Each bridge handler posts its work with runOnUiThread before checking the page or
        // touching views.
        webView?.addJavascriptInterface(WebJsInterface(null, object : WebJsInterface.Listener {
            // RESULT_OK tells the activity that started this screen that the page finished
            // successfully.
            override fun onFinishWithOk() {
                runOnUiThread {
                    if (!isAppPage()) return@runOnUiThread
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onShare(json: JSONObject?) {
                val activity = this@RequireLoginWebViewActivity
                activity.runOnUiThread {
                    // When permission is missing, requestStoragePermission asks for it and returns
                    // false, so nothing is shared and the page has to call share again after
                    // permission is granted.
                    if (!isAppPage() || !activity.requestStoragePermission()) return@runOnUiThread
                    activity.showLoading()
                    val url = json?.optString("url")
                    val title = json?.optString("title")
                    val text = json?.optString("text")
                    val imageUris = arrayListOf<Uri>()
                    // Each entry of the image array is loaded with loadBitmap, or with
                    // loadBitmapFromPath when it starts with http or file. Entries that fail to
                    // load or save are skipped, so imageUris can be shorter than the array or
                    // empty, which makes the share text-only.
                    GlobalScope.launch {
                        json?.optJSONArray("image")?.let { jsonArray ->
                            for (i in 0 until jsonArray.length()) {
                                jsonArray.optString(i)?.let { str ->
                                    val bm = if (!str.startsWith("http") && !str.startsWith("file")) {
                                        ImageSaver.loadBitmap(str)
                                    } else {
                                        ImageSaver.loadBitmapFromPath(activity, str)
                                    }
                                    bm?.let { thisBm ->
                                        ImageSaver.saveBitmap(
                                            activity,
                                            thisBm,
                                            System.currentTimeMillis().toString()
                                        )?.let { uri ->
                                            imageUris.add(uri)
                                        }
                                    }
                                }
                            }
                        }
                        // If the activity finished while images were saving, the loading indicator
                        // and the chooser are both skipped.
                        if (activity.isFinishing) return@launch
                        activity.runOnUiThread {
                            activity.hideLoading()
                            activity.shareContent(imageUris, title, text, url)
                        }
                    }
                }
            }

            override fun onClose() {
                runOnUiThread { if (isAppPage()) finish() }
            }

            override fun onSetTitle(title: String) {
                runOnUiThread {
                    if (!isAppPage()) return@runOnUiThread
                    titleTxt!!.text = title
                    supportActionBar?.title = title
                }
            }

            override fun onHideActionBar() {
                runOnUiThread { if (isAppPage()) supportActionBar?.hide() }
            }

            // Same order as onBackPressed: step back in WebView history first, and finish only
            // when there is none.
            override fun onBack() {
                runOnUiThread {
                    if (!isAppPage()) return@runOnUiThread
                    if (webView!!.canGoBack()) {
                        webView!!.goBack()
                    } else {
                        finish()
                    }
                }
            }

            // Accepts the call and does nothing with the data.
            override fun onNoop(data: JSONObject?) {
            }

            override fun onShareScreenshot(data: JSONObject?) {
                val activity = this@RequireLoginWebViewActivity
                activity.runOnUiThread {
                    if (!isAppPage()) return@runOnUiThread
                    val url = data?.optString("url")
                    val title = data?.optString("title")
                    val text = data?.optString("text")
                    // If the page supplies text or a url, those are shared at once with no image;
                    // the WebView is captured only when both are empty.
                    if (!text.isNullOrEmpty() || !url.isNullOrEmpty()) {
                        activity.shareContent(null, title, text, url)
                        return@runOnUiThread
                    }
                    if (!activity.requestStoragePermission()) return@runOnUiThread
                    activity.showLoading()
                    val imageUris = arrayListOf<Uri>()
                    // The capture is taken on the UI thread; turning it into a bitmap and saving
                    // it happen on the coroutine.
                    val picture = activity.webView!!.capturePicture()
                    GlobalScope.launch {
                        val bm = ImageSaver.pictureToBitmap(picture)
                        val base64Str = "Image_" + System.currentTimeMillis()
                        ImageSaver.saveBitmap(activity, bm, base64Str)?.let { imageUris.add(it) }
                        if (activity.isFinishing) return@launch
                        activity.runOnUiThread {
                            activity.hideLoading()
                            activity.shareContent(imageUris, title, text, url)
                        }
                    }
                }
            }
        }), "WebJSInterface")
    }

    /**
     * Whether the page shown is one of the app's own (the domain's host or a subdomain of it): only those may use the bridge
     */
    private fun isAppPage(): Boolean {
        val host = Uri.parse(AppConfig.instance.domainUrl()).host ?: return false
        val pageHost = Uri.parse(webView?.url ?: return false).host ?: return false
        // Example: with a domain host of example.com, example.com and shop.example.com pass, but
        // badexample.com fails because the suffix must include the leading dot; the comparison
        // ignores case.
        return pageHost.equals(host, true) || pageHost.endsWith(".$host", true)
    }

    /**
     * Checks the storage write permission and requests it when missing
     */
    private fun requestStoragePermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Write and read permissions are requested together, and false is returned at once
            // without waiting for the user's answer.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                1
            )
            return false
        }
        return true
    }

    companion object

    /**
     * Builds a send intent from whatever is present and shows it through a chooser: one text share
     * with no images, or a multi-item share with the saved image Uris.
     */
    private fun shareContent(
        imageUris: ArrayList<Uri>?,
        title: String?,
        text: String?,
        url: String?
    ) {
        val hasContent = !text.isNullOrEmpty() || !url.isNullOrEmpty()
        val shareIntent = Intent()
        shareIntent.action =
            if (imageUris.isNullOrEmpty()) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE
        if (!imageUris.isNullOrEmpty())
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
        if (!title.isNullOrEmpty())
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        // Example: text "Hi" with a null url gives "Hi\n"; when both are null the result is "\n",
        // which is not empty, so EXTRA_TEXT is still set.
        val fullText = (text ?: "") + "\n" + (url ?: "")
        if (fullText.isNotEmpty()) shareIntent.putExtra(Intent.EXTRA_TEXT, fullText)
        shareIntent.type = if (imageUris.isNullOrEmpty()) "text/plain" else "*/*"
        val chooserIntent = Intent.createChooser(shareIntent, "")
        // Every activity that can handle the share is granted read and write on every image Uri,
        // and the chooser also carries the read flag, so whichever target is picked can open the
        // files.
        if (!imageUris.isNullOrEmpty()) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val resInfoList = packageManager.queryIntentActivities(
                shareIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                imageUris?.forEach {
                    grantUriPermission(
                        packageName,
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            }
            chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(chooserIntent)
    }

    /**
     * Called on every onResume. With a user present, the web layout is shown and the URL loads
     * only while getOriginalUrl is null, so coming back from another screen does not reload the
     * page; with no user, the login panel is shown.
     */
    protected fun refreshContentView() {
        val contentId = R.id.content

        if (App.getInstance().getUser() != null) {
            if (getContentViewRes() > 0) {
                findViewById<FrameLayout>(contentId).removeAllViews()
                findViewById<FrameLayout>(contentId).addView(mLoggedInContent)
                if (webView!!.getOriginalUrl() == null) {
                    progress?.show()
                    webView!!.loadUrl(UrlHelper.buildUrl(url!!))
                }
            }
        } else {
            findViewById<FrameLayout>(contentId).removeAllViews()
            findViewById<FrameLayout>(contentId).addView(mNotLoggedInContent)
        }
    }

    /**
     * Runs from onResume when the user logs in after pressing login or register here.
     */
    protected fun onLoginSucceeded() {
    }

    /**
     * Runs from onPageStarted and onPageFinished; it uses webView and closeBtn with !!, which
     * onCreate sets before any page loads.
     */
    fun updateCloseButton() {
        if (webView!!.canGoBack()){
            closeBtn!!.visibility =  View.VISIBLE
        }else{
            closeBtn!!.visibility =  View.VISIBLE
        }
    }

    /**
     * Steps back through WebView history before leaving the screen.
     */
    override fun onBackPressed() {
        if (webView!!.canGoBack()) {
            webView!!.goBack()
            return
        }
        finish()
    }

    override fun onClick(v: View) {
        // Compared by identity with the views bound in bindNotLoggedInViews; both buttons set
        // awaitingLogin so onResume can detect the login.
        if (v === mLoginBtn) {
            startActivity(Intent(this, AuthenticateActivity::class.java))
            AnalyticsTracker.track("WebView", "login_btn", null)
            awaitingLogin = true
        } else if (v === mRegisterBtn) {
            val intent = Intent(this, AuthenticateActivity::class.java)
            intent.putExtra("open_register", true)
            startActivity(intent)
            AnalyticsTracker.track("WebView", "register_btn", null)
            awaitingLogin = true
        }
    }

    public override fun onResume() {
        super.onResume()
        refreshContentView()
        if (awaitingLogin && App.getInstance().getUser() != null) {
            awaitingLogin = false
            onLoginSucceeded()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home goes back the same way as the back button and action_close finishes; the superclass
     * result is returned in all cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            com.garrefen.userwidget.R.id.action_close -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Needs mNotLoggedInContent to be inflated already, which is why onCreate calls it after
     * inflating that panel; both buttons send clicks to onClick.
     */
    private fun bindNotLoggedInViews() {
        mLoginBtn = mNotLoggedInContent?.findViewById(R.id.login_btn)
        mRegisterBtn = mNotLoggedInContent?.findViewById(R.id.sign_up)
        mRegisterBtn!!.setOnClickListener(this)
        mLoginBtn!!.setOnClickListener(this)
    }
}
