/*
 * Shows the detail screen for one announcement. It gets the announcement either from a parcelable
 * extra or by fetching an id through DataGateway, then hands it to AnnouncementPresenter. The
 * presenter fills the layout by calling back into this class's AnnouncementView methods (setTitle,
 * showMessage, loadImage, setButtonTitle, copyCode and the others). Button clicks, back presses
 * and toolbar closes go to the presenter and are logged to AnalyticsManager under "News". Unless
 * the backstack extra is "extra:from_notification_list", the screen posts
 * "trigger_notification_read", and close() returns to AnnouncementActivity.
 */
package com.garrefen.user.balance

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.garrefen.library.WebViewActivity
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.Announcement
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.announcement.AnnouncementActivity
import com.garrefen.user.announcement.AnnouncementPresenter
import com.garrefen.user.announcement.AnnouncementView
import com.garrefen.usercore.UserBaseApp
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.picasso.Picasso
import app.address.AnnouncementCache
import app.analytics.AnalyticsManager
import app.api.UrlBuilder
import app.databinding.AnnouncementDetailBinding
import app.gateway.DataGateway
import app.repository.OrderFacade
import app.task.RequestCallback
import app.util.DateFormatUtils
import app.util.DialogUtils
import app.util.Logger
import app.util.AppUtil
import app.util.ToastHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the presenter's view and as the click listener for the three bottom buttons registered
 * in onCreate.
 */
class AnnouncementDetailActivity : AnnouncementDetailActivityBase(), AnnouncementView, View.OnClickListener {

    /**
     * The three injected fields have separate uses: apiController is used only by
     * loadAnnouncementById, announcementDao only by loadAnnouncement, and dataRepository is passed
     * to the presenter in onCreate.
     */
    @Inject
    lateinit var apiController: DataGateway
    @Inject
    lateinit var announcementDao: AnnouncementCache
    @Inject
    lateinit var dataRepository: OrderFacade


    /**
     * Created in onCreate before loadAnnouncement runs. onClick and dismissDialog dereference it
     * with !!, so they depend on onCreate having completed.
     */
    private var presenter: AnnouncementPresenter? = null
    /**
     * Set only from the parcelable extra. The by-id path binds the fetched result without storing
     * it here, so the collapsed toolbar title reads this field as null and shows "" in that case.
     */
    private var announcement: Announcement? = null
    /**
     * Nothing in this class changes it, so isLightStatusBar reports false.
     */
    private var lightStatusBar: Boolean = false
    private lateinit var binding: AnnouncementDetailBinding

    /**
     * Enabled from the start and registered in onCreate. A back press does not finish directly: it
     * asks the presenter to dismiss, then logs the same "dialog_close_btn" event as the toolbar
     * close.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            presenter?.dismiss()
            val bundle = Bundle()
            bundle.putString("title", presenter?.getTitle())
            AnalyticsManager.trackEvent(
                "News",
                "dialog_close_btn",
                null, bundle,
                true
            )
        }
    }

    companion object Launcher {
        /**
         * A non-null backStack is copied into "extra:backstack". Passing
         * "extra:from_notification_list" suppresses both the read notification and the return to
         * AnnouncementActivity in close().
         */
        fun open(context: Context, announcement: Announcement?, backStack: String? = null) {
            val launchIntent = Intent(context, AnnouncementDetailActivity::class.java)
            launchIntent.putExtra("announcement", announcement)
            if (backStack != null) {
                launchIntent.putExtra("extra:backstack", backStack)
            }
            context.startActivity(launchIntent)
        }

        /**
         * Sends only the id, so loadAnnouncement finds no parcelable and falls through to the
         * network fetch.
         */
        fun openById(context: Context, announcementId: String?) {
            val launchIntent = Intent(context, AnnouncementDetailActivity::class.java)
            launchIntent.putExtra("announcement_id", announcementId)
            context.startActivity(launchIntent)
        }
    }

    private fun loadAnnouncement() {
        if (intent == null) return
        // API 33 and later use the type-safe overload of getParcelableExtra; older releases only
        // have the generic form.
        announcement = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra("announcement", Announcement::class.java)
        } else {
            intent?.getParcelableExtra<Announcement>("announcement")
        }
        // True when the extra is missing too, because null differs from the string, so plain
        // open() calls do send the broadcast.
        val shouldSendBroadcast = intent.getStringExtra("extra:backstack") != "extra:from_notification_list"

        val data = announcement
        if (data != null) {
            bindAnnouncement(data)
            if (shouldSendBroadcast) {
                // createAnnouncement runs on the IO dispatcher. The event is posted back on Main
                // with the id of the record it returns, and that id is null if it returns null.
                lifecycleScope.launch(Dispatchers.IO) {
                    val announcementData = announcementDao.createAnnouncement(
                        type = announcement?.type.orEmpty(),
                        title = announcement?.title.orEmpty(),
                        message = announcement?.getMessage().orEmpty()
                    )
                    withContext(Dispatchers.Main) {
                        val id = announcementData?.id
                        App.getInstance().notifyEventWithData("trigger_notification_read", id)
                    }
                }
            }
        } else {
            // In the id path the read event carries the incoming id and is posted right away,
            // before the fetch finishes. A missing or empty id loads nothing and leaves the layout
            // unfilled.
            val id = intent?.getStringExtra("announcement_id")
            if (!id.isNullOrEmpty()) {
                loadAnnouncementById(id)
                if (shouldSendBroadcast) {
                    App.getInstance().notifyEventWithData("trigger_notification_read", id)
                }
            }
        }
    }

    private fun loadAnnouncementById(announcementId: String) {
        // The loader is shown before the request starts and hidden from the callback's onRequest.
        showLoading()
        apiController.fetchAnnouncement(
            announcementId,
            object : RequestCallback<Announcement>() {
                override fun onRequest() {
                    hideLoading()
                }


                // A failed fetch shows a generic toast and closes the screen, because there is
                // nothing to display.
                override fun onError(error: Throwable): Boolean {
                    ToastHelper.showToast(
                        this@AnnouncementDetailActivity,
                        getString(R.string.something_went_wrong)
                    )
                    this@AnnouncementDetailActivity.finish()
                    return false
                }

                override fun onSuccess(result: Announcement) {
                    bindAnnouncement(result)
                }
            }
        )
    }

    /**
     * Null or whitespace-only titles keep the button's layout text; for example "  " trims to ""
     * and is ignored, while " Go " is set unchanged, with its spaces.
     */
    private fun setButtonTextIfNotBlank(button: Button, title: String?) {
        if (title?.trim()?.isNotEmpty() == true) {
            button.text = title
        }
    }

    /**
     * The presenter binds only when the argument is non-null, but the "item_show" event is logged
     * in every case, with null fields when the argument is null.
     */
    private fun bindAnnouncement(announcement: Announcement?) {
        announcement?.let {
            presenter?.bindWithToken(it, App.getInstance().getToken())
        }
        val bundle = Bundle()
        bundle.putString("title", announcement?.title)
        bundle.putString("_id", announcement?.id)
        bundle.putString("user_id", App.getInstance().userPhone)
        bundle.putString("promo_code", announcement?.promoCode)
        // The cast only succeeds if topics is an ArrayList at runtime.
        bundle.putStringArrayList("city_id", App.getInstance().topics as ArrayList<String>)
        AnalyticsManager.trackEvent(
            "News",
            "item_show",
            null, bundle,
            true
        )
    }

    /**
     * Reveals the promo row and divider only for a non-empty code; otherwise they keep their
     * layout visibility.
     */
    override fun copyCode(code: String?) {
        if (code != null && code.isNotEmpty()) {
            binding.promoCodeLayout.visibility = View.VISIBLE
            binding.promoCodeDivider.visibility = View.VISIBLE
            binding.promoCodeTxt.text = code
        }
    }

    override fun openUri(uri: String?) {
    }

    override fun openWebPage(title: String?, url: String?) {
        WebViewActivity.start(this@AnnouncementDetailActivity, title, url)
    }

    /**
     * Prefers formatted HTML in the WebView and falls back to content in the TextView. If both are
     * null or empty, nothing changes.
     */
    override fun showMessage(content: String?, formatted: String?) {
        if (formatted != null && formatted.isNotEmpty()) {
            var data = formatted
            // Wraps fragments so the WebView gets a full document, for example "<p>Hi</p>" becomes
            // "<html><body><p>Hi</p></body></html>", which then passes the closing-tag check.
            if (!data.contains("<html>")) {
                data = "<html><body>${data}</body></html>"
            }
            // Fires only when "<html>" is present but "</html>" is not, for example "<html><p>x"
            // becomes "<html><p>x</body></html>".
            if (!data.contains("</html>")) {
                data = "${data}</body></html>"
            }
            binding.contentWebView.settings.displayZoomControls = false
            binding.contentWebView.settings.builtInZoomControls = false
            binding.contentWebView.isVerticalScrollBarEnabled = false
            binding.contentWebView.isHorizontalScrollBarEnabled = false
            binding.contentWebView.settings.defaultTextEncodingName = "utf-8"

            binding.contentWebView.loadDataWithBaseURL(
                null, data,
                "text/html; charset=utf-8", "utf-8", null
            )
            binding.contentWebView.visibility = View.VISIBLE
            binding.contentTxt.visibility = View.GONE
        } else if (content != null) {
            // Newlines become <br/> before parsing, because fromHtml treats raw newlines as
            // whitespace; for example "a\nb" becomes "a<br/>b", which shows as two lines.
            binding.contentTxt.text = HtmlCompat.fromHtml(content.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.contentWebView.visibility = View.GONE
            binding.contentTxt.visibility = View.VISIBLE
        }
    }

    override fun openInDeviceBrowser(url: String?) {
        url?.let { AppUtil.openUrl(this@AnnouncementDetailActivity, it) }
    }

    /**
     * fit() and centerCrop() scale the image to the banner view's measured size, and the
     * placeholder shows until the image loads.
     */
    override fun loadImage(url: String?) {
        Picasso.get().load(url)
            .fit()
            .centerCrop()
            .placeholder(R.drawable.ic_banner)
            .into(binding.bannerImg)
    }

    override fun setTitle(title: String?) {
        binding.titleTxt.text = title
    }

    /**
     * A non-blank promo code is added as a "promo_code" query parameter before opening. A null
     * deeplink does nothing.
     */
    override fun openDeeplink(deeplinkUrl: String?, promoCode: String?) {
        if (deeplinkUrl != null) {
            if (promoCode != null && promoCode.isNotBlank()) {
                val urlBuilder = UrlBuilder(deeplinkUrl)
                urlBuilder.addQueryParam("promo_code", promoCode)
                openInApp(urlBuilder.build())
            } else {
                openInApp(deeplinkUrl)
            }
        }
    }

    /**
     * Reopens the list unless the screen came from the notification list, then finishes in both
     * cases.
     */
    override fun close() {
        if (intent.getStringExtra("extra:backstack") != "extra:from_notification_list") {
            AnnouncementActivity.start(this)
        }
        finish()
    }

    /**
     * formatSmartTime is given time divided by 1000 using integer division, so 90_500 becomes 90.
     */
    override fun setPushTime(time: Long) {
        binding.timeTxt.text =
            DateFormatUtils.formatSmartTime(this@AnnouncementDetailActivity, time / 1000)
    }

    override fun isLightStatusBar(): Boolean {
        return lightStatusBar
    }

    /**
     * Always translucent, which is why onCreate pushes the toolbar down by the status bar height.
     */
    override fun isTranslucentMode(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bookNowBtn -> {
                if (BaseApplication.getInstance().isTestMode) {
                    // In test mode a fixed URL replaces the one the presenter would pick. Outside
                    // test mode, null leaves that choice to the presenter.
                    presenter!!.handleDeepLink("https://deeplink.example")

                } else {
                    presenter!!.handleDeepLink(null)
                }


                val bundle = Bundle()
                bundle.putString("title", presenter?.getTitle())
                bundle.putString("type", presenter?.getAnnouncement()?.category)
                bundle.putString("promo_code", presenter?.getAnnouncement()?.promoCode)
                AnalyticsManager.trackGroupEvent(
                    "News",
                    "dialog_book_now_btn",
                    null, bundle,
                    AnalyticsManager.DataGroup.BasicGroup
                )
            }
            R.id.learnMoreBtn -> {
                presenter!!.onButtonClick()
                val bundle = Bundle()
                bundle.putString("title", presenter?.getTitle())
                bundle.putString("type", presenter?.getAnnouncement()?.category)
                AnalyticsManager.trackGroupEvent(
                    "News",
                    "dialog_learn_more_btn",
                    null, bundle,
                    AnalyticsManager.DataGroup.BasicGroup
                )
            }
            // Copying happens only if the clipboard service is available, but the presenter call
            // and analytics run either way. Both read the code from the view text set by copyCode.
            R.id.copyBtn -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard?.let {
                    val clip = ClipData.newPlainText(getString(R.string.promo), binding.promoCodeTxt.text)
                    clipboard.setPrimaryClip(clip)
                    DialogUtils.showToastWithIcon(this, getString(R.string.promo_copied), false, R.drawable.ic_toast_copy)
                }
                presenter!!.onStart()
                val bundle = Bundle()
                bundle.putString("copied_promo_code", binding.promoCodeTxt.text?.toString().orEmpty())
                bundle.putString("title", presenter?.getTitle())
                bundle.putString("type", presenter?.getAnnouncement()?.category)
                bundle.putString("promo_code", binding.promoCodeTxt.text?.toString().orEmpty())
                AnalyticsManager.trackGroupEvent(
                    "News",
                    "dialog_copy_promo",
                    null, bundle,
                    AnalyticsManager.DataGroup.BasicGroup
                )
            }
        }
    }

    /**
     * Order matters here: binding before any view access, and the presenter before
     * loadAnnouncement, which calls back into the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnnouncementDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.contentWebView.settings.defaultTextEncodingName = "utf-8"
        binding.toolbar.setNavigationOnClickListener { dismissDialog() }

        binding.contentTxt.movementMethod = LinkMovementMethod.getInstance()
        // The cast requires the toolbar to be a direct child of a CollapsingToolbarLayout. The
        // extra margin keeps it below the status bar in translucent mode.
        val layoutParams = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.topMargin += getStatusBarHeight()
        try {
            // Linkify failures are logged rather than thrown, so the screen still opens.
            Linkify.addLinks(binding.contentTxt, Linkify.ALL)
        } catch (th: Throwable) {
            Logger.logError("Linkify", th.message)
        }

        binding.bookNowBtn.setOnClickListener(this)
        binding.learnMoreBtn.setOnClickListener(this)
        binding.copyBtn.setOnClickListener(this)
        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, and the
        // range is captured on the first callback. With a range of 300, an offset of -300 gives 0,
        // which means collapsed: the title and clear icon are shown. An offset of -120 gives 180,
        // so the expanded style stays.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var totalScrollRange: Int = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.totalScrollRange
                }
                val currentOffset = totalScrollRange + verticalOffset
                if (currentOffset == 0) {
                    binding.toolbar.title = announcement?.title ?: ""
                    binding.toolbar.setNavigationIcon(R.drawable.ic_clear_white)
                } else {
                    binding.toolbar.title = ""
                    binding.toolbar.setNavigationIcon(R.drawable.ic_home_close_round_shadow)
                }
            }
        })
        // Built before loadAnnouncement so bindAnnouncement's safe call reaches a real presenter;
        // a null presenter would skip the binding silently.
        presenter = AnnouncementPresenter(this, dataRepository)

        loadAnnouncement()
        // Registered with this as lifecycle owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    /**
     * Shared by the toolbar navigation icon and the home menu item. It logs the close, then calls
     * cancel, unlike the back callback, which calls dismiss.
     */
    private fun dismissDialog() {
        val bundle = Bundle()
        bundle.putString("title", presenter?.getTitle())
        AnalyticsManager.trackEvent(
            "News",
            "dialog_close_btn",
            null, bundle,
            true
        )
        presenter!!.cancel()
    }

    /**
     * Returns true for every item, so every menu selection is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            dismissDialog()
        }
        return true
    }

    /**
     * Showing the learn-more button also reveals the shared bottom bar. Its text changes only for
     * a non-blank title.
     */
    override fun setActionTitle(title: String?) {
        binding.bottomButtonLayout.visibility = View.VISIBLE
        binding.learnMoreBtn.visibility = View.VISIBLE
        setButtonTextIfNotBlank(binding.learnMoreBtn, title)
    }

    /**
     * URIs with the "garrefen" scheme go to the app as a "handle_deeplink" event and this screen
     * finishes. Every other scheme goes to an ACTION_VIEW intent, and this screen stays open.
     */
    override fun openInApp(url: String?) {
        if (url != null) {
            val uri = Uri.parse(url)
            if (uri.scheme == "garrefen") {
                val eventData = Pair("handle_deeplink", uri)
                UserBaseApp.getInstance().notifyEventWithData(eventData.first, eventData.second)

                this.finish()
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    /**
     * Same pattern as setActionTitle, but for the book-now button.
     */
    override fun setButtonTitle(title: String?) {
        binding.bottomButtonLayout.visibility = View.VISIBLE
        binding.bookNowBtn.visibility = View.VISIBLE
        setButtonTextIfNotBlank(binding.bookNowBtn, title)
    }

    /**
     * Only the exact string "promotion" gets the promo icon and label; any other value, null
     * included, shows the news style.
     */
    override fun setType(type: String?) {
        if (type == "promotion") {
            binding.featureCatImg.setImageResource(R.drawable.ic_announcement_promotion)
            binding.featureCatTxt.text = getString(R.string.announcement_promo)
        } else {
            binding.featureCatImg.setImageResource(R.drawable.ic_announcement_news)
            binding.featureCatTxt.text = getString(R.string.announcement_news)
        }
    }
}
