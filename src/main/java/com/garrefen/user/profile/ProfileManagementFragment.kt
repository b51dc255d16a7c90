/*
 * Builds the account tab: it fills a data-bound layout with the user, balance, wallet and a
 * verification reminder, runs a looping banner pager, and starts one screen from each public open
 * method. In onViewCreated the steps run in a fixed order: static flags are bound, the pager is
 * built, LiveData and flow observers are registered, and only then is HomeViewModel asked to load.
 * Banners arrive from two sources, and both replace the pager's list through submitBanner. Three
 * result launchers refresh data or open screens when the user comes back. Autoscroll pauses in
 * onPause and resumes in onResume.
 */
package com.garrefen.user.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenCreated
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.home.viewmodel.DynamicHomeViewModel
import com.garrefen.flutter_user.AuraTransactionsActivity
import com.garrefen.library.ComponentsActivity
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.User
import com.garrefen.library.onboarding.CommonOnBoardingActivity
import com.garrefen.nativelib.NativeLib
import com.garrefen.user.App
import com.garrefen.user.FragmentActivity
import com.garrefen.user.apprating.AppRatingActivity
import com.garrefen.user.apprating.ShareFeedbackActivity
import com.garrefen.user.apprating.ShareFeedbackPopup
import com.garrefen.user.apprating.InviteFriendPopup
import com.garrefen.user.balance.UserBalanceActivity
import com.garrefen.user.favorite.FavoriteDriverActivity
import com.garrefen.user.infomation.InformationActivity
import com.garrefen.user.searchaddress.SavedPlacesActivity
import com.garrefen.user.subscription.SubscriptionActivity
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.usercore.model.VoucherBanner
import com.garrefen.userprebooking.draft.DraftOrderActivity
import com.garrefen.userprofile.R
import com.garrefen.userprofile.profile.UserProfileActivity
import com.garrefen.userwidget.infiniteviewpager.InfinitePagerAdapter
import com.garrefen.userwidget.infiniteviewpager.LoopingViewPagerHelper
import app.util.Logger
import app.util.NumberFormatter
import app.client.util.AppPreferences
import app.util.gone
import app.util.visible
import app.config3.AppConfig
import app.databinding.ProfileManagementFragmentBinding
import app.databinding.ItemAdsBannerBinding
import app.home.MainEvent
import app.home.HomeViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import onboarding.OnBoardingData
import app.ui.RankHelper
import app.client.util.RemoteConfigHelper
import app.client.util.RouteHelper
import app.client.util.isBusinessLicenseApproved
import app.client.util.isCorporation
import app.client.util.isIndividual
import app.client.util.isIndividualEkycPending
import app.client.util.isIdentityVerified
import app.client.util.isSme
import app.client.util.isStoreApproved
import app.client.util.isUserTypeEmpty
import app.client.util.isVerificationCompleted
import app.client.util.isVerificationPending

/**
 * Extends BaseProfileManagementFragment by supplying its header layout params and reacting to
 * MainEvent. The user and balance LiveData come from the base class's getViewModel().
 */
class ProfileManagementFragment : BaseProfileManagementFragment() {
    /**
     * Assigned in onCreateView. Every method that touches it, including the overrides the base
     * class calls, throws UninitializedPropertyAccessException if it runs earlier.
     */
    private lateinit var binding: ProfileManagementFragmentBinding
    /**
     * Stays null until setupAdsBanner runs. The safe calls make pause, resume and initData do
     * nothing before then.
     */
    private var loopingHelper: LoopingViewPagerHelper? = null
    /**
     * The latest value from userLiveData, or null before the first emission. It feeds the rank
     * title and the verifyStatus analytics parameters.
     */
    private var user: User? = null
    private var adsBannerAdapter: AdsBannerAdapter? = null
    /**
     * Ensures the Menu action is logged at most once for each fragment instance. It is never
     * reset, so it stays set when the view is recreated.
     */
    private var isMenuLogged = false
    /**
     * Scoped to the activity, so this view model is shared with the host and with any other
     * fragment that asks for it the same way.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val bannerViewModel: DynamicHomeViewModel by activityViewModels()
    /**
     * The last list passed to submitBanner. onResume checks only whether it is empty to decide
     * whether to restart autoscroll.
     */
    private var banners: List<VoucherBanner> = emptyList()

    /**
     * Created as a property initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED. The draft screen opens only when onboarding finishes with
     * RESULT_OK. A cancel leaves the user on this tab.
     */
    private val draftOnBoardingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            // The result can arrive while the fragment has no context. In that case nothing is
            // started.
            context?.let { ctx ->
                val intent = Intent(ctx, DraftOrderActivity::class.java)
                intent.putExtras(bundleOf())
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                ctx.startActivity(intent)
            }
        }

    /**
     * When the rating screen returns RESULT_OK, the wallet, the rating and the screen config are
     * reloaded through loadData.
     */
    private val appRatingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            homeViewModel.loadData()
        }

    /**
     * Unlike the other two launchers, this one ignores the result code. Any return from the
     * merchant or challenge web view reloads the challenges.
     */
    private val challengeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs on the fragment's lifecycleScope, not the view's, so it does not depend on a
            // view existing.
            lifecycleScope.launch {
                // Keeps the launch coroutine's scope so the whenCreated block can cancel it from
                // inside.
                val scope = this
                // Runs once the fragment is at least created, then stops the outer job
                whenCreated {
                    homeViewModel.loadChallenges()
                    scope.cancel()
                }
            }
        }

    /**
     * The tab's data: the wallet, the app rating and the screen config whose profile-menu banners
     * feed the banner list.
     */
    private fun HomeViewModel.loadData() {
        loadAuraWallet()
        loadAppRating()
        val location = App.getInstance().getLastLocation()
        // A null last location passes null latitude and longitude. Each call adds a new
        // observation tied to the view lifecycle, and every emission goes to screenConfigLiveData
        // as the observer.
        fetchScreenConfig(location?.latitude, location?.longitude).observe(viewLifecycleOwner, screenConfigLiveData)
    }

    /**
     * A deep link takes priority, and the banner type is used only when no deep link was
     * dispatched. For example, an empty deep link with type "RATING_APP" makes handled null, so
     * the rating screen opens. A deep link with an attached activity makes handled Unit, and the
     * type is ignored.
     */
    private fun onAdsBannerClick(banner: VoucherBanner?) {
        if (banner == null) {
            return
        }
        val deepLink = banner.deepLink
        val handled: Unit? = if (!deepLink.isNullOrEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(deepLink)
                val activity = activity
                if (activity != null) {
                    activity.startActivity(intent)
                    Unit
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger.e("ProfileManagement", e.message ?: "")
                Unit
            }
        } else {
            null
        }
        if (handled == null) {
            if (banner.type == "RATING_APP") {
                appRatingLauncher.launch(Intent(context, AppRatingActivity::class.java))
            } else if (banner.type == "AURA_BANNER") {
                // Null while the wallet has not loaded or has no redirect URL. It is passed to the
                // web view as a null extra in that case. Types other than the two checked here do
                // nothing.
                val url = homeViewModel.auraWallet.value?.configs?.redirectUrl?.getValueByLocale()
                context?.let { ctx ->
                    val intent = Intent(ctx, WebViewActivity::class.java)
                    intent.putExtras(bundleOf("extra_url" to url, "extra_origin_link" to true))
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ctx.startActivity(intent)
                }
            }
        }
    }

    /**
     * Must run before bindEvent. submitBanner reaches the adapter and the helper only through safe
     * calls and would skip them while they are null.
     */
    private fun ProfileManagementFragmentBinding.setupAdsBanner() {
        val adapter = AdsBannerAdapter(::onAdsBannerClick)
        adsBannerAdapter = adapter
        vpAdsBanner.adapter = adapter
        loopingHelper = LoopingViewPagerHelper(vpAdsBanner)
    }

    private fun startShareFeedback() {
        context?.let { ctx ->
            val intent = Intent(ctx, ShareFeedbackActivity::class.java)
            intent.putExtras(bundleOf())
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    /**
     * Builds one page per title by index across three parallel resource arrays. The subtitle array
     * must be at least as long as the title array, or indexing throws. A missing image falls back
     * to resource id 0.
     */
    private fun showDraftOrderOnBoarding() {
        val titles = resources.getStringArray(R.array.onbroading_draft_order_title)
        val subtitles = resources.getStringArray(R.array.onbroading_draft_order_subtitle)
        val images = resources.obtainTypedArray(R.array.onbroading_draft_order_image)
        val items = ArrayList<OnBoardingData>()
        titles.forEachIndexed { index, title ->
            items.add(OnBoardingData(images.getResourceId(index, 0), title, subtitles[index]))
        }
        // A TypedArray must be recycled after use. All resource ids are read before this point.
        images.recycle()
        draftOnBoardingLauncher.launch(
            CommonOnBoardingActivity.newIntent(context, null, getString(R.string.get_started), items)
        )
        // The flag is set as soon as onboarding is launched, not when it returns. A cancelled
        // onboarding is still not shown again, and openDraftOrder then goes straight to the draft
        // screen.
        App.getInstance().cacheManager.toggleDraftOrderOnBoardingShown(true)
    }

    /**
     * Replaces the whole banner set. Autoscroll is paused first so it does not advance over a list
     * being swapped. The helper is given the adapter's virtual item count, not res.size, and maps
     * each selected position to the indicator. An empty list leaves banners empty, so onResume
     * will not restart autoscroll.
     */
    private fun submitBanner(res: List<VoucherBanner>) {
        loopingHelper?.pauseAutoScroll()
        binding.setBannerCount(res.size)
        banners = res
        adsBannerAdapter?.setBanners(res)
        binding.adsBannerIndicator.setData(res.size)
        loopingHelper?.initData(adsBannerAdapter?.itemCount ?: 0) { position ->
            binding.adsBannerIndicator.animatePageSelected(position)
        }
    }

    private fun showSuggestInviteFriendPopup() {
        InviteFriendPopup().show(childFragmentManager, "SuggestInviteFriendPopup")
    }

    /**
     * All observers are tied to viewLifecycleOwner and are removed when the view is destroyed.
     * Both bannerMediator and voucherBannersFlow feed submitBanner, so whichever emits last sets
     * the pager's contents.
     */
    private fun bindEvent() {
        getViewModel().userLiveData.observe(viewLifecycleOwner) { user ->
            this.user = user
            binding.bindUser(user)
        }
        getViewModel().balanceLiveData.observe(viewLifecycleOwner) { balance ->
            binding.setBalance(balance)
        }
        homeViewModel.bannerMediator.observe(viewLifecycleOwner) { list ->
            submitBanner(list)
        }
        homeViewModel.auraWallet.observe(viewLifecycleOwner) { info ->
            binding.setAuraWalletInfo(info)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts from scratch when it starts
            // again. The flow may therefore deliver a list again after each return to the
            // foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bannerViewModel.voucherBannersFlow.collect { submitBanner(it) }
            }
        }
    }

    /**
     * A null user is ignored, so the previous binding stays on screen. This runs on every
     * userLiveData emission, and each run logs a screen_show event.
     */
    private fun ProfileManagementFragmentBinding.bindUser(user: User?) {
        if (user == null) {
            return
        }
        setUser(user)
        setAccountStatus(user.accountStatus)
        // Reads the parent id from the user held by App, not from the user passed in.
        setIsSubAccount(!App.getInstance().user?.parentId.isNullOrEmpty())
        // The nickname is shown in parentheses only when it is non-blank, the avatar is a valid
        // URL, and name equals user.avatar. Otherwise the text is cleared.
        if (!user.nickName.isNullOrBlank() && URLUtil.isValidUrl(user.avatar)
            && name == user.avatar
        ) {
            binding.tvNickname.text = "(${user.nickName})"
        } else {
            binding.tvNickname.text = ""
        }
        // The first matching branch wins. The first condition hides the reminder for fully
        // verified accounts. For example, an SME user whose verification is pending fails this
        // condition and matches the pending branch, so it gets the verify-information text, not
        // the SME text. If no branch matches, layoutVerify keeps whatever visibility and texts it
        // already had.
        if (user.isVerified() && user.isIdentityVerified() || (user.isSme() && user.isVerificationCompleted()) || (user.isCorporation() && user.isVerificationCompleted())
            || (user.isIndividual() || user.isUserTypeEmpty()) && user.isIdentityVerified()
        ) {
            layoutVerify.gone()
        } else if (user.isVerificationPending()) {
            tvVerifyTitle.text = getString(R.string.profile_verify_information)
            // Passes a fixed number, formatted by NumberFormatter.formatSmart, as the format
            // argument of the description string. The same pattern is used in the branches below.
            tvVerifyDescription.text =
                getString(R.string.verify_account_now_to_open_cod, NumberFormatter.formatSmart(1.0E8))
            ivVerifyIcon.setImageResource(R.drawable.shieldcheck)
            layoutVerify.visible()
        } else if (user.isIndividualEkycPending()) {
            tvVerifyTitle.text = getString(R.string.profile_account_identified)
            tvVerifyDescription.text =
                getString(R.string.identify_account_now_to_open_cod, NumberFormatter.formatSmart(1.0E6))
            ivVerifyIcon.setImageResource(R.drawable.userfocus)
            layoutVerify.visible()
        } else if (!user.isIdentityVerified() && (user.isIndividual() || user.isUserTypeEmpty())) {
            tvVerifyTitle.text = getString(R.string.profile_account_identified)
            tvVerifyDescription.text = getString(R.string.identify_account_now_to_increase_security)
            ivVerifyIcon.setImageResource(R.drawable.userfocus)
            layoutVerify.visible()
        } else if (user.isSme() && !(user.isStoreApproved() || user.isBusinessLicenseApproved())) {
            tvVerifyTitle.text = getString(R.string.profile_account_sme)
            tvVerifyDescription.text =
                getString(R.string.verify_account_now_to_open_cod, NumberFormatter.formatSmart(1.0E7))
            ivVerifyIcon.setImageResource(R.drawable.storefront)
            layoutVerify.visible()
        } else if (user.isCorporation() && !(user.isStoreApproved() || user.isBusinessLicenseApproved())) {
            tvVerifyTitle.text = getString(R.string.profile_account_corp)
            tvVerifyDescription.text =
                getString(R.string.verify_account_now_to_open_cod, NumberFormatter.formatSmart(1.0E8))
            ivVerifyIcon.setImageResource(R.drawable.buildings)
            layoutVerify.visible()
        }
        // Reads visibility after the branch cascade. The logged reminder is therefore whatever
        // title is on screen, including one left from an earlier bind when no branch matched.
        if (layoutVerify.visibility == View.VISIBLE) {
            logScreenShow(tvVerifyTitle.text.toString())
        } else {
            logScreenShow()
        }
    }

    /**
     * Reads the account, remote-config and session flags once per view creation. They are not
     * refreshed while the view is alive.
     */
    private fun ProfileManagementFragmentBinding.bindInfo() {
        setIsSubAccount(!App.getInstance().user?.parentId.isNullOrEmpty())
        setHasChildAccounts(!App.getInstance().user?.childIds.isNullOrEmpty())
        setEnableDraftOrder(RemoteConfigHelper.getBooleanFlag("user_enable_draft_order"))
        setEnableSubscription(RemoteConfigHelper.getBooleanFlag("enable_subscription_menu"))
        setIsLoggedIn(!App.getInstance().getSessionId().isNullOrEmpty())
        val ctx = context
        if (ctx != null) {
            var version = ""
            // Any failure, such as the package not being found, leaves the version text empty.
            // When the context is null, setAppVersion is not called at all.
            try {
                val packageInfo = ctx.packageManager?.getPackageInfo(ctx.packageName, 0)
                version = getString(R.string.app_version_text, packageInfo?.versionName)
            } catch (e: Exception) {
                // Version text stays empty
            }
            setAppVersion(version)
        }
    }

    /**
     * A null reminder means the verify layout was hidden when the screen was logged.
     */
    private fun logScreenShow(verifyReminder: String? = null) {
        AnalyticsManager.logEvent2(
            "my_account", "screen_show",
            bundle = bundleOf("screen" to "my_account", "verify_reminder" to verifyReminder)
        )
    }

    /**
     * Called on MainEvent.TabSelected. Only the first selection after the fragment is created logs
     * the Menu action.
     */
    private fun logMenuShown() {
        if (isMenuLogged) {
            return
        }
        AnalyticsManager.logActionWithGroup(
            "Menu", null,
            bundleOf("status_verify" to user?.verifyStatus),
            AnalyticsManager.Group.BasicGroup
        )
        isMenuLogged = true
    }

    /**
     * The title comes from the cached user's rank. It may be null-based before userLiveData has
     * emitted.
     */
    fun openRank() {
        context?.let { ctx ->
            val intent = Intent(ctx, UserWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extra_title" to RankHelper.getRankString(context, user?.extra?.rank),
                    "extra_url" to RankHelper.buildRequestParams(),
                    "extra_origin_link" to true
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    /**
     * Launched through challengeLauncher instead of startActivity. Returning from this screen
     * reloads the challenges whatever the result. No SINGLE_TOP flag is set here.
     */
    fun openMerchant() {
        context?.let { ctx ->
            val intent = Intent(ctx, UserWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extra_title" to getString(R.string.title_aha_merchant),
                    "extra_origin_link" to true,
                    "extra_url" to RouteHelper.buildUrl(AppConfig.getInstance().merchantUrl),
                    "request_code" to 123
                )
            )
            challengeLauncher.launch(intent)
        }
    }

    fun openPartnerConnection() {
        // The token fills the configured template's first format specifier. String.format ignores
        // extra arguments, so a template without a specifier is used unchanged.
        context?.let { ctx ->
            val url = String.format(AppConfig.getInstance().partnerConnectionUrl, App.getInstance().getToken())
            val intent = Intent(ctx, UserWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extra_url" to url,
                    "extra_title" to getString(R.string.partner_connection),
                    "extra_origin_link" to true
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    /**
     * Sends the user object held by App, which can differ from the LiveData value that
     * openSettings sends. The analytics action is logged even when no context is available.
     */
    fun openProfile() {
        context?.let { ctx ->
            val intent = Intent(ctx, UserProfileActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "user" to App.getInstance().user,
                    "profile_des_type" to "profile_management"
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
        AnalyticsManager.logAction("my_account", "Infor")
    }

    /**
     * Asks the web view to hide its toolbar. The Referral event is logged even when no context is
     * available.
     */
    fun openReferral() {
        context?.let { ctx ->
            val intent = Intent(ctx, UserWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extra_url" to RouteHelper.buildUrl(AppConfig.getInstance().referralUrl),
                    "is_hide_toolbar" to true,
                    "extra_origin_link" to true
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
        AnalyticsManager.logEvent("Menu", "Referral")
    }

    /**
     * Gives the base class the header's layout params so it can adjust the top margin. It requires
     * binding to be initialized.
     */
    override fun getTopMarginLayoutParams(): ViewGroup.LayoutParams? {
        return binding.viewHeader.layoutParams
    }

    fun openGamification() {
        context?.let { ctx ->
            val intent = Intent(ctx, UserWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extra_title" to getString(R.string.title_gamification),
                    "extra_need_camera_permission" to true,
                    "extra_need_camera_permission" to true,
                    "extra_origin_link" to true,
                    "extra_url" to RouteHelper.buildUrl(AppConfig.getInstance().gamificationUrl)
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    /**
     * The Saved_place event is logged even when the screen could not be started.
     */
    fun openSavedPlaces() {
        context?.let { ctx ->
            val intent = Intent(ctx, SavedPlacesActivity::class.java)
            intent.putExtras(bundleOf("extra_mode" to 1))
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
        AnalyticsManager.logEvent("Menu", "Saved_place")
    }

    /**
     * Events not listed here are ignored. Reselecting the tab scrolls the content back to the top.
     */
    override fun handleActionEvent(event: MainEvent) {
        when (event) {
            is MainEvent.ShareFeedBack -> showShareFeedbackPopup()
            is MainEvent.TabSelected -> logMenuShown()
            is MainEvent.TabReselected -> binding.scrollView.fullScroll(View.FOCUS_UP)
            else -> Unit
        }
    }

    /**
     * Sends the current userLiveData value, which is null before the first load.
     */
    fun openSettings() {
        context?.let { ctx ->
            val intent = Intent(ctx, UserProfileActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "profile_des_type" to "setting",
                    "user" to getViewModel().userLiveData.value
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    fun openSubscription() {
        // Unlike the other openers, this throws IllegalStateException when the fragment is not
        // attached.
        SubscriptionActivity.start(requireContext())
    }

    fun openHelpCenter() {
        // When the remote flag is true, a templated web page opens. When it is false,
        // FragmentActivity opens with 3 as its second argument.
        if (RemoteConfigHelper.getBooleanFlag("user_help_center_url")) {
            // Arguments fill the template in this order: user id, token, language.
            val url = String.format(
                AppConfig.getInstance().helpCenterUrl,
                App.getInstance().currentUserId(),
                App.getInstance().getToken(),
                AppPreferences.getDefaultLanguage()
            )
            context?.let { ctx ->
                val intent = Intent(ctx, UserWebViewActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "extra_title" to getString(R.string.title_menu_help),
                        "extra_url" to url,
                        "extra_is_dialog" to false
                    )
                )
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                ctx.startActivity(intent)
            }
        } else {
            FragmentActivity.start(activity, 3)
        }
    }

    fun openAuraTransactions() {
        // Fragment.startActivity throws when the fragment is not attached to a host.
        startActivity(Intent(context, AuraTransactionsActivity::class.java))
    }

    fun openAccountVerify() {
        context?.let { ctx ->
            val intent = Intent(ctx, AccountVerifyActivity::class.java)
            intent.putExtras(bundleOf())
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
        // Three analytics calls run whether or not the screen started. The last one records the
        // reminder title that bindUser currently shows, which is an empty or stale title when the
        // layout is hidden.
        AnalyticsManager.logEvent("Menu", "Ekyc", bundleOf("status_verify" to user?.verifyStatus))
        val group = AnalyticsManager.Group.BasicGroup
        AnalyticsManager.logActionWithGroup("Ekyc", null, bundleOf("status_verify" to user?.verifyStatus), group)
        AnalyticsManager.logEvent(
            "my_account", "verify_account_click", null,
            AnalyticsManager.buildParams("my_account", "verify_reminder" to binding.tvVerifyTitle.text.toString()),
            group
        )
    }

    /**
     * Reached from the menu and from MainEvent.ShareFeedBack. A callback type of 1 opens the
     * invite popup, and any other value opens the share-feedback screen.
     */
    fun showShareFeedbackPopup() {
        val popup = ShareFeedbackPopup()
        popup.callBack = { type ->
            if (type == 1) {
                showSuggestInviteFriendPopup()
            } else {
                startShareFeedback()
            }
        }
        popup.show(childFragmentManager, "ShareFeedbackPopup")
        AnalyticsManager.logEvent("Profile", "Feedback")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileManagementFragmentBinding.inflate(inflater, container, false)
        // Uses the fragment itself, not viewLifecycleOwner, as the owner for LiveData referenced
        // in the layout.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the three launchers' registrations when the fragment is destroyed. Results that
        // arrive afterwards are not delivered to these callbacks.
        draftOnBoardingLauncher.unregister()
        appRatingLauncher.unregister()
        challengeLauncher.unregister()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        // Stops banner autoscroll while the fragment is not in the foreground.
        loopingHelper?.pauseAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        // Autoscroll restarts only if at least one banner has been submitted.
        if (banners.isNotEmpty()) {
            loopingHelper?.resumeAutoScroll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be on the binding before anything else, so the layout's references to
        // it resolve.
        binding.setFragment(this)
        binding.bindInfo()
        binding.setupAdsBanner()
        bindEvent()
        // Runs last, so every observer is already registered when the loaded data arrives.
        homeViewModel.loadData()
    }

    fun openParentAccount() {
        context?.let { ctx ->
            val intent = Intent(ctx, UserProfileActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "profile_des_type" to "parent_account",
                    "user" to getViewModel().userLiveData.value
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
        // The Parent_account event is logged even when no context is available.
        AnalyticsManager.logEvent("Menu", "Parent_account")
    }

    fun openInformation() {
        context?.let { ctx ->
            val intent = Intent(ctx, InformationActivity::class.java)
            intent.putExtras(bundleOf())
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    fun openBalance() {
        context?.let { ctx ->
            val intent = Intent(ctx, UserBalanceActivity::class.java)
            intent.putExtras(bundleOf())
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    fun openChallenge() {
        context?.let { ctx ->
            val intent = Intent(ctx, UserWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extra_title" to getString(R.string.title_challenge),
                    "extra_origin_link" to true,
                    "extra_url" to RouteHelper.buildUrl(AppConfig.getInstance().challengeUrl),
                    "request_code" to 123
                )
            )
            // Shares challengeLauncher with openMerchant, so returning from this page also reloads
            // the challenges.
            challengeLauncher.launch(intent)
        }
    }

    fun openCommunity() {
        context?.let { ctx ->
            val intent = Intent(ctx, UserWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extra_url" to NativeLib.instance.communityUrl(),
                    "extra_origin_link" to true,
                    "extra_title" to context?.getString(R.string.aha_community)
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    fun openComponents() {
        context?.let { ctx ->
            val intent = Intent(ctx, ComponentsActivity::class.java)
            intent.putExtras(bundleOf())
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    fun openDraftOrder() {
        val cacheManager = App.getInstance().cacheManager
        // The flag is set by showDraftOrderOnBoarding. The first call shows the onboarding, and
        // the draft screen opens only after it returns RESULT_OK. Later calls open the draft
        // screen directly.
        if (cacheManager.isDraftOrderOnBoardingShown) {
            context?.let { ctx ->
                val intent = Intent(ctx, DraftOrderActivity::class.java)
                intent.putExtras(bundleOf())
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                ctx.startActivity(intent)
            }
        } else {
            showDraftOrderOnBoarding()
        }
    }

    fun openEInvoice() {
        context?.let { ctx ->
            val url = String.format(AppConfig.getInstance().eInvoiceUrl, App.getInstance().getToken())
            val intent = Intent(ctx, UserWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extra_url" to url,
                    "extra_title" to getString(R.string.e_invoice),
                    "extra_origin_link" to true
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    fun openFavoriteDrivers() {
        context?.let { ctx ->
            val intent = Intent(ctx, FavoriteDriverActivity::class.java)
            intent.putExtras(bundleOf())
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    /**
     * Relies on InfinitePagerAdapter for looping. getTotalItemCount turns the real list into a
     * virtual count, and getRealPosition maps a virtual position back to a list index.
     */
    class AdsBannerAdapter(
        private val onAction: (VoucherBanner?) -> Unit
    ) : InfinitePagerAdapter<AdsBannerAdapter.ViewHolder>() {
        private var banners: List<VoucherBanner> = emptyList()

        override fun getItemCount(): Int {
            return getTotalItemCount(banners)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemAdsBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        /**
         * Uses a full notifyDataSetChanged because the virtual count can change together with the
         * list.
         */
        fun setBanners(banners: List<VoucherBanner>) {
            this.banners = banners
            notifyDataSetChanged()
        }

        /**
         * getOrNull turns any out-of-range real index into null. The holder then binds nothing for
         * that position.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? ViewHolder)?.bind(banners.getOrNull(getRealPosition(position)))
        }

        /**
         * Declared inner so the click handler reads the adapter's current list at click time, not
         * the item bound earlier.
         */
        inner class ViewHolder(
            private val binding: ItemAdsBannerBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // An index that is out of range, for example while the adapter is being
                    // rebound, gives null. onAdsBannerClick ignores null.
                    onAction(banners.getOrNull(getRealPosition(absoluteAdapterPosition)))
                }
            }

            /**
             * A non-empty remote background URL wins. The local resource is used only when no URL
             * is present, and a null item sets neither.
             */
            fun bind(item: VoucherBanner?) {
                val backgroundUrl = item?.backgroundUrl
                if (!backgroundUrl.isNullOrEmpty()) {
                    binding.setImageUrl(backgroundUrl)
                    return
                }
                // Falls back to the local image when no remote one is set
                item?.backgroundRes?.let { binding.setPlaceholder(it) }
            }
        }
    }
}
