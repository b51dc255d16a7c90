/*
 * Keeps in-memory promo and user-type lists, and reads and writes user flags and timestamps in
 * SecurePreferences taken from the injected CacheManager. Favorite drivers are stored as a set of
 * ids plus a load time that goes stale after a day. Flags for shown instructions are mirrored into
 * a CacheManager string set, so repeat checks skip the preferences. Rate-app prompts are throttled
 * by stored timestamps, and viewed service ids collect in a shared key set that is saved under a
 * key for each session.
 */
package app.userdata

import app.config3.AppConfig
import com.garrefen.library.BaseApplication
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.cache.SecurePreferences
import com.garrefen.library.model.UserType
import com.garrefen.usercore.model.FavoriteDriver
import com.garrefen.usercore.model.Promo
import javax.inject.Inject

/**
 * Cache and user preferences: cached promos and user types, favorite drivers,
 * shown instructions, rate-app timing and viewed services.
 */
class FavoriteDriverCache @Inject constructor(
    private val cacheManager: CacheManager
) {

    // Cached domain objects
    private val promos = ArrayList<Promo>()
    private var userTypes: List<UserType>? = null

    // =========================================================================
    // Setters / getters for cached objects
    // =========================================================================

    fun setUserTypes(userTypes: List<UserType>?) {
        this.userTypes = userTypes
    }

    fun getUserTypes(): List<UserType>? = userTypes

    // Starts a new promo list when starPosition is 0, otherwise appends to it
    fun updatePromos(promos: List<Promo>?, starPosition: Int) {
        // For example, page 0 followed by page 20 keeps both pages in order, while another call
        // with 0 discards them.
        if (starPosition == 0) this.promos.clear()
        if (promos != null) this.promos.addAll(promos)
    }

    fun findPromoById(id: String): Promo? {
        // Returns the first promo with this id, or null; any later duplicates are ignored.
        val matchedPromos = promos.filter { it.id == id }
        return matchedPromos.firstOrNull()
    }

    // =========================================================================
    // Accessors
    // =========================================================================

    val prefs: SecurePreferences
        get() = cacheManager.prefs

    fun getCacheManager(): CacheManager = cacheManager

    // =========================================================================
    // Favorite drivers helpers
    // =========================================================================

    fun clearCachedData() {
        // Only the coupon and address caches are cleared; promos, user types and preferences stay.
        cacheManager.couponCache.clear()
        cacheManager.addressCache.clear()
    }

    /**
     * An empty set is returned when no ids have been saved yet.
     */
    val favoriteDriverIds: Set<String>
        get() = prefs.getStringSet(KEY_FAV_DRIVER_LIST, null)
            ?: mutableSetOf()

    fun isFavoriteDriver(driver: String): Boolean {
        return prefs.getStringSet(KEY_FAV_DRIVER_LIST, null)
            ?.contains(driver) == true
    }

    /**
     * Replaces the whole stored set with the ids from this list; a null list stores an empty set,
     * and duplicate ids collapse.
     */
    fun saveFavoriteDrivers(drivers: List<FavoriteDriver>?) {
        val set = mutableSetOf<String>()
        drivers?.forEach { set.add(it.id) }
        prefs.putStringSet(KEY_FAV_DRIVER_LIST, set)
    }

    fun markFavoriteDriversLoaded() {
        prefs.putLong(KEY_LAST_TIME_LOAD_FAV_DRIVER_LIST, System.currentTimeMillis())
    }

    // Stale when never loaded or last loaded more than a day ago
    fun isFavoriteDriverListStale(): Boolean {
        // A recent load timestamp does not help when the id set itself is absent.
        if (prefs.getStringSet(KEY_FAV_DRIVER_LIST, null) == null) return true
        val lastLoadTime = prefs.getLong(KEY_LAST_TIME_LOAD_FAV_DRIVER_LIST, 0L)
        // 86400000 ms is 24 hours; a last load 25 hours ago gives true, 23 hours ago gives false.
        return lastLoadTime == 0L
            || (System.currentTimeMillis() - lastLoadTime) > 86400000L
    }

    /** Whether the instruction of this type has been shown; a positive answer is cached. */
    fun isInstructionShown(typeInstruction: String): Boolean {
        // A hit in the in-memory set avoids reading preferences; a false preference value is not
        // cached, so it is read again on each call.
        val cachedInstructions = cacheManager.getStringSet()
        if (cachedInstructions.contains(typeInstruction)) return true
        val check = prefs.getBoolean(typeInstruction, false)
        if (check) cachedInstructions.add(typeInstruction)
        return check
    }

    fun markInstructionSeen(typeInstruction: String) {
        val cachedInstructions = cacheManager.getStringSet()
        // Writes the preference only when the in-memory set lacks the type; if the set already
        // holds it, the preference is not rewritten.
        if (!cachedInstructions.contains(typeInstruction)) {
            cachedInstructions.add(typeInstruction)
            prefs.getEditor().putBoolean(typeInstruction, true).apply()
        }
    }

    fun isScheduleBookingShown(): Boolean {
        return prefs.getBoolean(KEY_DID_SHOW_SCHEDULE_BOOKING, false)
    }

    fun markScheduleBookingShown() {
        prefs.getEditor().putBoolean(KEY_DID_SHOW_SCHEDULE_BOOKING, true).apply()
    }

    // =========================================================================
    // Rating helpers
    // =========================================================================

    fun shouldShowRateApp(): Boolean {
        if (prefs.getBoolean(KEY_SHOW_RATE_APP, true)) {
            val time = System.currentTimeMillis()
            var lastTime = prefs.getLong(KEY_LAST_TIME_COMPLAIN_APP, -1)
            val editor = prefs.getEditor()
            // A complaint time blocks the prompt for 30 days and takes priority over the
            // last-shown time; once it expires it is removed, so the next call checks the shown
            // time instead.
            if (lastTime > 0) {
                if (time - lastTime < (30L * 24L * 3600L * 1000L)) { // 30 days
                    return false
                }
                editor.remove(KEY_LAST_TIME_COMPLAIN_APP).apply()
            } else {
                // Without a complaint, a prompt shown less than a week ago blocks it: shown 3 days
                // ago returns false, while 8 days ago removes the time and returns true.
                lastTime = prefs.getLong(KEY_LAST_TIME_SHOW_RATE_APP, -1)
                if (lastTime > 0) {
                    if (time - lastTime < (7L * 24L * 3600L * 1000L)) { // 1 week
                        return false
                    }
                    editor.remove(KEY_LAST_TIME_SHOW_RATE_APP).apply()
                }
            }
            return true
        }
        return false
    }

    // =========================================================================
    // Insurance preference
    // =========================================================================

    fun isAutoCheckInsurance(): Boolean {
        return prefs.getBoolean(KEY_AUTO_CHECK_INSURANCE, true)
    }

    fun setAutoCheckInsurance(isAuto: Boolean) {
        prefs.putBoolean(KEY_AUTO_CHECK_INSURANCE, isAuto)
    }

    fun markRateOrderAsked() {
        prefs.getEditor().putLong(KEY_LAST_TIME_ASK_RATE_ORDER, System.currentTimeMillis()).apply()
    }

    fun saveLastBookedServiceId(serviceId: String?) {
        prefs.getEditor().putString(KEY_LAST_BOOKED_SERVICE_ID, serviceId).apply()
    }

    fun getLastBookedServiceId(): String {
        // Returns an empty string when nothing is stored.
        return prefs.getString(KEY_LAST_BOOKED_SERVICE_ID, "") ?: ""
    }

    /** Writes the pending preference changes now. */
    fun sync() {
        prefs.getEditor().commit()
    }

    fun addViewedServiceIds(viewIds: List<String>) {
        // The key set is created on first use and then only grows through this method, which adds
        // ids and removes none.
        if (cacheManager.keySet == null) cacheManager.keySet = HashSet<String>()
        (cacheManager.keySet as MutableSet<String>).addAll(viewIds)
        // The preference key ends with the current session token, so each session's ids are saved
        // under their own key, and the whole accumulated set is written each time.
        val key = KEY_USER_VIEW_SERVICE_IDS + BaseApplication.getInstance().sessionToken
        prefs.getEditor().putStringSet(key, cacheManager.keySet).apply()
    }

    // =========================================================================
    // Preference keys
    // =========================================================================

    companion object {
        private const val KEY_FAV_DRIVER_LIST = "KEY_FAV_DRIVER_LIST"
        private const val KEY_LAST_TIME_LOAD_FAV_DRIVER_LIST = "KEY_LAST_TIME_LOAD_FAV_DRIVER_LIST"
        private const val KEY_DID_SHOW_SCHEDULE_BOOKING = "KEY_DID_SHOW_SCHEDULE_BOOKING"
        private const val KEY_SHOW_RATE_APP = "KEY_SHOW_RATE_APP"
        private const val KEY_LAST_TIME_COMPLAIN_APP = "KEY_LAST_TIME_COMPLAIN_APP"
        private const val KEY_LAST_TIME_SHOW_RATE_APP = "KEY_LAST_TIME_SHOW_RATE_APP"
        private const val KEY_AUTO_CHECK_INSURANCE = "KEY_AUTO_CHECK_INSURANCE"
        private const val KEY_LAST_TIME_ASK_RATE_ORDER = "KEY_LAST_TIME_ASK_RATE_ORDER"
        private const val KEY_LAST_BOOKED_SERVICE_ID = "KEY_LAST_BOOKED_SERVICE_ID"
        private const val KEY_USER_VIEW_SERVICE_IDS = "view_service_id"
    }
}
