/*
 * Backs the main screen. It syncs the language preference, loads the profile, balance, points and
 * last order into LiveData, stores install-attribution data, and reports device and location data.
 * Most server calls are guarded by App.container().session(), and without a session they are
 * skipped or replaced by a local action. Results come through ApiCallback objects. Most methods
 * publish from onSuccess, but loadLastOrder publishes in onComplete. submitRate and registerDevice
 * pass a null callback and ignore the result.
 */
package com.garrefen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import b8.Logger2
import com.garrefen.library.model.AppRating
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.User
import com.garrefen.library.model.UserBalance
import com.garrefen.user.App
import f9.AccountRepository
import f9.UserRepository
import j9.LanguageStore
import m7.Resource
import v6.AttributionInfo
import x7.MissingImeiException
import y6.ApiCallback
import javax.inject.Inject

class MainViewModel @Inject constructor(private val userRepository: AccountRepository,
                                        private val orderRepository: UserRepository) : ViewModel() {
    private val userLive = MutableLiveData<User>()
    private val balanceLive = MutableLiveData<UserBalance>()
    private val pointsLive = MutableLiveData<Int>()
    private val orderLive = MutableLiveData<Order?>()

    val user: MutableLiveData<User>
        get() = userLive

    val balance: MutableLiveData<UserBalance>
        get() = balanceLive

    val points: MutableLiveData<Int>
        get() = pointsLive

    val order: MutableLiveData<Order?>
        get() = orderLive

    fun checkLanguage(userLanguage: String, currentLanguage: String) {
        if (App.container().session() != null) {
            val savedLanguage = LanguageStore.savedLanguage()
            Logger2.log("checkLanguage",
                    "Phone: $currentLanguage - User: $userLanguage - Saved: $savedLanguage")
            // An update is sent when no language is saved, when the phone language differs from
            // the saved one, or when the account's language differs from the phone's. For example,
            // user "en", phone "vi", saved "vi" sends "vi".
            if (savedLanguage == null || currentLanguage != savedLanguage || userLanguage != currentLanguage) {
                Logger2.log("checkLanguage", "Updating language to: $currentLanguage")
                userRepository.updateLanguage(currentLanguage, object : ApiCallback<String?>() {
                    override fun onSuccess(any: String?) {
                        // The language is saved only after the server accepts it, so a failed
                        // update is retried on the next check.
                        LanguageStore.saveLanguage(currentLanguage)
                    }

                    override fun onComplete() {}
                })
            }
        } else {
            // Without a session, there is no account to update, so the phone language is only
            // stored locally.
            LanguageStore.saveLanguage(currentLanguage)
        }
    }

    fun fetchUser() {
        val session = App.container().session()
        if (session != null) {
            userRepository.fetchUser(
                    false,
                    true,
                    object : ApiCallback<User?>(this@MainViewModel) {
                        override fun onSuccess(user: User?) {
                            // These container fields are written even when user is null, which
                            // stores nulls and a score of 0; only the LiveData below skips a null
                            // user.
                            App.container().saveEmail(user?.email)
                            App.container().saveName(user?.name)
                            App.container().saveScore(user?.score ?: 0)
                            App.container().saveEkycBy(user?.extra?.ekycBy)
                            App.container().saveCityIds(user?.cityIds)
                            if (user != null) {
                                userLive.value = user
                            }
                        }

                        override fun onComplete() {}
                    })
        }
    }

    fun loadBalance() {
        // Balance needs a session; without one, balance keeps its previous value.
        if (App.container().session() == null) {
            return
        }

        userRepository.fetchBalance(true,
                object : ApiCallback<UserBalance>() {
                    override fun onSuccess(result: UserBalance) {
                        balanceLive.value = result
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Copies known attribution keys from the map into the stored AttributionInfo. Values are
     * turned into text with toString, and a null value is stored as null. The existing object is
     * reused, so fields not present in this map keep values from earlier opens. The info is saved
     * and the open flag set only when at least one known key is present. For example,
     * {"media_source": "x"} stores pid "x" and saves.
     */
    fun onAppOpen(map: Map<String, Any>) {
        for (key in map.keys) {
            // Every key and value is logged, including referral and promo codes.
            Logger2.log("AppFlyer", "onAppOpen_attribute: $key = ${map.get(key)}")
        }
        var referralInfo: AttributionInfo? = App.container().referralInfo()
        if (referralInfo == null) {
            referralInfo = AttributionInfo()
        }
        var referral = false
        if (map.containsKey("ref_code")) {
            val key: String = "ref_code"
            referralInfo.setRefCode(map.get(key)?.toString())
            referral = true
        }
        if (map.containsKey("ref_name")) {
            val key: String = "ref_name"
            referralInfo.setRefName(map.get(key)?.toString())
            referral = true
        }
        if (map.containsKey("campaign")) {
            val key: String = "campaign"
            referralInfo.setCampaign(map.get(key)?.toString())
            referral = true
        }
        if (map.containsKey("promo_code")) {
            val key: String = "promo_code"
            referralInfo.setPromoCode(map.get(key)?.toString())
            referral = true
        }
        if (map.containsKey("service_ids")) {
            val key: String = "service_ids"
            referralInfo.setServiceIds(map.get(key)?.toString())
            referral = true
        }
        if (map.containsKey("clickid")) {
            val key: String = "clickid"
            referralInfo.setClickId(map.get(key)?.toString())
            referral = true
        }
        // pid takes precedence: media_source is read only when pid is absent.
        if (map.containsKey("pid")) {
            val key: String = "pid"
            referralInfo.setPid(map.get(key)?.toString())
            referral = true
        } else if (map.containsKey("media_source")) {
            val key: String = "media_source"
            referralInfo.setPid(map.get(key)?.toString())
            referral = true
        }
        if (referral) {
            App.container().saveReferral(referralInfo)
            App.container().markAppOpened(App.appOpenFlag)
        }
    }

    /**
     * With a session, only the device id is sent, and only for a complete account. Without a
     * session, location and device id are sent together. A missing device id is logged, and any
     * other Exception is swallowed, so callers need no try block.
     */
    fun updateLocation(location: GeoLocation?) {
        try {
            val imei: String = App.container().deviceId()
            if (App.container().session() != null) {
                if (App.container().isAccountComplete) {
                    userRepository.updateImei(imei, null)
                }
            } else {
                userRepository.updateLocation(location, imei, null)
            }
        } catch (e: MissingImeiException) {
            Logger2.logError("IMEI", "null")
        } catch (ignore: Exception) {
        }
    }

    fun loadAppRating(): LiveData<Resource<AppRating>> {
        return userRepository.loadAppRating()
    }

    fun loadLastOrder() {
        // lastOrder keeps the success result until onComplete publishes it. If onSuccess did not
        // run first, null is published and clears the previous order.
        val callback: ApiCallback<Order?> = object : ApiCallback<Order?>() {
            private var lastOrder: Order? = null

            override fun onSuccess(response: Order?) {
                lastOrder = response
            }

            override fun onComplete() {
                orderLive.value = lastOrder
            }
        }
        orderRepository.loadLastOrder(callback)
    }

    fun loadPoints() {
        userRepository.loadPoints(object : ApiCallback<Int?>() {
            override fun onSuccess(response: Int?) {
                pointsLive.value = response
            }

            // An error code is only logged; points keeps its previous value.
            override fun onErrorCode(errorCode: Int?) {
                Logger2.logError("loadPoints", "errorCode: $errorCode")
            }

            override fun onComplete() {
            }
        })
    }

    fun submitRate(item: Rate) {
        orderRepository.submitRate(item, null)
    }

    fun registerDevice() {
        userRepository.registerDevice("android_garrefen", null)
    }
}
