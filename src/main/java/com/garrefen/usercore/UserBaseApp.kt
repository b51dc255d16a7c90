/*
 * Base application for the user app that holds the signed-in session (token, refresh token, name,
 * phone, email, social ids, push token, IMEI) in memory and writes each change to the preference
 * store from getPref. onCreate restores these values from preferences when a session token is
 * stored, opens a CacheDatabase, then starts analytics, chat and AppsFlyer and applies the stored
 * language. clearSession undoes the session by passing null through the same setters, so the
 * stored entries are overwritten too, then clears caches and resets the flags. Subclasses supply
 * localStore, orderFacade and apiService, which back the instruction flags, the last booked
 * service, the cache manager and the refresh-token call. Setting the phone also makes it the
 * analytics user id and the AppsFlyer customer id.
 */
package com.garrefen.usercore

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Configuration
import android.location.Location
import android.os.Build
import android.provider.Settings
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsManager
import app.analytics.UserProfile
import app.cache.CacheDatabase
import app.client.util.AppPreferences
import app.config3.AppConfig
import app.gateway.UserApi
import app.repository.OrderFacade
import com.google.android.gms.maps.MapsInitializer
import app.task.RequestCallback
import app.userdata.FavoriteDriverCache
import app.util.Logger
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.response.RefreshTokenResponse
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.cache.SecurePreferences
import com.garrefen.library.chat.ChatConfig
import com.garrefen.library.chat.ChatRepository
import com.garrefen.library.model.RefreshTokenRequest
import com.garrefen.library.model.User
import app.exception.ApiException
import app.exception.NotFoundException
import com.garrefen.usercore.model.Destination
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Concrete subclasses must provide the three abstract properties; the open methods with empty
 * bodies are hooks they may override.
 */
abstract class UserBaseApp : BaseApplication() {

    companion object {
        @JvmField
        var NEW_MESSAGE_TRIGGER: String = "trigger_new_message"
        @JvmField
        var CONVERSION_TRIGGER: String = "trigger_conversion_received"

        /**
         * Reads this package's versionCode from PackageManager on every call; a
         * NameNotFoundException is rethrown unchecked, so callers such as appVersion never handle
         * it.
         */
        private fun readVersionCode(context: Context): Int {
            try {
                val packageName = context.packageName
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                return packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                throw RuntimeException("Could not get package name: $e")
            }
        }

        /**
         * The unchecked cast fails if the registered application is null or not a UserBaseApp.
         */
        fun getInstance(): UserBaseApp {
            return BaseApplication.getInstance() as UserBaseApp
        }

        /** The running app, as callers of this class name it (getInstance under another name). */
        @get:JvmName("currentInstance")
        val instance: UserBaseApp
            get() = getInstance()
    }

    /**
     * In-memory copy of the session token; getSessionToken fills it from the "token" preference
     * the first time it is null.
     */
    private var token: String? = null
    private var topics: List<String>? = null

    /**
     * Set through updateUser; cityIds, getOfflineMode and getUserAvatar read it, and each treats
     * null as signed out.
     */
    var user: User? = null

    /** The signed-in user's cities, as the analytics events of the booking dialogs send them. */
    val cityIds: List<String>?
        get() = user?.cityIds

    /** The city of the signed-in user (the first of the user's cities), or null. */
    val currentCity: String?
        get() = cityIds?.firstOrNull()

    var address: String? = null

    var location: Location? = null

    private var refreshToken: String? = null
    private var imei: String? = null
    private var startupHelper: CacheDatabase? = null
    var userName: String? = null
        private set
    var phone: String? = null
        private set

    var referralCode: String? = null

    /**
     * The setter writes "user_email" with commit(), which blocks until the write finishes;
     * assigning null stores null, which is how clearSession erases it.
     */
    var email: String? = null
        set(value) {
            field = value
            preferences.getEditor().apply {
                putString("user_email", value)
                commit()
            }
        }

    var facebookId: String? = null
        set(value) {
            field = value
            preferences.getEditor().apply {
                putString("user_fb_id", value)
                commit()
            }
        }

    var googleId: String? = null
        set(value) {
            field = value
            preferences.getEditor().apply {
                putString("user_gg_id", value)
                commit()
            }
        }

    /**
     * Unlike the email and social ids, this is saved with apply(), so the write finishes in the
     * background.
     */
    var firebaseToken: String? = null
        set(value) {
            field = value
            preferences.getEditor().apply {
                putString("firebase_token", value)
                apply()
            }
        }

    private var androidId: String? = null

    var isSessionActive: Boolean = false

    var isReady: Boolean = false

    private var sessionId: String? = null

    var isMainActivityAlive: Boolean = false
        protected set

    /**
     * Volatile so that a write from one thread is seen by reads on others; it starts true until
     * the app is marked foreground.
     */
    @Volatile
    var isInBackground: Boolean = true

    var analyticsTracker: UserProfile? = null

    /**
     * Each entry becomes a field of the JSON from getConversionDataJson; an empty map makes that
     * method return null.
     */
    val extras: HashMap<String, Any?> = HashMap()

    var isFresh: Boolean = true

    val isTrackingEnabled: Boolean = true

    private val isAnalyticsEnabled: Boolean = true

    /**
     * Calls getPref on every access rather than keeping a reference.
     */
    val preferences: SecurePreferences
        get() = this.getPref()

    /** The settings the booking screens read: insurance picked by default where a service allows it. */
    val appSettings: AppSettings
        get() = AppSettings(preferences.getBoolean("auto_select_insurance", false))

    class AppSettings(val autoSelectInsurance: Boolean)

    /**
     * The value passed to setSessionId, which is not what getSessionId returns (that is the
     * session token).
     */
    val sessionId2: String?
        get() = this.sessionId

    /**
     * Queries the package manager on each read; needsUpgrade and storePushToken compare and store
     * this number.
     */
    val appVersion: Int
        get() = readVersionCode(this)

    abstract val localStore: FavoriteDriverCache

    abstract val orderFacade: OrderFacade

    abstract val apiService: UserApi

    /**
     * Only logs the outcome of the AppsFlyer start request; on failure only the code is logged,
     * not the message.
     */
    private class TrackingRequestListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            Logger.info("AppsFlyer", "onTrackingRequestSuccess")
        }

        override fun onError(errorCode: Int, errorMessage: String) {
            Logger.info("AppsFlyer", "onTrackingRequestFailure: $errorCode")
        }
    }

    override fun isAppsFlyerEnabled(): Boolean {
        return true
    }

    override fun isFirstTimeAskingPermission(permission: String?): Boolean {
        // True until markPermissionAsked stores false for this name; a null name throws here.
        return preferences.getBoolean(permission!!, true)
    }

    /**
     * True only for a non-null code that differs from the stored "invite_code". Example: stored
     * "A", code "B" gives true; code "A" or null gives false.
     */
    fun isNewInviteCode(code: String?): Boolean {
        val currentInviteCode = preferences.getString("invite_code", null)
        return (currentInviteCode == null || currentInviteCode != code) && code != null
    }

    /**
     * Offline mode is on only when a user is held and its postpaid value is exactly 1; a missing
     * user or postpaid gives false.
     */
    override fun getOfflineMode(): Boolean {
        val currentUser = user
        return currentUser != null && currentUser.postpaid != null && currentUser.postpaid == 1
    }

    fun isInstructionShown(typeInstruction: String): Boolean {
        return localStore.isInstructionShown(typeInstruction)
    }

    fun isScheduleBookingShown(): Boolean {
        return localStore.isScheduleBookingShown()
    }

    open fun isPriorityShown(priority: Int): Boolean {
        return false
    }

    open fun onBootstrap(context: Context?) {
    }

    /**
     * Clears cached data only when the cache manager reports low memory, so a trim signal alone
     * does not drop the cache.
     */
    private fun onLowMemory(userBaseApp: UserBaseApp) {
        if (userBaseApp.localStore.getCacheManager().isMemoryLow) {
            userBaseApp.localStore.clearCachedData()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Runs at this level and every higher one.
        // Cached data is cleared on the disk executor, and only when the cache manager reports low
        // memory. Without executors nothing is cleared.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            getExecutors()?.diskIO?.execute { onLowMemory(this) }
        }
    }

    /**
     * True when signed in, a push token is stored, and the stored "app_version" is older than the
     * running one. Example: stored 41, running 42 gives true; after storePushToken writes 42 it
     * gives false.
     */
    fun needsUpgrade(): Boolean {
        val version = preferences.getInt("app_version", -1)
        val push = pushToken
        return getSessionToken() != null && push != null && version < appVersion
    }

    /** The push token storePushToken kept, or null. */
    val pushToken: String?
        get() = preferences.getString("push_token", null)

    /**
     * The token and the current version are written in one edit, which resets the comparison in
     * needsUpgrade.
     */
    fun storePushToken(deviceId: String?) {
        preferences.getEditor().apply {
            putString("push_token", deviceId)
            putInt("app_version", appVersion)
            apply()
        }
    }

    open fun checkForceUpdate(context: Context, onForceFinish: () -> Unit) {
    }

    /**
     * A null value is also stored and sent to analytics as the device id; getImei then throws
     * until a value is set.
     */
    override fun setImei(value: String?) {
        imei = value
        preferences.getEditor().putString("imei", imei).apply()
        AnalyticsManager.setDeviceId(imei)
    }

    fun saveInviteCode(code: String?) {
        preferences.getEditor().putString("invite_code", code).apply()
    }

    open fun setTopics(list: List<String>?) {
        this.topics = list
    }

    /**
     * The expiry is ignored; only the token is kept.
     */
    override fun saveToken(token: String?, exp: Long) {
        setToken(token)
    }

    /**
     * Each setter stores null, so a restart restores nothing. With the phone null, analytics gets
     * a null user id and AppsFlyer is not called. startupHelper is skipped if onCreate has not
     * opened it yet.
     */
    override fun clearSession() {
        setToken(null)
        setRefreshToken(null)
        setUserName(null)
        clearUserPhone()
        email = null
        facebookId = null
        googleId = null
        firebaseToken = null
        startupHelper?.clearCache()
        AppPreferences.clearSocialAndOnboardingKeys()
        isSessionActive = false
        localStore.getCacheManager().clearOnLogout()
        isReady = false
        isFresh = true
    }

    open fun setEkycBy(ekycBy: String?) {
    }

    /**
     * clearSession runs on the disk executor, not the calling thread. Without executors the session is
     * left as it is.
     */
    override fun onBeforeRestart() {
        getExecutors()?.diskIO?.execute { resetAsync(this) }
    }

    private fun resetAsync(userBaseApp: UserBaseApp) {
        userBaseApp.clearSession()
    }

    override fun isNetworkAvailable(): Boolean {
        return false
    }

    fun getToken(): String? = token

    /** Payment SDKs run against their production environment when the app's settings are production's. */
    val isProduction: Boolean get() = AppConfig.environment == app.config.Environment.PRODUCTION

    /** The lala flavour's rating reports differ; this build is not that flavour. */
    fun lalaApp(): Boolean = false

    /** The signed-in user's id: its phone, kept with the session token and restored at start. */
    fun currentUserId(): String? = phone

    /**
     * Null is written too, so getSessionToken cannot reload an older token from preferences.
     */
    open fun setToken(value: String?) {
        this.token = value
        preferences.getEditor().putString("token", this.token).apply()
    }

    /**
     * Runs only with a known phone; AppsFlyer is told the phone as the customer id and logs a
     * session.
     */
    private fun syncAppsFlyerCustomerId() {
        val id = getUserPhone()
        if (isAppsFlyerEnabled() && id != null) {
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(id, this)
        }
    }

    private fun updateAnalyticsUser() {
        AnalyticsManager.setUserId(getUserPhone())
    }

    /**
     * Leaves the phone null both in memory and under "user_phone", and updates analytics and
     * AppsFlyer to match.
     */
    private fun clearUserPhone() {
        setPhone(null)
        preferences.getEditor().apply {
            putString("user_phone", getUserPhone())
            apply()
        }
        updateAnalyticsUser()
        syncAppsFlyerCustomerId()
    }

    /**
     * Stores false under the permission name itself, the same key and default-true read that
     * isFirstTimeAskingPermission uses.
     */
    override fun markPermissionAsked(permission: String?) {
        preferences.getEditor().putBoolean(permission, false).apply()
    }

    /** This is the customer app; the terms page of partner (driver) apps is not its own. */
    fun isPartnerApp(): Boolean = false

    fun saveLastBookedServiceId(serviceId: String?) {
        localStore.saveLastBookedServiceId(serviceId)
    }

    open fun markPriorityShown(priority: Int) {
    }

    fun setUserName(value: String?) {
        this.userName = value
        preferences.getEditor().apply {
            putString("user_name", this@UserBaseApp.userName)
            apply()
        }
    }

    fun markInstructionSeen(typeInstruction: String) {
        localStore.markInstructionSeen(typeInstruction)
    }

    /**
     * Besides storing it, the phone becomes the analytics user id, the AppsFlyer customer id,
     * currentUserId and the user field of refresh requests.
     */
    open fun setPhone(value: String?) {
        this.phone = value
        preferences.getEditor().apply {
            putString("user_phone", this@UserBaseApp.phone)
            apply()
        }
        updateAnalyticsUser()
        syncAppsFlyerCustomerId()
    }

    fun markScheduleBookingShown() {
        localStore.markScheduleBookingShown()
    }

    open fun getActivityClass(simpleName: Destination): Class<out Activity>? {
        return null
    }

    /**
     * Read once from Settings.Secure and cached for later calls.
     */
    override fun getAndroidId(): String {
        if (androidId == null) {
            androidId = Settings.Secure.getString(contentResolver, "android_id")
        }
        return androidId!!
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    override fun getAppId(): String {
        return AppConfig.getInstance().appKey
    }

    /**
     * Returns an empty string when the AppsFlyer SDK has no id yet.
     */
    override fun getAppsFlyerId(): String {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(this) ?: ""
    }

    override fun getAppDeviceId(): String {
        return "user"
    }

    open fun getFirstTopic(): String? {
        return null
    }

    open fun getFragmentFor(simpleName: Destination): Fragment? {
        return null
    }

    fun setRefreshToken(value: String?) {
        this.refreshToken = value
        preferences.getEditor().putString("refresh_token", value).apply()
    }

    override fun getCacheManager(): CacheManager {
        return localStore.getCacheManager()
    }

    override fun getTopics(): List<String>? {
        return topics
    }

    /**
     * Copies each extras entry; a null value leaves its key out, since JSONObject.put removes the
     * name when given null.
     */
    @Throws(JSONException::class)
    override fun getConversionDataJson(): JSONObject? {
        if (extras.isEmpty()) {
            return null
        } else {
            val jsonObject = JSONObject()
            for (key in extras.keys) {
                jsonObject.put(key, extras[key])
            }
            return jsonObject
        }
    }

    /**
     * Falls back to "vi" when no language is stored, the same default applyLanguage saves.
     */
    override fun getLanguageCode(): String {
        return AppPreferences.getDefaultLanguage() ?: "vi"
    }

    /** The signed-in session's token (null signed out), as the interceptor sends it. */
    override fun getSessionId(): String? {
        return getSessionToken()
    }

    /**
     * Returns the value stored by setImei under "imei", or throws NotFoundException (404)
     * when it is unset.
     */
    @Throws(NotFoundException::class)
    override fun getImei(): String {
        if (imei == null) {
            throw ApiException.create(404, "{'title':'Not found IMEI'}") as NotFoundException
        }
        return imei!!
    }

    open fun onOrderUpdated(orderId: String?) {
    }

    open fun onScoreUpdated(score: Int) {
    }

    /**
     * Restoration runs only when a session token is stored. Name, phone and email default to an
     * empty string, while the social ids and refresh token default to null.
     */
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        MapsInitializer.initialize(this)
        if (getSessionToken() != null) {
            setUserName(
                preferences.getString(
                    "user_name",
                    ""
                )
            )
            setPhone(preferences.getString("user_phone", ""))
            email = preferences.getString("user_email", "")
            facebookId = preferences.getString("user_fb_id", null)
            googleId = preferences.getString("user_gg_id", null)
            setRefreshToken(preferences.getString("refresh_token", null))
        }
        firebaseToken = preferences.getString("firebase_token", null)
        setImei(preferences.getString("imei", null))
        // Opened here and closed in onTerminate; clearSession clears it only when it exists.
        startupHelper = CacheDatabase(this)
        startupHelper!!.open()
        if (isAnalyticsEnabled) {
            AnalyticsManager.init(this).initPinpoint(this)
            updateAnalyticsUser()
            // City ids are sent to analytics only from the cached result, as TopicListener handles
            // it.
            this.orderFacade.loadCityIds(TopicListener())
        }
        // Applies the stored language to the app resources, saving "vi" first if none is stored.
        applyLanguage()
        ChatConfig.init(
            AppConfig.getInstance().chatPath,
            AppConfig.getInstance().chatAdminPath
        )
        ChatRepository.initialize(this)
        if (isAppsFlyerEnabled()) {
            // Set before start so AppsFlyer waits for a customer id, which syncAppsFlyerCustomerId
            // below supplies only when a phone is known.
            AppsFlyerLib.getInstance().waitForCustomerUserId(true)
            AppsFlyerLib.getInstance()
                .init(AppConfig.getInstance().appsFlyerKey, null, this)
            AppsFlyerLib.getInstance()
                .setAppInviteOneLink(this.getString(R.string.appsflyer_onelink_id))
            AppsFlyerLib.getInstance()
                .start(this, AppConfig.getInstance().appsFlyerKey, TrackingRequestListener())
            AppsFlyerLib.getInstance().setDebugLog(false)
            AnalyticsManager.trackEvent("Launch_app", null)
            syncAppsFlyerCustomerId()
        }
    }

    /**
     * Relies on onCreate having created startupHelper.
     */
    override fun onTerminate() {
        startupHelper!!.close()
        super.onTerminate()
    }

    /**
     * Returns the SHA-256 digest of the first signing certificate, each byte widened to Int with
     * its sign, so values run from -128 to 127 and a 32-byte digest gives 32 entries. Example:
     * byte 0xF0 becomes -16. API 33+ passes PackageInfoFlags, 28 to 32 the int
     * GET_SIGNING_CERTIFICATES flag, and older versions use GET_SIGNATURES. Returns null when no
     * signer is found or any exception is logged.
     */
    protected fun getSigningKeyHash(): IntArray? {
        try {
            val info: PackageInfo
            val nkey =
                if (Build.VERSION.SDK_INT >= 28) {
                    info = if (Build.VERSION.SDK_INT >= 33) {
                        packageManager.getPackageInfo(
                            packageName,
                            PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
                        )
                    } else {
                        packageManager.getPackageInfo(
                            packageName, PackageManager.GET_SIGNING_CERTIFICATES
                        )
                    }

                    // Try Signers Based Approach
                    val signatures = info.signingInfo.apkContentsSigners
                    // Only the first signer is hashed; any others are ignored.
                    if (signatures.size > 0) {
                        val signature: Signature = signatures[0]
                        val md = MessageDigest.getInstance("SHA-256")
                        md.update(signature.toByteArray())
                        md.digest()
                    } else {
                        null
                    }
                } else {
                    @Suppress("DEPRECATION")
                    info = packageManager.getPackageInfo(
                        packageName, PackageManager.GET_SIGNATURES
                    )

                    // Try Signatures Based Approach
                    @Suppress("DEPRECATION")
                    val signatures = info.signatures
                    if (signatures.size > 0) {
                        val signature = signatures[0]
                        val md = MessageDigest.getInstance("SHA-256")
                        md.update(signature.toByteArray())
                        md.digest()
                    } else {
                        null
                    }
                }
            if (nkey != null) {
                val result = IntArray(nkey.size)
                for (key in nkey.indices) {
                    result[key] = nkey[key].toInt()
                }
                return result
            }
        } catch (e: NoSuchAlgorithmException) {
            Logger.error("UserBaseApp", "key hash error", e)
        } catch (e: Exception) {
            Logger.error("UserBaseApp", "key hash error", e)
        }
        return null
    }

    fun updateUser(user: User?) {
        this.user = user
    }

    fun getLastBookedServiceId(): String? {
        return localStore.getLastBookedServiceId()
    }

    fun syncLocalStore() {
        localStore.sync()
    }

    /**
     * Only the cached city list reaches analytics; a fresh network result is ignored.
     */
    private class TopicListener : RequestCallback<List<String>>() {
        override fun onRequest() {
        }

        override fun onSuccess(result: List<String>) {
        }

        override fun onCacheLoaded(cache: List<String>) {
            AnalyticsManager.setCityIds(cache)
            super.onCacheLoaded(cache)
        }
    }

    /**
     * Returns null when no refresh token is held. When one is held, getUserPhone() (the phone)
     * must be non-null, or the !! throws.
     */
    override fun getRefreshTokenCall(): Call<RefreshTokenResponse>? {
        // Builds the request from the phone, the refresh token and the platform "android"; the
        // call is returned unexecuted for the caller to run.
        return refreshToken?.let { refreshToken ->
            apiService.refreshToken(
                RefreshTokenRequest(
                    getUserPhone()!!,
                    refreshToken,
                    "android"
                )
            )
        }
    }

    /**
     * Loads the token from preferences only while the in-memory copy is null, so a stored null
     * keeps it signed out.
     */
    override fun getSessionToken(): String? {
        if (token == null) token =
            preferences.getString("token", null)
        return token
    }

    override fun getProfileName(): String? {
        return userName
    }

    /**
     * URLUtil.isValidUrl rejects null and malformed values, so a missing or bad avatar gives null.
     */
    fun getUserAvatar(): String? {
        return if (URLUtil.isValidUrl(user?.avatar)) user?.avatar else null
    }

    override fun getUserPhone(): String? {
        return phone
    }

    override fun getRefreshToken(): String? {
        return this.refreshToken
    }

    /**
     * Sets both the JVM default locale and the configuration locale of the app resources from the
     * stored language and country.
     */
    fun applyLanguage() {
        val config: Configuration = resources.configuration
        var language = AppPreferences.getDefaultLanguage()
        if (language == null) {
            language = "vi"
            AppPreferences.setLanguage("vi")
        }
        Logger.info("Language", "Set language: $language")
        val country = AppPreferences.getDefaultCountryCode()
        val locale = Locale(language, country)
        Locale.setDefault(locale)
        @Suppress("DEPRECATION")
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Also resets the default locale from preferences when a language is stored; otherwise it
     * returns the current default unchanged.
     */
    fun getCurrentLocale(): Locale {
        val language: String? = AppPreferences.getDefaultLanguage()
        if (language != null) {
            Locale.setDefault(Locale(language, AppPreferences.getDefaultCountryCode()))
        }
        return Locale.getDefault()
    }
}
