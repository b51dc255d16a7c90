/*
 * Keeps small pieces of app state, such as the default payment, referral data, timers, flags,
 * favourite place codes and the last location, as key/value entries in the store reached through
 * UserBaseApp.instance.preferences. Each setter writes one key, and its getter reads it back with
 * its own default, so defaults such as true for onboarding or -1 for installed time decide
 * behaviour until a value is saved. Objects are stored as Gson JSON and locations as org.json
 * text. Their getters log a parse failure and return null. The generic saveX/getX helpers at the
 * bottom are the shared path for several typed accessors.
 */
package app.client.util

import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.ReferralDTO
import com.google.gson.Gson
import app.util.Logger
import org.json.JSONObject

object AppPreferences {

    /**
     * Getters read by these exact key strings, so renaming one leaves previously saved values
     * unreachable.
     */
    private const val DEFAULT_PAYMENT = "default_payment"
    private const val INSTALLED_TIME = "installed_time"
    private const val DOING_SCIENCE_TIME = "doing_science_time"
    private const val REFERRAL_INFO = "referral_info"
    private const val NEWS_READ_TIME = "news_read_time"
    private const val AUTO_OPTIMIZE_ROUTE = "auto_optimize_route"
    private const val COMPLAINED_APP = "complained_app"
    private const val BIOMETRIC_LOCK_TIME = "biometric_lock_time"
    private const val BIOMETRIC_ID = "biometric_id"
    private const val ONBOARDING = "onboarding"
    private const val KEY_FAVORITE_PLACE_CODE = "key_favorite_place_code"
    private const val COMPLETED_ORDER_COUNT = "completed_order_count"
    private const val KEY_SERVICE_PROVIDER_SOURCE_LOCATION = "key_service_provider_source_location"
    private const val SHOW_AR_INSTRUCTION = "show_ar_instruction"

    @JvmStatic
    fun setCompletedOrderCount(value: Int) = saveInt(COMPLETED_ORDER_COUNT, value)

    @JvmStatic
    fun getCompletedOrderCount(): Int = getInt(COMPLETED_ORDER_COUNT, 0)

    @JvmStatic
    fun setLanguage(lang: String?) = UserBaseApp.instance.preferences.getEditor().putString("setting_current_language", lang).apply()

    @JvmStatic
    fun getDefaultLanguage(): String = "vi"

    @JvmStatic
    fun getDefaultCountryCode(): String = "VN"

    @JvmStatic
    fun setDefaultPayment(value: Payment?) {
        UserBaseApp.instance.preferences.getEditor().putString(DEFAULT_PAYMENT, Gson().toJson(value)).commit()
    }

    @JvmStatic
    fun getDefaultPayment(): Payment? = UserBaseApp.instance.preferences
        .getString(DEFAULT_PAYMENT, "")
        .takeIf { !it.isNullOrEmpty() }
        ?.let {
            try {
                Gson().fromJson(it, Payment::class.java)
            } catch (e: Exception) {
                Logger.error("getDefaultPayment", e.message)
                null
            }
        }

    @JvmStatic
    fun setFavoritePlaceCodes(value: Set<String?>?) = saveStringSet(KEY_FAVORITE_PLACE_CODE, value)

    @JvmStatic
    fun getFavoritePlaceCodes(): Set<String?>? = getStringSet(KEY_FAVORITE_PLACE_CODE, null)

    // Written only while unset, or when the time is reset to 0.
    @JvmStatic
    fun setInstalledTime(time: Long) {
        UserBaseApp.instance.preferences.apply {
            // -1 is the unset marker, matching getInstalledTime's default. For example, a stored
            // value of 5000 with time 9000 is kept, while time 0 overwrites it.
            if (getLong(INSTALLED_TIME, -1) == -1L || time == 0L) {
                getEditor().putLong(INSTALLED_TIME, time).apply()
            }
        }
    }

    @JvmStatic
    fun getInstalledTime(): Long = UserBaseApp.instance.preferences.getLong(INSTALLED_TIME, -1)

    @JvmStatic
    fun setDoingScienceTime(time: Long) {
        UserBaseApp.instance.preferences.getEditor().putLong(DOING_SCIENCE_TIME, time).commit()
    }

    @JvmStatic
    fun getDoingScienceTime(): Long = UserBaseApp.instance.preferences.getLong(DOING_SCIENCE_TIME, 0)


    @JvmStatic
    fun isNewOrderSoundEnabled(): Boolean {
        return UserBaseApp.instance.preferences.getBoolean("setting_new_order_sound", true)
    }

    @JvmStatic
    fun toggleNewOrderSound() {
        // The default true must match isNewOrderSoundEnabled, so the first toggle on a fresh
        // install stores false.
        val sound = UserBaseApp.instance.preferences.getBoolean("setting_new_order_sound", true)
        UserBaseApp.instance.preferences.getEditor().putBoolean("setting_new_order_sound", !sound).commit()
    }

    @JvmStatic
    fun setReferralInfo(value: ReferralDTO?) {
        UserBaseApp.instance.preferences.getEditor().putString(REFERRAL_INFO, Gson().toJson(value)).commit()
    }

    @JvmStatic
    fun getReferralInfo(): ReferralDTO? = UserBaseApp.instance.preferences
        .getString(REFERRAL_INFO, "")
        .takeIf { !it.isNullOrEmpty() }
        ?.let {
            try {
                Gson().fromJson(it, ReferralDTO::class.java)
            } catch (e: Exception) {
                Logger.error("getReferralInfo", e.message)
                null
            }
        }

    @JvmStatic
    fun setBiometricLockTime(value: Long) = UserBaseApp.instance.preferences.getEditor().putLong(BIOMETRIC_LOCK_TIME, value).apply()

    // Seconds left of the 30-second biometric lock, or -1 when not locked.
    @JvmStatic
    fun getBiometricLockRemaining(): Long {
        val lockTime = UserBaseApp.instance.preferences.getLong(BIOMETRIC_LOCK_TIME, -1)
        val now = System.currentTimeMillis() / 1000
        // For example, a lock stored at 1000 s gives 30 - 12 = 18 at 1012 s, and from 1030 s on -1
        // is returned.
        return if (lockTime != -1L && now - lockTime < 30) {
            30 - (now - lockTime)
        } else {
            -1
        }
    }

    /**
     * Returns an empty string, never null, when no ID is stored, because getString maps null to
     * "".
     */
    fun getBiometricId(): String = getString(BIOMETRIC_ID, null)

    fun setBiometricId(value: String?) = saveString(BIOMETRIC_ID, value)

    @JvmStatic
    fun setAutoOptimizeRoute(auto: Boolean) {
        UserBaseApp.instance.preferences.getEditor().putBoolean(AUTO_OPTIMIZE_ROUTE, auto).commit()
    }

    @JvmStatic
    fun isAutoOptimizeRoute(): Boolean = UserBaseApp.instance.preferences.getBoolean(AUTO_OPTIMIZE_ROUTE, true)

    @JvmStatic
    fun setComplainedApp(complain: Boolean) = UserBaseApp.instance.preferences.getEditor().putBoolean(COMPLAINED_APP, complain).apply().also {
        if (complain) {
            UserBaseApp.instance.preferences.getEditor().putLong(INSTALLED_TIME, System.currentTimeMillis()).apply()
        }
    }

    @JvmStatic
    fun isComplainedApp(): Boolean = UserBaseApp.instance.preferences.getBoolean(COMPLAINED_APP, false)

    fun setOnboarding(onboarding: Boolean) = UserBaseApp.instance.preferences.getEditor().putBoolean(ONBOARDING, onboarding).apply()

    @JvmStatic
    fun isOnboarding(): Boolean = UserBaseApp.instance.preferences.getBoolean(ONBOARDING, true)

    @JvmStatic
    fun setLastLocation(value: Pair<Double, Double>?) {
        try {
            saveString(KEY_SERVICE_PROVIDER_SOURCE_LOCATION,
                    value?.let {
                        JSONObject().apply {
                            put("lat", value.first)
                            put("lng", value.second)
                        }.toString()
                    } ?: "{}"
            )
        } catch (ex: Exception) {
            Logger.error("lastLocation", ex.message)
        }
    }

    fun setNewsReadTime(time: Long) {
        UserBaseApp.instance.preferences.getEditor().putLong(NEWS_READ_TIME, time).commit()
    }

    fun getNewsReadTime(): Long = UserBaseApp.instance.preferences.getLong(NEWS_READ_TIME, 0)

    @JvmStatic
    fun getLastLocation(): Pair<Double?, Double?>? {
        return try {
            // With no stored entry the default {} parses, but getDouble throws on the missing lat
            // key and the catch returns null.
            getString(KEY_SERVICE_PROVIDER_SOURCE_LOCATION, "{}").let {
                val json = JSONObject(it)
                Pair(json.getDouble("lat"), json.getDouble("lng"))
            }
        } catch (ex: Exception) {
            Logger.error(KEY_SERVICE_PROVIDER_SOURCE_LOCATION, ex.message)
            null
        }
    }

    @JvmStatic
    fun setShowArInstruction(value: Boolean) = saveBoolean(SHOW_AR_INSTRUCTION, value)

    @JvmStatic
    fun getShowArInstruction() = getBoolean(SHOW_AR_INSTRUCTION, true)

    @JvmStatic
    fun clearSocialAndOnboardingKeys() {
        // All three removals go into one editor and are applied once at the end.
        UserBaseApp.instance.preferences.getEditor().also {
            it.remove("ask_link_social")
            it.remove("show_on_boarding_truck")
            it.remove(KEY_FAVORITE_PLACE_CODE)
            it.apply()
        }
    }

    fun saveInt(key: String, value: Int) {
        val editor = UserBaseApp.instance.preferences.getEditor()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getInt(key: String, defValue: Int): Int {
        return UserBaseApp.instance.preferences.getInt(key, defValue)
    }

    fun saveBoolean(key: String, value: Boolean?) {
        val editor = UserBaseApp.instance.preferences.getEditor()
        // value must be non-null, because the !! throws NullPointerException otherwise. The same
        // holds for defValue in getBoolean.
        editor.putBoolean(key, value!!)
        editor.apply()
    }

    fun getBoolean(key: String, defValue: Boolean?): Boolean {
        return UserBaseApp.instance.preferences.getBoolean(key, defValue!!)
    }

    fun saveString(key: String?, value: String?) {
        val editor = UserBaseApp.instance.preferences.getEditor()
        editor.putString(key, value)
        editor.apply()
    }

    fun getString(key: String, defValue: String?): String {
        // The result is never null: when both the stored value and defValue are null, it falls
        // back to "".
        return UserBaseApp.instance.preferences.getString(key, defValue) ?: ""
    }

    fun saveStringSet(key: String, value: Set<String?>?) {
        val editor = UserBaseApp.instance.preferences.getEditor()
        editor.putStringSet(key, value)
        editor.apply()
    }

    fun getStringSet(key: String, defValue: Set<String?>?): Set<String?>? {
        // This unchecked cast only changes the static element type for the call, and nothing
        // checks the set's contents at runtime.
        @Suppress("UNCHECKED_CAST")
        return UserBaseApp.instance.preferences.getStringSet(key, defValue as Set<String>?)
    }
}
