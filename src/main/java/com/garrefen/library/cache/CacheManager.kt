/*
 * Extends a Room database with app settings kept in the SecurePreferences singleton. Subclasses
 * supply the abstract caches, which clearOnLogout empties along with a fixed list of preference
 * keys. Most other members read or write one preference key, and a getter's default holds until
 * its setter runs or logout removes the key. The last geo address and recipient info are stored as
 * JSON and kept in fields after the first read. localizeError loads a raw JSON resource once into
 * a code-to-message map.
 */
package com.garrefen.library.cache

import app.address.AnnouncementCache
import app.address.Clearable
import app.address.ProfileCache
import app.address.GeoAddressCache
import app.address.OrderCache
import app.address.PaymentCache
import app.address.RecipientInfoCache
import app.address.Resettable
import app.address.ServiceProviderCache
import app.address.ServiceProviderLastCache
import app.address.UserCache
import androidx.room.RoomDatabase
import app.util.Logger
import com.garrefen.library.BaseApplication
import com.garrefen.library.R
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RecipientInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException

/**
 * prefs comes from the shared SecurePreferences singleton, so every instance reads and writes the
 * same store.
 */
abstract class CacheManager : RoomDatabase() {
    val prefs = SecurePreferences.getInstance()
    private var locationCheckedTime: Long = 0
    var keySet: Set<String>? = null
    private var lastUpdateTime = -1L
    private var lastLoadedTime = -1L
    /**
     * Null until localizeError first parses the error table. It stays null, and the resource is
     * read again, whenever that parse yields null.
     */
    private var errorMessages: MutableMap<String, String>? = null
    abstract val tripCache: ServiceProviderCache
    abstract val paymentCache: RecipientInfoCache
    abstract val addressCache: AnnouncementCache
    abstract val draftCache: GeoAddressCache
    abstract val couponCache: OrderCache
    abstract val userCache: ServiceProviderLastCache
    abstract val placeCache: Clearable
    abstract val routeCache: Resettable
    abstract val notificationCache: ProfileCache
    abstract val vehicleCache: UserCache
    abstract val walletCache: PaymentCache
    /**
     * Built on first request by getStringSet and kept only in memory.
     */
    private var stringSetValue: HashSet<String>? = null
    /**
     * In-memory copy of stored JSON, filled by getLastGeoAddress or saveLastGeoAddress, and
     * likewise for recipientInfo below.
     */
    private var lastGeoAddress: GeoAddress? = null
    private var recipientInfo: RecipientInfo? = null

    /** True when the app uses more than four fifths of the memory it may take. */
    val isMemoryLow: Boolean
        get() = Runtime.getRuntime().let { it.totalMemory() - it.freeMemory() > it.maxMemory() * 4 / 5 }

    /**
     * Empties every cache and removes the listed keys, so their getters fall back to defaults and
     * isConcurrentOrderTicketRequired becomes true again. The per-phone completed-order time, the
     * tooltip flags and the memoized geo address, recipient info and error table are left in
     * place.
     */
    fun clearOnLogout() {
        Logger.info("Jordan", "Clear when logout")
        tripCache.clear()
        draftCache.clear()
        couponCache.clear()
        addressCache.clear()
        paymentCache.clear()
        userCache.clear()
        vehicleCache.clear()
        walletCache.clear()
        routeCache.clear()
        placeCache.clear()
        tripCache.clear()
        notificationCache.clear()
        keySet = null
        // All removals go through one editor and are written together by the final apply.
        with(prefs.getEditor()) {
            remove("default_payment")
            remove("is_first_order")
            remove("require_concurrent_order_ticket")
            remove("KEY_LAST_TIME_SHOW_RATE_APP")
            remove("KEY_LAST_TIME_COMPLAIN_APP")
            remove("KEY_LAST_TIME_ASK_RATE_ORDER")
            remove("KEY_LAST_OTP_TICK_TIME")
            remove("KEY_LAST_TIME_LOAD_BADGE_LIST")
            apply()
        }
    }

    /**
     * Writes false under the key that clearOnLogout removes, so the true default returns after
     * logout.
     */
    fun disableConcurrentOrderTicket() = with(prefs.getEditor()) {
        putBoolean(PREF_REQUIRE_CONCURRENT_ORDER, false)
        apply()
    }

    /**
     * Returns the same mutable set on every call, so one caller's additions are seen by the next.
     * It is never saved to preferences.
     */
    fun getStringSet(): HashSet<String> {
        if (stringSetValue == null) {
            stringSetValue = HashSet(2)
        }
        return stringSetValue!!
    }

    fun getLastCompletedOrderTime(): Double {
        var time: Double
        val timeStr =
            prefs.getString(
                "KEY_LAST_COMPLETED_ORDER_TIME" + BaseApplication.getInstance().userPhone,
                "0.0"
            )
        time = if (timeStr != null && timeStr.isNotEmpty()) timeStr.toDouble() else 0.0
        return time
    }

    /**
     * Stores the Double.toString output, for example 1500.0 becomes "1500.0", which
     * getLastCompletedOrderTime parses back. putString returns the editor, and the trailing apply
     * writes it.
     */
    fun setLastCompletedOrderTime(time: Double) {
        with(prefs.getEditor()) {
            putString(
                "KEY_LAST_COMPLETED_ORDER_TIME" + BaseApplication.getInstance().userPhone,
                java.lang.Double.toString(time)
            )
        }.apply()
    }

    fun setPictureInPictureEnabled(isAuto: Boolean) {
        prefs.putBoolean(KEY_ENABLE_PICTURE_IN_PICTURE, isAuto)
    }

    val isPictureInPictureEnabled: Boolean
        get() = prefs.getBoolean(KEY_ENABLE_PICTURE_IN_PICTURE, false)

    val isFirstAddPod: Boolean
        get() = prefs.getBoolean(KEY_FIRST_ADD_POD, true)

    fun setFirstAddPod(isFirst: Boolean) {
        prefs.putBoolean(KEY_FIRST_ADD_POD, isFirst)
    }

    /** Whether the SMS tracking request still has to be set up before it can be added. */
    fun setRequireSmsRequest(required: Boolean) {
        prefs.putBoolean(KEY_REQUIRE_SMS_REQUEST, required)
    }

    val isDraftOrderOnBoardingShown: Boolean
        get() = prefs.getBoolean(KEY_SHOWN_DRAFT_ORDER_ON_BOARDING, false)

    /**
     * Stores the given value rather than inverting the current one.
     */
    fun toggleDraftOrderOnBoardingShown(isShow: Boolean) {
        prefs.putBoolean(KEY_SHOWN_DRAFT_ORDER_ON_BOARDING, isShow)
    }

    val isDraftOrderTooltipShown: Boolean
        get() = prefs.getBoolean(KEY_SHOWN_DRAFT_ORDER_TOOLTIP, false)

    fun toggleDraftOrderTooltipShown(isShow: Boolean) {
        prefs.putBoolean(KEY_SHOWN_DRAFT_ORDER_TOOLTIP, isShow)
    }

    val isInsuranceTooltipShown: Boolean
        get() = prefs.getBoolean(KEY_SHOWN_INSURANCE_TOOLTIP, false)

    fun toggleInsuranceShown(isAuto: Boolean) {
        prefs.putBoolean(KEY_SHOWN_INSURANCE_TOOLTIP, isAuto)
    }

    /**
     * Parses the stored JSON only while the field is null. Later calls return the memoized object
     * even if the preference changes, and gson is used only on that parse. With nothing stored it
     * returns null and tries again on the next call.
     */
    fun getLastGeoAddress(gson: Gson): GeoAddress? {
        if (lastGeoAddress == null) {
            val json = prefs.getString(PREF_LOCATION_CHECKED, null)
            if (json != null) {
                lastGeoAddress = gson.fromJson(json, object : TypeToken<GeoAddress>() {}.type)
            }
        }
        return lastGeoAddress
    }

    /**
     * Same memoized read as getLastGeoAddress, under PREF_RECIPIENT_INFO.
     */
    fun getRecipientInfo(gson: Gson): RecipientInfo? {
        if (recipientInfo == null) {
            val json = prefs.getString(PREF_RECIPIENT_INFO, null)
            if (json != null) {
                recipientInfo = gson.fromJson(json, object : TypeToken<RecipientInfo>() {}.type)
            }
        }
        return recipientInfo
    }

    /**
     * Returns -1 when no time has been stored or after logout removed the key.
     */
    val lastAskRateOrderTime: Long
        get() = prefs.getLong(KEY_LAST_TIME_ASK_RATE_ORDER, -1L)

    // Lazily loads the error code -> message table from the raw "error" JSON resource.
    fun localizeError(errorCodeKey: String): String? {
        val context = BaseApplication.getInstance()
        val resources = context.baseContext.resources
        // Only the first call, or a call after a parse that yielded null, reads the resource.
        if (errorMessages == null) {
            var inputStream: InputStream? = null
            val writer = StringWriter()
            val buffer = CharArray(1024)
            try {
                inputStream = resources.openRawResource(R.raw.error)
                val reader: Reader =
                    BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8.name()))
                var n: Int
                // read returns the number of chars filled, or -1 at end of stream.
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            } catch (e: UnsupportedEncodingException) {
                Logger.error("localizeErrorMessage", e.message)
            } catch (e: IOException) {
                Logger.error("localizeErrorMessage", e.message)
            } finally {
                // Closes the stream in finally, whether or not reading succeeded.
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    Logger.error("localizeErrorMessage", e.message)
                }
            }
            val jString = writer.toString()
            val gson = Gson()
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            // Gson returns null for empty text, which leaves errorMessages null. Truncated or
            // malformed JSON makes fromJson throw out of this method.
            errorMessages = gson.fromJson(jString, type)
        }
        // Returns null for a code that is missing from the table.
        return errorMessages?.get(errorCodeKey)
    }

    /**
     * Defaults to true until disableConcurrentOrderTicket stores false.
     */
    val isConcurrentOrderTicketRequired: Boolean
        get() = prefs.getBoolean(PREF_REQUIRE_CONCURRENT_ORDER, true)

    /**
     * Sets the field first so the next getLastGeoAddress returns it without parsing. A null
     * address is saved as the JSON text null, which parses back to null.
     */
    fun saveLastGeoAddress(address: GeoAddress?, gson: Gson) {
        lastGeoAddress = address
        with(prefs.getEditor()) {
            putString(PREF_LOCATION_CHECKED, gson.toJson(address))
            apply()
        }
    }

    fun saveRecipientInfo(value: RecipientInfo?, gson: Gson) {
        recipientInfo = value
        with(prefs.getEditor()) {
            putString(PREF_RECIPIENT_INFO, gson.toJson(recipientInfo))
            apply()
        }
    }


    /**
     * Stores the current epoch milliseconds in both the field and preferences.
     */
    fun updateLocationCheckedTime() {
        locationCheckedTime = System.currentTimeMillis()
        with(prefs.getEditor()) {
            putLong(PREF_LOCATION_CHECKED_TIME, locationCheckedTime)
            apply()
        }
    }

    /**
     * Saves the current epoch milliseconds. clearOnLogout removes this key.
     */
    fun saveComplainAppTime() {
        with(prefs.getEditor()) {
            putLong(KEY_LAST_TIME_COMPLAIN_APP, System.currentTimeMillis())
            apply()
        }
    }

    /**
     * Each KEY_ constant holds its own name, and the concurrent-order key equals the literal
     * removed in clearOnLogout. Renaming a key here therefore needs that literal changed too.
     */
    companion object {
        const val PREF_LOCATION_CHECKED = "location_checked"
        const val PREF_RECIPIENT_INFO = "location_checked_recipient_info"
        private const val PREF_LOCATION_CHECKED_TIME = "location_checked_time"
        private const val PREF_REQUIRE_CONCURRENT_ORDER = "require_concurrent_order_ticket"
        const val KEY_LAST_TIME_SHOW_RATE_APP = "KEY_LAST_TIME_SHOW_RATE_APP"
        const val KEY_LAST_TIME_ASK_RATE_ORDER = "KEY_LAST_TIME_ASK_RATE_ORDER"
        const val KEY_LAST_TIME_COMPLAIN_APP = "KEY_LAST_TIME_COMPLAIN_APP"
        const val KEY_LAST_OTP_TICK_TIME = "KEY_LAST_OTP_TICK_TIME"
        const val KEY_LAST_TIME_LOAD_BADGE_LIST = "KEY_LAST_TIME_LOAD_BADGE_LIST"
        private const val KEY_ENABLE_PICTURE_IN_PICTURE = "KEY_ENABLE_PICTURE_IN_PICTURE"
        private const val KEY_FIRST_ADD_POD = "KEY_FIRST_ADD_POD"
        private const val KEY_REQUIRE_SMS_REQUEST = "KEY_REQUIRE_SMS_REQUEST"

        private const val KEY_SHOWN_DRAFT_ORDER_ON_BOARDING = "KEY_SHOWN_DRAFT_ORDER_ON_BOARDING"
        private const val KEY_SHOWN_DRAFT_ORDER_TOOLTIP = "KEY_SHOWN_DRAFT_ORDER_TOOLTIP"
        private const val KEY_SHOWN_INSURANCE_TOOLTIP = "KEY_SHOWN_INSURANCE_TOOLTIP"
    }
}
