/*
 * The Application class for the user app. It hands injected services to the base class's hooks,
 * starts SDKs at launch and tracks state shared across the app. onCreate first passes a
 * signing-derived key to the native library and sets the server config, then calls super.onCreate,
 * then starts the Facebook, time-frame and Insider SDKs. One PriorityList held in LiveData orders
 * the prompts. addToPriorityQueue and markPriorityShown reassign its value so observers run.
 * Activity callbacks keep isMainActivityAlive and isInBackground current and post foreground and
 * background events.
 */
package com.garrefen.user

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import app.api.RemoteRepository
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper
import app.config2.ServerConfig
import app.config3.AppConfig
import app.gateway.UserApi
import app.repository.OrderFacade
import app.task.AppExecutors
import app.startup.LibraryInitializer
import app.ui.DestinationRouter
import app.userdata.FavoriteDriverCache
import app.util.AppUtil
import app.util.DialogUtils
import com.garrefen.library.api.response.RefreshTokenResponse
import com.garrefen.library.model.RefreshTokenRequest
import com.garrefen.library.model.Route
import com.garrefen.nativelib.NativeLib
import com.garrefen.user.appwidget.FavoriteDestinationWidget
import com.garrefen.user.appwidget.Widget
import com.garrefen.userauth.auth.AuthenticateActivity
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userwidget.PriorityList
import com.appsflyer.AppsFlyerLib
import org.json.JSONObject
import retrofit2.Call
import timeframe.TimeFrameAdapter
import android.app.Application
import com.garrefen.library.BaseApplication as LibraryApplication
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.PutDataRequest
import java.util.Locale
import javax.inject.Inject

class App : BaseApplication(), Configuration.Provider {

    /**
     * The injected fields are lateinit. Reading one before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cacheHelper: FavoriteDriverCache

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var userApiService: UserApi

    @Inject
    lateinit var workerFactory: androidx.hilt.work.HiltWorkerFactory

    @Inject
    lateinit var dataRepository: OrderFacade

    @Inject
    lateinit var baseRepository: RemoteRepository

    /**
     * score, ekycBy and route are only ever written in this class. onScoreUpdated, setEkycBy and
     * setRoute set them, and clearSession resets score and ekycBy.
     */
    private var score: Int = 0
    private var ekycBy: String? = null
    private var route: Route? = null

    /**
     * setTopics replaces this list. getFirstTopic and getTopics read it, and getTopics falls back
     * to a new empty list while it is null.
     */
    private var values: List<String>? = null
    /**
     * Resolved on first use. getActivityClass and getFragmentFor both delegate to it.
     */
    private val destinationFactory by lazy { DestinationRouter }

    private fun initInsider() {
        com.useinsider.insider.Insider.Instance.init(this, AppConfig.getInstance().insiderPartnerName())
    }

    fun setShowingPriority(value: Int) {
        // Mutates in place without reassigning the value, so observers are not notified.
        // markPriorityShown reassigns and does notify them.
        getInstance().priorityLiveData.value?.setShowing(value)
    }

    /**
     * Starts with an empty PriorityList, so its value is non-null unless some caller assigns null.
     * The priority methods reach it through getInstance(), which is this same object.
     */
    val priorityLiveData: MutableLiveData<PriorityList> = MutableLiveData(PriorityList())

    /**
     * Sets the flag in place, then assigns the same object back so LiveData notifies observers.
     * The assignment goes through MutableLiveData.setValue, which must run on the main thread.
     */
    override fun markPriorityShown(value: Int) {
        getInstance().priorityLiveData.value?.setShown(value)
        getInstance().priorityLiveData.value = getInstance().priorityLiveData.value
    }

    override fun isPriorityShown(value: Int): Boolean {
        // Returns false while the LiveData holds null.
        return getInstance().priorityLiveData.value?.isShown(value) ?: false
    }

    override fun isDebugMode(): Boolean {
        return true
    }

    fun getCityId(): String? = currentCity

    /** The link opened from outside (a deep link, a push) that waits for the user to sign in. */
    var pendingDeepLink: String? = null

    /** Stores the promotion code a link or a launch handed in, for the next order. */
    fun setPromoCode(code: String?) {
        // SharedPreferences treats putString with null as a removal, so a null code clears the
        // stored one. apply writes asynchronously.
        preferences.getEditor().putString(PROMOTION_CODE_KEY, code).apply()
    }

    companion object {
        fun getInstance(): App {
            // Throws ClassCastException if the library's shared application is not an App.
            return LibraryApplication.getInstance() as App
        }

        val app: App
            get() = getInstance()

        @get:JvmName("appInstance")
        val instance: App
            get() = getInstance()

        @JvmField
        var PROMOTION_CODE_KEY = "promotion_code"

        @JvmField
        var TRIGGER_NEW_MESSAGE = "trigger_new_message"
        @JvmField
        var TRIGGER_CONVERSION_RECEIVED = "trigger_conversion_received"

        const val EVENT_PROMO_USED = "promo_used"


    }

    override fun onBootstrap(context: Context?) {
        // With no context, the library initializer is skipped.
        context ?: return
        LibraryInitializer.initialize(context.applicationContext as Application)
    }

    override fun openLoginScreen(context: Context?, openRegister: Boolean, refreshTokenFailed: Boolean, flag : Int) {
        val intent = Intent(context, AuthenticateActivity::class.java)
        intent.putExtra("open_register", openRegister)
        intent.putExtra("login_mobile", userPhone)
        intent.putExtra("extra_refresh_token_failed", refreshTokenFailed)
        // flag replaces all intent flags rather than adding to them. The activity starts from the
        // application context, not the passed one, and Android requires FLAG_ACTIVITY_NEW_TASK
        // there, so callers must include it in flag.
        intent.flags = flag
        startActivity(intent)
    }

    override fun onLaunch(context: Context?, extraFlags: Int) {

        val intent = Intent(context, ClientMainActivity::class.java)

        // Flags are added only for positive values. 0 leaves the intent unchanged, and an int with
        // the top bit set is negative and is skipped as well.
        if (extraFlags > 0) {
            intent.addFlags(extraFlags)
        }

        // Nothing starts when context is null.
        context?.startActivity(intent)
    }

    fun setRoute(value: Route?) {
        route = value
    }

    override fun onApiError(url: String?, data: String?, code: Int, error: String?, url2: String?) {
        // The error goes to the remote log only while userPhone is non-null.
        if (userPhone != null) baseRepository.sendLog("Garrefen",url,data,code,error,url2)
    }

    override fun setTopics(data: List<String>?) {
        values = data
    }

    override fun clearSession() {
        // super runs first, then each reset. onOrderUpdated(null) refreshes the order widgets and
        // the watch without an order id.
        super.clearSession()
        onScoreUpdated(0)
        setEkycBy(null)
        onOrderUpdated(null)
        FavoriteDestinationWidget.sendUpdateBroadcast(this)
    }

    override fun setEkycBy(ekycBy: String?) {
        this.ekycBy = ekycBy
    }

    override val localStore: FavoriteDriverCache
        get() = cacheHelper

    override fun checkForceUpdate(context: Context, onForceFinish: () -> Unit) {
        try {
            // This must equal getVersionCode. For example, a remote minimum of 300500 makes the
            // update forced. A minimum of 300000 with a current version of 300500 makes it
            // optional.
            val currentVersion = 300439L
            val minVersion = RemoteConfigHelper.getLongFlag("android_user_min_version")
            val newVersion = RemoteConfigHelper.getLongFlag("android_user_current_version")
            val isForce = currentVersion < minVersion
            val isUpdate = currentVersion < newVersion || isForce
            // priority 1 is the update prompt's slot in the priority list
            if (isUpdate) {
                setShowingPriority(1)
                // Slot 1 is set to showing before the dialog opens. The first callback opens the
                // store listing, marks slot 1 shown and, when the update is forced, calls
                // onForceFinish. The second callback only marks the slot shown.
                DialogUtils.showUpdateDialog(context, isForce, {
                    if (isDebugMode()) {
                        AppUtil.openAppStore(context, "com.garrefen.user")
                    } else {
                        AppUtil.openAppStore(context, "com.garrefen.user")
                    }
                    markPriorityShown(1)
                    if (isForce) onForceFinish()
                }, {
                    markPriorityShown(1)
                })
            } else {
                // Marking slot 1 on this path too means every check that completes leaves the slot
                // marked shown. An exception thrown earlier leaves it unmarked.
                markPriorityShown(1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val orderFacade: OrderFacade
        get() = dataRepository

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun getExecutors(): AppExecutors {
        return appExecutors
    }

    override fun getActivityClass(simpleName: Destination): Class<out Activity>? {
       return destinationFactory.findActivityClass(simpleName)
    }

    override fun onScoreUpdated(score: Int) {
        this.score = score
    }

    override fun getFirstTopic(): String? {
        // Returns the first stored topic, or null when none are stored. getTopics returns the
        // same list.
        return values?.getOrNull(0)
    }

    override fun getAppsFlyerId(): String {
        // Returns an empty string when AppsFlyer has no id yet.
        return AppsFlyerLib.getInstance().getAppsFlyerUID(this) ?: ""
    }

    override fun getLocale(): Locale {
        // When a language is stored, it and the stored country replace the process-wide default
        // locale, which every later Locale.getDefault() call sees. Otherwise the current default
        // is returned unchanged.
        val language = AppPreferences.getDefaultLanguage()
        if (language != null) {
            val country = AppPreferences.getDefaultCountryCode()
            Locale.setDefault(Locale(language, country))
        }
        return Locale.getDefault()
    }

    override fun getFragmentFor(simpleName: Destination): androidx.fragment.app.Fragment? {
        return destinationFactory.createFragment(simpleName)
    }

    override fun getTopics(): List<String> {
        return values ?: ArrayList()
    }

    override fun getConversionDataJson(): JSONObject? {
        // Returns null when there are no extras. Otherwise each key and its value are copied into
        // a new JSONObject, for example extras {a=1} give {"a":1}.
        if (extras.isEmpty()) return null
        val json = JSONObject()
        extras.keys.forEach {
            json.put(it, extras[it])
        }
        return json
    }

    override fun getLastLocation(): Location? {
        return location
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // Once true (an activity started as the launcher starts it, android.intent.action.MAIN), it stays true until a MAIN-action activity is destroyed.
        if (!isMainActivityAlive) {
            isMainActivityAlive = activity.intent?.action?.let { it.endsWith("action.MAIN", true) } == true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // The match ignores case, so any action ending in action.MAIN, in any case, clears the
        // flag.
        if (activity.intent?.action?.let { it.endsWith("action.MAIN", true) } == true) {
            isMainActivityAlive = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // isInBackground is set when the last started activity stops, so foreground is reported
        // once per return.
        if (isInBackground) {
            isInBackground = false
            notifyEvent("TRIGGER_APP_ENTERED_FOREGROUND")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        // startedCount comes from the base class. At 0 no activity is started, so the flag is set,
        // the cache is synced, and only then is the background event sent.
        if (startedCount == 0) {
            isInBackground = true
            cacheHelper.sync()
            notifyEvent("TRIGGER_APP_ENTERED_BACKGROUND")
        }
    }

    override fun onCreate() {
        // Runs before super.onCreate, so the native key and the server config are set before the
        // base class's start-up code. setKey always passes "release" here, which maps to 2.
        // Nothing is passed when getSigningKeyHash returns null.
        getSigningKeyHash()?.let {
            NativeLib.instance.setKey(it,"release")
        }
        ServerConfig.init("GarreFen_User")
            .setApiUrl(AppConfig.getInstance().apiUrl())
            .setDomainUrl(AppConfig.getInstance().domainUrl())
        super.onCreate()
        com.facebook.FacebookSdk.sdkInitialize(applicationContext)
        TimeFrameAdapter.initialize(this, AppConfig.getInstance().timeFrameConfig())
        initInsider()
    }

    override fun getAppName(): String {
        return getString(R.string.payment_host)
    }

    override fun onOrderUpdated(orderId: String?) {
        val appWidgetManger = AppWidgetManager.getInstance(this)
        // Collects the ids of every placed Widget and broadcasts APPWIDGET_UPDATE with them.
        // order_id is added only when it is non-null.
        val appWidgetIds = appWidgetManger.getAppWidgetIds(ComponentName(this, Widget::class.java))
        val intent = Intent()
        intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
        intent.putExtra("widget_ids_key", appWidgetIds)
        if (orderId != null) intent.putExtra("order_id", orderId)
        sendBroadcast(intent)
        val nodeId = AppPreferences.getString("watch_node_id", null)
        // With a stored watch node, a message goes straight to that node. Otherwise a data item is
        // written at /order-update for the data layer to sync. A null orderId sends no payload.
        if (nodeId.isNotEmpty()) {
            Wearable.getMessageClient(this).sendMessage(nodeId, "/order-update", orderId?.toByteArray())
        } else {
            val request = PutDataRequest.create("/order-update")
            request.setData(orderId?.toByteArray())
            Wearable.getDataClient(this).putDataItem(request)
        }
    }

    override fun getPackageId(): String {
        return getString(R.string.payment_scheme)
    }

    override val apiService: UserApi
        get() = userApiService

    fun addToPriorityQueue(value: Int, extra: Any? = null) {
        // The value is reassigned only when addQueue reports true, so observers are notified only
        // then.
        if (getInstance().priorityLiveData.value?.addQueue(value, extra) == true) {
            getInstance().priorityLiveData.value = getInstance().priorityLiveData.value
        }
    }

    override fun getRefreshTokenCall(): Call<RefreshTokenResponse>? {
        // Without a refresh token, the result is null. userPhone!! throws if the phone is
        // null while a refresh token exists.
        return refreshToken?.let {
            userApiService.refreshToken(
                RefreshTokenRequest(
                    userPhone!!,
                    it,
                    "android"
                )
            )
        }
    }

    fun markAllPriorityShown() {
        // Like setShowingPriority, this changes the list in place without reassigning it, so
        // observers are not notified.
        priorityLiveData.value?.markAllShown()
    }

    override fun getVersionCode(): Int {
        // Equals currentVersion in checkForceUpdate and the last part of getVersionName. Change
        // all three (and the manifest's versionCode and versionName) together.
        return 300439
    }

    override fun getVersionName(): String {
        return "10.4.300439"
    }
}
