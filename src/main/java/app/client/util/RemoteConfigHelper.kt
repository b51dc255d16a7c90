/*
 * Reads feature flags and settings from Firebase Remote Config. initRemoteDefaults registers local
 * defaults, then fetches and activates server values, so a getter called before activation sees
 * those defaults or Firebase's static false, zero or empty string. Most getters pass a key through
 * toKey and then through getBooleanFlag, getStringFlag, getLongFlag, getJsonObjectFlag or the
 * private whitelist reader. JSON values are parsed with Gson, and the firebaseToken from
 * UserBaseApp selects per-user overrides. Most JSON readers turn a parse failure into false, null,
 * a disabled model or an empty list instead of throwing.
 */
package app.client.util

import app.util.DisplayUtils
import app.util.Logger
import com.garrefen.library.model.FABMenuItems
import com.garrefen.library.model.ShowFABModel
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.RemoteConfigWhiteListBlackListModel
import com.garrefen.usercore.model.SurgePriceConfig
import com.garrefen.usercore.model.UserEnableDeleteAccountConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.math.min

object RemoteConfigHelper {


    @JvmStatic
    fun initRemoteDefaults() {
        // An exception thrown while building the defaults or starting the fetch is swallowed. A
        // fetch that later fails skips activation, which leaves the defaults or the previously
        // activated values in place.
        try {
            // settings are built but never applied
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build()

            val defaultConfigs = hashMapOf<String, Any>(
                "user_firebase_enable" to false,
                "android_user_min_version" to 1L,
                "android_user_current_version" to 1L,
                "lala_user_android_min_version" to 1L,
                "lala_nearby_stores_valid_distance" to 6000L,
                "lala_new_store_period" to 604800L, // 7 days
                "aha_require_login" to false,
                "cancel_order_warning_message" to "Bạn sẽ không sử dụng được mã khuyến mãi nếu hủy nhiều hơn 3 đơn.",
                "cancel_order_warning_message_vi" to "Bạn sẽ không sử dụng được mã khuyến mãi nếu hủy nhiều hơn 3 đơn.",
                "mystery_key" to "YOUR_MYSTERY_KEY",
                "super_key" to "YOUR_GOOGLE_API_KEY",
                "user_ref_value" to 150000L,
                "topup_vnpay_des_en_us" to "",
                "topup_vnpay_des_vi_vn" to "",
                "force_link_social" to true,
                "user_update_category_reward_point" to 1000,
                "order_rating_expire_time" to 259200,// 3 days
                "remind_order_rating_expire_time" to 259200, // 3 days
                "user_help_center_url" to true,
                "bottom_login_button_mode" to false,
                "topup_zalopay_des_en_us" to "",
                "topup_zalopay_des_vi_vn" to "",
                "enable_subscription_menu" to false,
                "enable_merchant_menu" to true,
                "enable_zentatix_banner" to true,
                "shopping_service_url" to "",
                "shopping_reorder_url" to "",
                "user_use_ekyc" to false,
                "enable_driver_3d_icon" to true,
                "driver_3d_icon_size" to 64,
                "enable_driver_socket" to true,
                "enable_price_alert_tool" to false,
                "vp_bank_partner_code" to "YOUR_VP_BANK_PARTNER_CODE",
                "enable_home_page" to false,
                "ekyc_provider" to "FPT",
                "check_credit_score" to 80,
                toKey("user_new_truck_v2_service") to false, // default is false,
                toKey("user_enable_draft_order") to true,
                toKey("user_enable_payme") to false, // default is false
                toKey("user_enable_payme_v2") to false, // default is false
                toKey("user_enable_surge_price_warning") to false, // default is false
                toKey("user_enable_passcode") to false, // default is false
                toKey("user_force_update_user_type") to true, // default is true
                toKey("user_tracking_animation_duration") to 10,
                toKey("user_tracking_animation_weight") to 1,
                toKey("user_enable_new_booking_journey_v2") to RemoteConfigWhiteListBlackListModel(false, emptyList(), emptyList()), // default is false
                toKey("user_enable_preferred_service") to false,
                toKey("user_enable_user_challenges") to false,
                toKey("user_enable_truck_vehicle_oriented_v2") to RemoteConfigWhiteListBlackListModel(false, emptyList(), emptyList()), // default is false
                toKey("user_enable_ar_scan") to "{\"enable\":false}",
                toKey("enable_new_home_page_v2") to RemoteConfigWhiteListBlackListModel(false, emptyList(), emptyList()),
                toKey("enable_fpt_ai_ekyc") to true,
                toKey("user_upload_asset_vn_url") to false,
                toKey("user_floating_items_config") to ShowFABModel(false, "", ""),
                toKey("user_new_eta_supported_services") to "{\n" +
                        "  \"enable_service_ids\": [\"SGN-BIKE\"],\n" +
                        "  \"enable_all_service\": false\n" +
                        "}"
            )
            // Defaults are handed over before the fetch starts, so reads made while the fetch is
            // pending get these values instead of Firebase's static ones.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaultConfigs)

            // The argument is the cache expiration in seconds, so values fetched less than 60
            // seconds ago are reused. Fetched values reach the getters only after activate runs in
            // the success listener.
            FirebaseRemoteConfig.getInstance().fetch(60L)
                .addOnSuccessListener {
                    FirebaseRemoteConfig.getInstance().activate()
                }
        } catch (ignored: Exception) {

        }
    }

    @JvmStatic
    fun isFirebaseEnabled(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("user_firebase_enable")
    }

    @JvmStatic
    fun isForceUpdateUserType(): Boolean {
        return getBooleanFlag(
            toKey("user_force_update_user_type")
        )
    }

    @JvmStatic
    fun isPaymeV2Enabled(): Boolean {
        return getBooleanFlag(
            toKey("user_enable_payme_v2")
        )
    }

    /**
     * Reads JSON from user_enable_delete_account. An empty value, a null parse result or a missing
     * firebaseToken all return false; malformed JSON is not caught here.
     */
    @JvmStatic
    fun isDeleteAccountEnabled(): Boolean {
        val configString = FirebaseRemoteConfig.getInstance().getString(
            toKey("user_enable_delete_account")
        )
        if (configString.isEmpty()) {
            return false
        }
        val deleteAccountConfig = Gson().fromJson(
            configString,
            UserEnableDeleteAccountConfig::class.java
        )
            ?: return false
        val firebaseToken = UserBaseApp.getInstance().firebaseToken ?: return false
        val deleteAccountUsers = deleteAccountConfig.users

        // Users outside the users list get enable, with null counting as false, and listed users
        // get its inverse. Example: enable=false with the token listed returns true, while
        // enable=null with the token listed returns false.
        return if (deleteAccountUsers == null || !deleteAccountUsers.contains(firebaseToken)) {
            deleteAccountConfig.enable ?: false
        } else {
            deleteAccountConfig.enable == false
        }
    }

    @JvmStatic
    fun isPasscodeEnabled(): kotlin.Boolean {
        return getBooleanFlag(toKey("user_enable_passcode"))
    }

    @JvmStatic
    fun getArScanConfig(): org.json.JSONObject? {
        // The local default is {"enable":false}, so unless the server sends another value this
        // returns an object whose enable is false.
        return getJsonObjectFlag(
            toKey("user_enable_ar_scan")
        )
    }

    /**
     * Config value for `user_enable_new_booking_journey_v2`
     */
    @JvmStatic
    fun isNewBookingJourneyV2Enabled(): Boolean {
        return isWhitelistedFlag(toKey("user_enable_new_booking_journey_v2"))
    }
    @JvmStatic
    fun isTruckVehicleOrientedV2Enabled(): Boolean {
        return isWhitelistedFlag(toKey("user_enable_truck_vehicle_oriented_v2"))
    }

    @JvmStatic
    fun isDalriLixEnabled(): Boolean {
        // Reads the user_enable_preferred_service key, whose local default is false.
        return getBooleanFlag(toKey("user_enable_preferred_service"))
    }

    @JvmStatic
    fun isReportLocationEnabled(): Boolean {
        // This key has no local default, so it reads false until a fetched value is activated.
        return getBooleanFlag(toKey("user_enable_report_location"))
    }

    /** Config value for `user_hide_item_description`: the stop screen then offers no item descriptions. */
    @JvmStatic
    fun isItemDescriptionHidden(): Boolean {
        // Like report location, this key has no local default and reads false until activated.
        return getBooleanFlag(toKey("user_hide_item_description"))
    }

    @JvmStatic
    fun getTrackingOrderWidgetConfig(): org.json.JSONObject? {
        // There is no local default, so the empty string makes getJsonObjectFlag return null until
        // the server supplies an object.
        return getJsonObjectFlag(toKey("user_enable_tracking_order_widget"))
    }

    /**
     * Config value for `user_enable_user_challenges`
     */
    @JvmStatic
    fun isUserChallengesEnabled(): Boolean {
        return getBooleanFlag(toKey("user_enable_user_challenges"))
    }

    @JvmStatic
    fun getBooleanFlag(flag: String?): kotlin.Boolean {
        // A null or empty key returns false without querying Firebase. Otherwise Firebase's
        // boolean conversion applies, and a key that is missing from both the server and the
        // defaults reads as false.
        return if (flag != null) {
            flag.takeIf { it.isNotEmpty() }?.let { FirebaseRemoteConfig.getInstance().getBoolean(it) } ?: false
        } else {
            false
        }
    }

    /**
     * Read config value for [kotlin.Boolean] with whitelist and blacklist feature support.
     *
     * @param flag keyConfig.
     * @return default value config at [RemoteConfigWhiteListBlackListModel] to [kotlin.Boolean].
     */
    private fun isWhitelistedFlag(flag: String?): kotlin.Boolean {
        // Because && binds tighter than ||, the result is whitelist membership OR (not blacklisted
        // AND value). Examples: value=true with the token on both lists gives true; value=true
        // with the token only blacklisted gives false; value=false gives true only for whitelisted
        // tokens.
        val booleanFlag: kotlin.Boolean? = if (flag != null) {
            flag.takeIf { it.isNotEmpty() }?.let {
                try {
                    val status = Gson().fromJson(
                        FirebaseRemoteConfig.getInstance().getString(it),
                        RemoteConfigWhiteListBlackListModel::class.java
                    )
                    status.whitelist.contains(UserBaseApp.getInstance().firebaseToken) ||
                            !status.blacklist.contains(
                                UserBaseApp.getInstance().firebaseToken
                            ) && status.value
                } catch (e: Exception) {
                    // Malformed JSON lands here as false, and so does an empty string, which Gson
                    // parses to null so that reading whitelist throws.
                    false
                }
            }
        } else {
            null
        }

        // A null key and an empty key both end as false.
        return booleanFlag ?: false
    }


    /**
     * An empty or non-object string makes the JSONObject constructor throw, so the method prints
     * the stack trace and returns null.
     */
    fun getJsonObjectFlag(flag: String): org.json.JSONObject? {
        return try {
            org.json.JSONObject(getStringFlag(flag))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Returns the key unchanged, so toKey("x") and "x" address the same entry, and the defaults
     * map can mix both forms.
     */
    fun toKey(key: String): String {
        return key.toString()
    }

    /**
     * public methods to get config value from Firebase
     */

    @JvmStatic
    fun getLongFlag(flag: String?): Long {
        // flag must be non-null, because the !! throws NullPointerException. A key absent from
        // both the server and the defaults reads as 0.
        return FirebaseRemoteConfig.getInstance().getLong(flag!!)
    }


    @JvmStatic
    fun getStringFlag(flag: String?): String {
        // Same non-null precondition; an absent key reads as an empty string.
        return FirebaseRemoteConfig.getInstance().getString(flag!!)
    }

    @JvmStatic
    val mysteryKey: String
        get() = FirebaseRemoteConfig.getInstance().getString("mystery_key")

    @JvmStatic
    val superKey: String
        get() = FirebaseRemoteConfig.getInstance().getString("super_key")

    val orderRatingExpireTime: Long
        get() {
            // Zero or negative values, including the 0 that an absent value reads as, fall back to
            // 259200 seconds. For example, -5 gives 259200 and 86400 stays 86400.
            return getLongFlag(
                "order_rating_expire_time"
            ).let { expireTime ->
                if (expireTime <= 0) {
                    259200L // default = 3 days
                } else {
                    expireTime
                }
            }
        }

    /**
     * Capped by orderRatingExpireTime: remind 300000 against expire 259200 gives 259200, and
     * remind 3600 stays 3600. There is no lower floor, so 0 or a negative remind value is returned
     * as is.
     */
    val remindOrderRatingExpireTime: Long
        get() = min(getLongFlag("remind_order_rating_expire_time"), orderRatingExpireTime)

    /**
     * Chooses the Vietnamese or English key through DisplayUtils.isVietnamese. Neither key has a
     * local default, so both read empty until fetched.
     */
    @JvmStatic
    val refDescription: String
        get() = if (DisplayUtils.isVietnamese()) FirebaseRemoteConfig.getInstance()
            .getString("aha_ref_des_vi_vn") else FirebaseRemoteConfig.getInstance()
            .getString("aha_ref_des_en_us")

    @JvmStatic
    fun getSurgePriceConfigs(): List<SurgePriceConfig> {
        return try {
            // This key has no local default. An empty value returns an empty list, and malformed
            // JSON is logged through Logger and also yields an empty list.
            val priceListString = getStringFlag(toKey("surge_price_display_config"))
            if (priceListString.isNullOrEmpty()) return listOf()
            val listType = object : TypeToken<ArrayList<SurgePriceConfig?>?>() {}.type
            Gson().fromJson(priceListString, listType)
        } catch (e: Exception) {
            Logger.log("getSurgePriceList", e.message)
            listOf()
        }
    }

    /**
     * Both version keys have a local default of 1.
     */
    @JvmStatic
    val currentUserVersion: Long
        get() = FirebaseRemoteConfig.getInstance().getLong("android_user_current_version")

    @JvmStatic
    val minUserVersion: Long
        get() = FirebaseRemoteConfig.getInstance().getLong("android_user_min_version")


    @JvmStatic
    val userTrackingPackages: List<String>
        get() = try {
            // Same pattern as getSurgePriceConfigs: an empty value or a parse failure gives an
            // empty list, and the failure is also logged.
            val packageString = getStringFlag(toKey("user_tracking_packages"))
            if (packageString.isNullOrEmpty()) listOf() else Gson().fromJson(
                packageString, object : TypeToken<kotlin.collections.List<kotlin.String?>?>() {}.type
            )
        } catch (e: Exception) {
            Logger.log("getUserTrackingPackages", e.message)
            listOf()
        }

    /**
     * Local default is true, so this stays enabled unless the server turns it off.
     */
    fun isFptAiEkycEnabled(): kotlin.Boolean {
        return getBooleanFlag(toKey("enable_fpt_ai_ekyc"))
    }

    /**
     * Local default is false.
     */
    fun isUploadAssetVnEnabled(): kotlin.Boolean {
        return getBooleanFlag(toKey("user_upload_asset_vn_url"))
    }


    /**
     * Config for the floating action button: the first configured menu item.
     */
    fun getFloatingItems(): ShowFABModel {
        return try {
            // The value is parsed as FABMenuItems and only its first menu item is returned. An
            // empty list, malformed JSON, or an empty value that Gson turns into null all give a
            // disabled ShowFABModel with null fields.
            val fabMenuItems = Gson().fromJson(
                FirebaseRemoteConfig.getInstance().getString(toKey("user_floating_items_config")),
                FABMenuItems::class.java
            )
            fabMenuItems.menuItems.firstOrNull() ?: ShowFABModel(false, null, null)
        } catch (e: Exception) {
            ShowFABModel(false, null, null)
        }
    }

    fun isNewHomePageV2Enabled(): Boolean {
        // Goes through the whitelist reader; the local default entry for this key is a disabled
        // model with empty lists.
        return isWhitelistedFlag(toKey("enable_new_home_page_v2"))
    }

}
