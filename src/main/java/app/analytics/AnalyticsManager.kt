/*
 * Sends app analytics events to Firebase, Pinpoint, AppsFlyer and Insider through one shared
 * manager. init(context) creates the single instance and fills the PreGroup and BasicGroup
 * bundles; the constructor gets Firebase and may start AppsFlyer. initPinpoint then builds the
 * Pinpoint manager, adds its global attributes and starts its session. Most static logging helpers
 * end in sendEvent, which builds the event name from category, action and label, merges group,
 * user, city and timestamp data into one Bundle, and sends it to each service. It needs
 * init(context) first, or it throws, and a Pinpoint manager, which buildEvent dereferences.
 * Session state moves between START, PAUSE, RESUME and STOP under the instance lock, and a
 * five-minute timer stops a session that stays paused.
 */
package app.analytics

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import app.config3.AppConfig
import app.exception.AuthException
import app.util.Logger
import com.garrefen.library.BaseApplication
import com.garrefen.library.R
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent
import com.amazonaws.mobileconnectors.pinpoint.internal.event.EventRecorder
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.useinsider.insider.Insider
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * Holds one shared instance, created in init(context), which the static helpers reach through `instance`.
 * Pinpoint, group bundles and session state live here as well.
 */
class AnalyticsManager(c: Context) {
    //region Class vars
    enum class DataGroup {
        PreGroup,
        BasicGroup,
    }

    /** The data groups under the names the screens read them by. */
    object EventGroup {
        val PreGroup = DataGroup.PreGroup
        val BasicGroup = DataGroup.BasicGroup
    }

    /**
     * Holds the same two values as EventGroup under another name, so any of these objects selects
     * the same bundle in bundlesByGroup.
     */
    object Group {
        val PreGroup = DataGroup.PreGroup
        val BasicGroup = DataGroup.BasicGroup
    }

    /**
     * Holds the same two values again; DataType.BasicGroup and Group.BasicGroup are the same enum
     * constant.
     */
    object DataType {
        val PreGroup = DataGroup.PreGroup
        val BasicGroup = DataGroup.BasicGroup
    }

    /**
     * The transitions are: null to START through startSession; START or RESUME to PAUSE; PAUSE to
     * RESUME; PAUSE to STOP after 300000 ms; STOP back to START through resumeSession.
     */
    enum class SessionState {
        START,
        PAUSE,
        RESUME,
        STOP,
    }

    /**
     * Only the init block reads this reference, once, right after construction.
     */
    private val appContext = WeakReference(c.applicationContext)

    // For convert any object to map (log event with attributes)
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()
    /**
     * Stays null if the context reference is already empty in init, and sendEvent then skips
     * Firebase.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Null until the first startSession; that null case is what makes startSession log
     * "session_app_start" instead of restarting the Pinpoint session.
     */
    private var sessionState: SessionState? = null
    /**
     * At most one timeout is pending, because startTimeoutTimer cancels the previous timer before
     * scheduling a new one.
     */
    private var sessionTimer: Timer? = null
    /**
     * sendEvent matches its full built name against this list, case-sensitively. For example,
     * category "order_details" with action "create_order_click" gives
     * "order_details_create_order_click", which is listed and so is also tagged to Insider.
     */
    private val sessionEvents = listOf(
        "session_app_start",
        "_session.start", "_session.pause", "_session.resume", "_session.stop",
        "homepage_screen_show", "quick_access_pickup_click",
        "sender_details_screen_show", "sender_location_screen_show", "quick_access_dropoff_click",
        "recipient_location_screen_show", "recipient_details_screen_show",
        "recipient_details_add_cod_click",
        "recipient_details_cod_policy_view_click",
        "order_details_screen_show", "order_details_view_promo_code_list_click",
        "order_details_create_order_click",
        "system_order_created_successful", "order_tracking_page_screen_show",
        "service_icon_click", "Register_submit_btn"
    )
    //endregion

    //region Constructor
    init {
        // Without a live context, neither Firebase nor AppsFlyer is set up, and later events reach
        // only Pinpoint and Insider.
        val ctx = appContext.get()
        if (ctx != null) {
            // Obtain the FirebaseAnalytics instance.
            firebaseAnalytics = FirebaseAnalytics.getInstance(ctx)

            // AppsFlyer is initialised with the configured key, given the one-link id and only
            // then started; the same enabled flag gates every later AppsFlyer log.
            if (BaseApplication.instance.isAppsFlyerEnabled()) {
                AppsFlyerLib.getInstance().init(AppConfig.getInstance().appsFlyerKey, null, ctx)
                AppsFlyerLib.getInstance()
                    .setAppInviteOneLink(ctx.getString(R.string.appsflyer_onelink_id))
                AppsFlyerLib.getInstance().start(BaseApplication.instance)
            }
        }
    }
    //endregion

    //region Funcs
    fun initPinpoint(application: Application): AnalyticsManager {
        // Must run before any event is logged, because buildEvent dereferences pinpointManager.
        val context = application.applicationContext
        // Reuses an existing manager, so a second call only adds the attributes again and starts
        // another session.
        pinpointManager = ensurePinpointManager(context)

        // Appends Platform Android endpoint profile attribute
        pinpointManager!!.analyticsClient.addGlobalAttribute("platform", "android")

        // Appends a OS version endpoint profile attribute
        pinpointManager!!.analyticsClient.addGlobalAttribute("os", Build.VERSION.RELEASE)

        // Appends a version endpoint profile attribute from application
        try {
            // If the package lookup fails, no app_version attribute is added and setup goes on.
            val packageInfo = application.applicationContext.packageManager
                .getPackageInfo(application.applicationContext.packageName, 0)
            pinpointManager!!.analyticsClient.addGlobalAttribute("app_version", packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.w(AnalyticsManager::class.java.name, e.message)
        }
        // pinpointManager is set by now, so setDeviceId does not return early; it also updates the
        // group bundles if init(context) has already filled them.
        try {
            // If the imei cannot be read, the device id is skipped and setup still
            // finishes.
            setDeviceId(BaseApplication.instance.imei)
        } catch (e: AuthException) {
            e.printStackTrace()
        }
        // Starts the Pinpoint session directly and leaves sessionState alone, so the state stays
        // null until startSession runs.
        pinpointManager?.sessionClient?.startSession()
        // Returns the instance so setup calls can be chained.
        return this
    }

    /**
     * Records only to Pinpoint, without the group data or the other services. The timestamp is
     * whole seconds, so 5250 ms becomes "5". submitEvents sends the event at once.
     */
    private fun trackSessionEvent(eventType: String) {
        val evt = buildEvent(eventType)
        evt.addAttribute("event_timestamp", (System.currentTimeMillis() / 1000).toString())
        pinpointManager?.analyticsClient?.recordEvent(evt)
        pinpointManager?.analyticsClient?.submitEvents()
    }

    /**
     * The TimerTask runs on the timer's own thread.
     */
    private fun startTimeoutTimer() {
        sessionTimer?.cancel()
        sessionTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Locks the same monitor as the @Synchronized methods, so a resume cannot
                    // interleave with the check below.
                    synchronized(this@AnalyticsManager) {
                        // Checks the state again when the timer fires; if the session was resumed
                        // in the meantime, nothing happens.
                        if (sessionState == SessionState.PAUSE) {
                            stopSession()
                        }
                    }
                }
            }, 300000)
        }
    }

    @Synchronized
    private fun stopSession() {
        // Stopping twice does nothing the second time.
        if (sessionState == SessionState.STOP) {
            return
        }
        sessionState = SessionState.STOP
        sessionTimer?.cancel()
        // This is set as a global attribute before the stop, so Pinpoint events recorded from then
        // on carry this value until it is replaced.
        pinpointManager?.analyticsClient
            ?.addGlobalAttribute("event_timestamp", (System.currentTimeMillis() / 1000).toString())
        pinpointManager?.sessionClient?.stopSession()
    }

    @Synchronized
    private fun pauseSession() {
        // Pausing from null, PAUSE or STOP is ignored, so repeated pauses do not restart the
        // five-minute timer.
        if (sessionState == SessionState.START || sessionState == SessionState.RESUME) {
            sessionState = SessionState.PAUSE
            trackSessionEvent("_session.pause")
            startTimeoutTimer()
        }
    }

    @Synchronized
    private fun resumeSession() {
        // After a timeout stop, a resume starts a new session through startSession's non-null
        // branch. Resuming from null, START or RESUME does nothing.
        if (sessionState == SessionState.STOP) {
            startSession()
        } else if (sessionState == SessionState.PAUSE) {
            sessionState = SessionState.RESUME
            trackSessionEvent("_session.resume")
            sessionTimer?.cancel()
        }
    }

    /**
     * Both branches lead to an Insider "session_app_start" tag. The null branch gets it through
     * sendEvent's sessionEvents check, and the other branch tags it directly.
     */
    @Synchronized
    private fun startSession() {
        // Start sessions if first start or resume session after timeout
        // Track backend session app start
        if (sessionState == null) {
            // "session" with action "app_start" builds the event "session_app_start", with
            // BasicGroup data. The Long timestamp is kept, because sendEvent only adds one when
            // the key is missing.
            logEventWithGroup("Session".lowercase(), "app_start", bundleOf("event_timestamp" to System.currentTimeMillis() / 1000))
        } else {
            // On a later start, the Pinpoint session is stamped and restarted here, since
            // initPinpoint only started the first one.
            pinpointManager?.analyticsClient?.addGlobalAttribute("event_timestamp", (System.currentTimeMillis() / 1000).toString())
            pinpointManager?.sessionClient?.startSession()
            // Track marketing session app start
            Insider.Instance.tagEvent("session_app_start").addParameterWithDouble("event_timestamp", System.currentTimeMillis().toDouble() / 1000).build()
        }
        // Both branches end in START, so the next pause is accepted.
        sessionState = SessionState.START
    }
    //endregion

    companion object {
        //region Vars
        var pinpointManager: PinpointManager? = null
        /**
         * Set once by init(context). While it is null, sendEvent throws and the static session
         * helpers do nothing.
         */
        private var instance: AnalyticsManager? = null
        /**
         * Filled by init(context). The BasicGroup bundle holds its own copy of the PreGroup values, so
         * both must be updated separately.
         */
        private val bundlesByGroup = HashMap<DataGroup, Bundle>()
        //endregion

        //region Static Funcs
        fun setCityIds(cityIds: List<String?>?) {
            // Only the first id goes to Pinpoint: ["7", "9"] gives "7". A null or empty list
            // removes the attribute. sendEvent's own city_id comes from the topics, not from here.
            if (cityIds != null && cityIds.isNotEmpty()) {
                pinpointManager?.analyticsClient?.addGlobalAttribute("city_id", cityIds[0])
            } else {
                pinpointManager?.analyticsClient?.removeGlobalAttribute("city_id")
            }
        }

        /**
         * Null values are dropped by toStringMap, and a null bundle is passed on as a null map.
         */
        fun logAppsFlyerEvent(event: String, value: Bundle?) {
            if (BaseApplication.instance.isAppsFlyerEnabled()) {
                AppsFlyerLib.getInstance().logEvent(
                    BaseApplication.instance.applicationContext,
                    event,
                    toStringMap(value)
                )
            }
        }

        /**
         * Builds a bundle with the screen name, the current timestamp in seconds and the given extras.
         */
        fun buildScreenBundle(screenName: String, vararg extras: Pair<String, Any?>): Bundle {
            // bundleOf puts the pairs in order, so an extra with the key "screen" or
            // "event_timestamp" replaces the default. The timestamp is a Long, so sendEvent keeps
            // it.
            return bundleOf(
                "screen" to screenName,
                "event_timestamp" to System.currentTimeMillis() / 1000,
                *extras
            )
        }

        /**
         * Values are copied as they are; only null values are left out. A null bundle gives null,
         * not an empty map.
         */
        private fun toStringMap(bundle: Bundle?): Map<String, Any>? {
            if (bundle != null) {
                val map = HashMap<String, Any>()
                for (key in bundle.keySet()) {
                    val value = bundle[key]
                    if (value != null) {
                        map[key] = value

                    }
                }
                return map
            }
            return null
        }

        /**
         * Initialize the pinhead analytics sdk inside the application class.
         *
         * @param context Application context.
         */
        fun init(context: Context): AnalyticsManager {
            // The instance is created only once, but the group bundles below are rebuilt on every
            // call, which replaces any values set earlier through setDeviceId or setUserId.
            if (instance == null) {
                instance = AnalyticsManager(context)
            }
            // If reading the imei throws, device_id is stored as null and init goes on.
            var deviceId: String? = null
            try {
                deviceId = BaseApplication.instance.imei
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var versionName: String? = null
            try {
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // Added common data group
            val preGroup = Bundle().apply {
                putString("app_version", versionName)
                putString("device_id", deviceId)
                putString("platform", "android")
                putString("os", Build.VERSION.RELEASE)
            }
            bundlesByGroup[DataGroup.PreGroup] = preGroup
            // user_id comes from the user phone. city_id is the topics joined inside brackets, so
            // ["a", "b"] becomes "[a,b]"; null topics give null.
            val basicGroup = Bundle().apply {
                putString("user_id", BaseApplication.instance.userPhone)
                putString(
                    "city_id",
                    BaseApplication.instance.topics?.joinToString(",", "[", "]")
                )
                putAll(preGroup)
            }
            bundlesByGroup[DataGroup.BasicGroup] = basicGroup
            // Non-null here, because the instance was created above if it was missing.
            return instance!!
        }

        /**
         * Build a [AnalyticsEvent] for the given [eventType].
         *
         * @param eventType The event type that can be used by the analytics
         * platform to group various events.
         * @return The [AnalyticsEvent] representing the event.
         */
        private fun buildEvent(eventType: String): AnalyticsEvent {
            // Names over 50 characters are cut before Pinpoint sees them: a 60-character name
            // keeps its first 49. Fails if initPinpoint has not run.
            if (eventType.length > 50) {
                Logger.w("Tracking", "Length of event string should be <= 50 chars")
                return pinpointManager!!.analyticsClient.createEvent(eventType.substring(0, 49))
            }
            return pinpointManager!!.analyticsClient.createEvent(eventType)
        }

        /**
         * Ensures the PinpointManager is correctly configured.
         *
         * @param applicationContext
         * used to make pinpoint and cognito calls.
         * @return PinpointManager singleton instance.
         */
        private fun ensurePinpointManager(applicationContext: Context): PinpointManager {
            // Only the first call creates the manager, so the setup steps below run once per
            // process.
            if (pinpointManager == null) {
                val awsConfig = AWSConfiguration(applicationContext)

                // The clipping length is set before the manager is created, so it applies to every
                // event it records.
                EventRecorder.setClippedEventLength(50)

                // AWSMobileClient is initialised before it is handed to the Pinpoint configuration
                // as its credentials source. The callback only logs the result.
                AWSMobileClient.getInstance().initialize(applicationContext, awsConfig, AuthCallback())
                val config = PinpointConfiguration(
                    applicationContext,
                    AWSMobileClient.getInstance(),
                    awsConfig
                )
                pinpointManager = PinpointManager(config)
            }
            return pinpointManager!!
        }

        /**
         * Does nothing before init(context).
         */
        fun stopSession() {
            instance?.stopSession()
        }

        /**
         * Log an event with attributes of key-value pairs.
         *
         * @param event name of the event.
         * @param attribute whether a json string or a object.
         */
        fun logEventWithAttributes(event: String, attribute: Any) {
            // A String is taken as JSON as it is. Any other object is serialised with snake_case
            // names, so a field orderId becomes "order_id". When it is read back into a Map, Gson
            // turns numbers into Doubles, so 3 arrives as 3.0.
            val attr = if (attribute is String) attribute else instance?.gson?.toJson(attribute)
            @Suppress("UNCHECKED_CAST")
            var attributesMap: MutableMap<String, Any>? =
                (instance?.gson?.fromJson(attr, Map::class.java) as Map<String, Any>?)?.toMutableMap()
            // The map is null when the instance is missing or the JSON parses to null; no data
            // bundle is built then.
            if (attributesMap != null) {
                // Replace underscores in the screen name with spaces
                if (attributesMap.keys.contains("screen")) {
                    attributesMap["screen"] =
                        attributesMap["screen"].toString().replace("_", " ")
                }
            }
            var data: Bundle? = null
            if (attributesMap != null) {
                val temp = LinkedHashMap<String, Any?>()
                for ((key, value) in attributesMap) {
                    // Values whose text is empty, such as "", are left out.
                    if (value.toString().isNotEmpty()) {
                        temp[key] = value
                    }
                }
                data = temp.toBundle()
            }
            // Every such event carries the BasicGroup data.
            sendEvent(event, null, null, data, DataGroup.BasicGroup)
        }

        /**
         * The event is named "category_action", with no data of its own.
         */
        fun logAction(category: String, action: String) {
            sendEvent(category, action, null, null, null)
        }

        fun logActionWithAttribute(category: String, action: String, attribute: Any?) {
            // A String attribute becomes the label, a Bundle the event's parameters. Any other non-null
            // value is sent as attributes under the event "category_action".
            if (attribute is String) {
                sendEvent(category, action, attribute, null, null)
            } else if (attribute is Bundle) {
                sendEvent(category, action, null, attribute, null)
            } else if (attribute == null) {
                sendEvent(category, action, null, null, null)
            } else {
                // For example, category "order" with action "pay" gives the event "order_pay".
                logEventWithAttributes("${category}_$action", attribute)
            }
        }

        /**
         * The label defaults to null, but the bundle has no default and must be passed.
         */
        fun logEvent2(category: String, action: String?, label: String? = null, bundle: Bundle?) {
            sendEvent(category, action, label, bundle, null)
        }

        // The events above under the names and argument lists the screens call them by.
        fun logEvent(category: String, action: String?) = sendEvent(category, action, null, null, null)

        /**
         * Which path is taken depends on the type of data, as in logActionWithAttribute.
         */
        fun logEvent(category: String, action: String, data: Any?) = logActionWithAttribute(category, action, data)

        /**
         * The caller's bundle is filled with the session data in sendEvent.
         */
        fun logEvent(category: String, action: String, bundle: Bundle) = sendEvent(category, action, null, bundle, null)

        fun logEvent(category: String, action: String?, label: String?, bundle: Bundle?) =
            sendEvent(category, action, label, bundle, null)

        /**
         * A null dataGroup adds no group data.
         */
        fun logEvent(category: String, action: String?, label: String?, bundle: Bundle?, dataGroup: DataGroup?) =
            sendEvent(category, action, label, bundle, dataGroup)

        /** With [basicGroup] the event also carries the basic group (session, cities, app and device). */
        fun logEvent(category: String, action: String?, label: String?, bundle: Bundle?, basicGroup: Boolean) =
            sendEvent(category, action, label, bundle, if (basicGroup) DataGroup.BasicGroup else null)

        /**
         * Tracked under the name "category_action" when the action is non-null, or just "category"
         * otherwise.
         */
        fun trackEvent(category: String, action: String?) = sendEvent(category, action, null, null, null)

        fun trackEvent(category: String, action: String?, bundle: Bundle?) = sendEvent(category, action, null, bundle, null)

        fun trackEvent(category: String, action: String?, label: String?, bundle: Bundle?) =
            sendEvent(category, action, label, bundle, null)

        /**
         * The flag is passed on to trackEventUsePaid, which does not use it.
         */
        fun trackEvent(category: String, action: String?, label: String?, bundle: Bundle?, usePaidAnalytics: Boolean) =
            trackEventUsePaid(category, action, label, bundle, usePaidAnalytics)

        /**
         * The chosen group's values are merged over the caller's bundle in sendEvent.
         */
        fun trackGroupEvent(category: String, action: String?, label: String?, bundle: Bundle?, dataGroup: DataGroup?) =
            sendEvent(category, action, label, bundle, dataGroup)

        /** trackGroupEvent under the names the screen-tracking callers give its arguments. */
        fun trackEvent(screenName: String, eventName: String?, eventValue: String?, extraData: Bundle?, dataGroup: DataGroup?) =
            sendEvent(screenName, eventName, eventValue, extraData, dataGroup)

        /**
         * Has the same effect as trackEvent with a label and a bundle.
         */
        fun trackEventWithParams(category: String, action: String?, label: String?, bundle: Bundle?) =
            sendEvent(category, action, label, bundle, null)

        /**
         * Has the same effect as trackEvent with a label and a bundle.
         */
        fun track(category: String, action: String?, label: String?, bundle: Bundle?) =
            sendEvent(category, action, label, bundle, null)

        /**
         * The screen name is the category, so the event is "screenName_action".
         */
        fun trackScreenEvent(screenName: String, action: String?, bundle: Bundle?) =
            sendEvent(screenName, action, null, bundle, null)

        /**
         * Returns the same bundle as buildScreenBundle.
         */
        fun buildEventBundle(screenName: String, vararg extras: Pair<String, Any?>): Bundle =
            buildScreenBundle(screenName, *extras)

        /**
         * Returns the same bundle as buildScreenBundle.
         */
        fun getEventBundle(screenName: String, vararg extras: Pair<String, Any?>): Bundle =
            buildScreenBundle(screenName, *extras)

        /**
         * Returns the same bundle as buildScreenBundle.
         */
        fun buildParams(screenName: String, vararg extras: Pair<String, Any?>): Bundle =
            buildScreenBundle(screenName, *extras)

        /**
         * Defaults to BasicGroup, unlike most of the wrappers, which send no group.
         */
        fun logActionWithGroup(category: String, action: String?, bundle: Bundle? = null, group: DataGroup = DataGroup.BasicGroup) =
            logEventWithGroup(category, action, bundle, group)

        /**
         * Has no label, so the event is "category_action" or just "category".
         */
        fun logEventWithBundle(category: String, action: String?, bundle: Bundle?) = sendEvent(category, action, null, bundle, null)

        /**
         * Has the same effect as trackEventWithParams.
         */
        fun trackEventWithBundle(category: String, action: String?, label: String?, bundle: Bundle?) =
            sendEvent(category, action, label, bundle, null)

        /**
         * Has the same effect as trackEventWithParams.
         */
        fun logEventWithParams(category: String, action: String?, label: String?, bundle: Bundle?) =
            sendEvent(category, action, label, bundle, null)

        /**
         * Params without a value act like logAction.
         */
        fun trackAction(category: String, action: String, params: Any? = null) = logActionWithAttribute(category, action, params)

        /**
         * For example, screen "home", action "pay" and label "card" give the event
         * "home_pay_card".
         */
        fun logScreenButtonClick(screenName: String, action: String, label: String?) = sendEvent(screenName, action, label, null, null)

        /**
         * Logged as "Screen_" plus the name, with no group.
         */
        fun logScreen(screenName: String) = trackScreen(screenName)

        /**
         * Logged as "Screen_" plus the name, with the given group.
         */
        fun logScreenEvent(screenName: String, dataGroup: DataGroup?) = trackScreenWithGroup(screenName, dataGroup)

        /**
         * The screen name is the category; which path is taken depends on the type of the
         * attributes.
         */
        fun logScreenEvent(screenName: String, action: String, attributes: Any?) = logActionWithAttribute(screenName, action, attributes)

        /**
         * Follows the same type dispatch as logActionWithAttribute.
         */
        fun logOrderEvent(category: String, action: String, attributes: Any?) = logActionWithAttribute(category, action, attributes)

        /** An event named [event] with the attributes of [attributes] (the booking screens' attribute objects). */
        fun logBookingEvent(event: String, attributes: Any) = logEventWithAttributes(event, attributes)

        /**
         * Unlike the private instance method of the same name, this goes through sendEvent with
         * BasicGroup and reaches every service.
         */
        fun trackSessionEvent(event: String, attributes: Any) = logEventWithAttributes(event, attributes)

        /**
         * A few examples of the name: "order", "pay", "card" give "order_pay_card"; "order",
         * "pay", null give "order_pay"; and "order", null, "card" give just "order".
         */
        fun sendEvent(category: String, action: String?, label: String?, bundle: Bundle?, dataGroup: DataGroup?) {
            // The label is only appended when an action is given
            val event =
                "$category${if (action != null) "_$action${if (label != null) "_$label" else ""}" else ""}"

            // The caller's Bundle itself is filled, so reusing it carries these keys into the next
            // call.
            val logData = bundle ?: Bundle()
            // Store group data
            if (dataGroup != null) {
                // Group values are put after the caller's keys and replace any of the same name.
                // user_id is then set from the user phone whatever the group held.
                logData.putAll(bundlesByGroup[dataGroup])
            }
            // Store session data
            logData.putString("user_id", BaseApplication.instance.userPhone)
            // A city_id from the caller or the group is kept; the topics are used only when
            // neither has one.
            if (!logData.containsKey("city_id")) {
                logData.putString(
                    "city_id",
                    BaseApplication.instance.topics?.joinToString(",", "[", "]")
                )
            }
            // A timestamp given by the caller is kept as it is. This fallback stores whole seconds
            // as a String.
            if (!logData.containsKey("event_timestamp")) {
                logData.putString("event_timestamp", (System.currentTimeMillis() / 1000).toString())
            }

            // Underscores in the screen become spaces, so "order_details" becomes "order details".
            if (logData.keySet().contains("screen")) {
                val firebaseScreen = logData.getString("screen")?.replace("_", " ")
                logData.putString("screen", firebaseScreen)
            }

            // Calling this before init(context) throws, even though the bundle has already been filled.
            if (instance == null) {
                // Thrown after the bundle has already been changed in place.
                throw IllegalStateException("Analytics is not initialized")
            }

            // Track event to firebase
            if (instance?.firebaseAnalytics != null) {
                instance?.firebaseAnalytics?.logEvent(event, logData)
            }

            // Track event to pinpoint
            val ev = buildEvent(event)
            Logger.d("AnalyticsManager", "event: $event")
            // Every key of the merged bundle, group and session data included, becomes a Pinpoint
            // attribute.
            for (key in logData.keySet()) {
                Logger.d("AnalyticsManager", "------------ $key -> ${logData[key]}")
                val res = logData[key].toJsonCompatible().toString()
                // A 150-character value keeps its first 99 characters; shorter values are sent
                // whole.
                val maxLength = 99
                if (res.length > maxLength) {
                    val resShort = res.substring(0, maxLength)
                    ev.addAttribute(key, resShort)
                } else {
                    ev.addAttribute(key, res)
                }
            }

            // The event is submitted right after recording rather than waiting for a batch.
            pinpointManager?.analyticsClient?.recordEvent(ev)
            pinpointManager?.analyticsClient?.submitEvents()

            // logAppsFlyerEvent checks the same flag again.
            if (BaseApplication.instance.isAppsFlyerEnabled()) {
                logAppsFlyerEvent(event, logData)
            }

            // Matched as built, then tagged in lower case, so "Register_submit_btn" is sent to
            // Insider as "register_submit_btn".
            if (instance?.sessionEvents?.contains(event) == true) {
                Insider.Instance.tagEvent(event.lowercase()).addParameters(toStringMap(logData))
                    .build()
            }
        }

        /**
         * Logs an event; [usePaidAnalytics] is not used.
         */
        fun trackEventUsePaid(category: String, action: String?, label: String?, bundle: Bundle?, usePaidAnalytics: Boolean) {
            // Has the same effect as trackEventWithParams.
            sendEvent(category, action, label, bundle, null)
        }

        /**
         * Sends no label, and uses BasicGroup unless another group is given.
         */
        fun logEventWithGroup(category: String, action: String?, bundle: Bundle? = null, dataGroup: DataGroup = DataGroup.BasicGroup) {
            sendEvent(category, action, null, bundle, dataGroup)
        }

        /**
         * Sets the device id.
         *
         * @param deviceId the device identifier.
         */
        fun setDeviceId(deviceId: String?) {
            // Before initPinpoint this does nothing, not even the bundle update.
            if (pinpointManager == null) {
                return
            }
            // You can also specify a global endpoint attribute that is not associated with events
            // Give endpoint a property of device_id which is device identifier
            pinpointManager?.analyticsClient?.addGlobalAttribute("device_id", deviceId)
            // Store session data
            if (deviceId.isNullOrEmpty()) return
            // Both bundles are updated because BasicGroup holds its own copy. A null or empty id
            // still reaches Pinpoint above but leaves the bundles as they are.
            bundlesByGroup[DataGroup.PreGroup]?.putString("device_id", deviceId)
            bundlesByGroup[DataGroup.BasicGroup]?.putString("device_id", deviceId)
        }

        /**
         * Set the user id.
         *
         * @param userId the user id to associate with the pinpoint endpoint.
         */
        fun setUserId(userId: String?) {
            // Before initPinpoint this does nothing.
            if (pinpointManager == null) {
                return
            }
            // Only BasicGroup gets the id, and sendEvent overwrites user_id with the phone anyway.
            // An empty id removes it from Pinpoint but leaves the bundle value.
            if (!userId.isNullOrEmpty()) {
                pinpointManager?.analyticsClient?.addGlobalAttribute("user_id", userId)
                bundlesByGroup[DataGroup.BasicGroup]?.putString("user_id", userId)
            } else {
                // Remove the user id attribute
                pinpointManager?.analyticsClient?.removeGlobalAttribute("user_id")
            }
        }

        /**
         * Pauses the current session.
         */
        fun pauseSession() {
            // Does nothing before init(context).
            instance?.pauseSession()
        }

        /**
         * Resumes the current session.
         */
        fun resumeSession() {
            // Does nothing before init(context).
            instance?.resumeSession()
        }

        // Track logged screen
        fun trackScreen(screenName: String) {
            // No group data is attached.
            trackScreenWithGroup(screenName, dataGroup = null)
        }

        // Track logged screen
        fun trackScreenWithData(screenName: String, data: Bundle?, dataGroup: DataGroup?) {
            // For example, "home" gives the event "Screen_home", with the given data and group.
            val event = String.format("Screen_%s", screenName)
            sendEvent(event, null, null, data, dataGroup)
        }

        // Track logged screen
        fun trackScreenWithGroup(screenName: String, dataGroup: DataGroup?) {
            // Has the same name format as trackScreenWithData, but without caller data.
            val event = String.format("Screen_%s", screenName)
            sendEvent(event, null, null, null, dataGroup)
        }

        /**
         * Tracks a screen; [usePaidAnalytics] is not used.
         * @param screenName screenName name of the screen.
         */
        fun trackScreenUsePaid(screenName: String, usePaidAnalytics: Boolean) {
            // Has the same effect as trackScreen.
            trackScreenWithGroup(screenName, dataGroup = null)
        }

        /**
         * Starts the session, or restarts it after it was stopped.
         */
        fun startSession() {
            // Does nothing before init(context). The first call logs "session_app_start"; later
            // calls restart the Pinpoint session.
            instance?.startSession()
        }
        //endregion

        private class AuthCallback : Callback<UserStateDetails> {
            /**
             * Only logs the user state; Pinpoint setup does not wait for this result.
             */
            override fun onResult(userStateDetails: UserStateDetails) {
                Logger.d("amazonaws", userStateDetails.userState.toString())
            }

            /**
             * Errors are only logged, and the Pinpoint manager is still created.
             */
            override fun onError(e: Exception) {
                Logger.d("amazonaws", e.message)
            }
        }
    }
}
