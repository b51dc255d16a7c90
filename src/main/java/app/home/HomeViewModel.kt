/*
 * Loads and holds the home screen's state: banners, services, app rating, wallet, challenges,
 * nearby places and the active ride flag, all as LiveData set on the main thread. Screen config
 * results arrive through screenConfigSource, which sorts and filters banners and fills
 * profileBanners. bannerMediator then combines profile banners with banners built from auraWallet
 * and appRating. Repository LiveData is watched with observeForever through observeUntilCleared,
 * which keeps one removal per key so repeated loads replace earlier observers and onCleared
 * detaches the rest. Order loads sort newest first and pass the first ride to updateRideFlag.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.util.RemoteConfigHelper
import app.exception.AuthException
import livedata.repository.Resource
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.RequestCallback
import app.util.DisplayUtils
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.AppRating
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.Order
import com.garrefen.library.model.SuggestionPlace
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.response.AuraConfigs
import com.garrefen.usercore.api.response.ScreenConfig
import com.garrefen.usercore.api.response.UserAuraWalletInfo
import com.garrefen.usercore.model.VoucherBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val orderRepository: UserOrderRepository,
    private val cacheManager: CacheManager
) : ViewModel() {

    val homeBanners = MutableLiveData<List<VoucherBanner>>()
    val serviceBanners = MutableLiveData<List<VoucherBanner>>()
    /**
     * Set only by screenConfigSource; the mediator below combines it with wallet and rating data,
     * so views read bannerMediator instead.
     */
    private val profileBanners = MutableLiveData<List<VoucherBanner>>()
    val appRating = MutableLiveData<AppRating?>()
    val auraWallet = MutableLiveData<UserAuraWalletInfo?>()
    val challengeState = MutableLiveData<UserChallengeUiState>()
    private val loading = MutableLiveData<Boolean>()
    val inProcessOrder = MutableLiveData<Order?>()
    val nearbyPlaces = MutableLiveData<SuggestionPlacesUiState>()
    val noActiveRide = MutableLiveData<Boolean>()
    
    /**
     * Each of the three sources rebuilds the whole list in the same order: aura banner first (when
     * the wallet has configs), then profile banners, then the rating banner (when a rating is
     * set). Any single change therefore gives a complete list. Example: wallet with configs, two
     * profile banners and a rating give four items.
     */
    val bannerMediator: MediatorLiveData<List<VoucherBanner>> = MediatorLiveData<List<VoucherBanner>>().apply {
        addSource(profileBanners) { list ->
            val value =  ArrayList<VoucherBanner>()
            
            // The other two sources are read through .value, so a source that has never emitted
            // adds nothing.
            auraWallet.value?.configs?.let { configs ->
                value.add(createAuraBanner(configs))
            }
            
            value.addAll(list)

            appRating.value?.let {
                value.add(createRatingBanner())
            }
            // Replaces the mediator's value with the freshly built list rather than appending to
            // it.
            bannerMediator.value =  value
        }
        
        addSource(appRating) { rating ->
            val combined = ArrayList<VoucherBanner>()
            
            auraWallet.value?.configs?.let { configs ->
                combined.add(createAuraBanner(configs))
            }
            
            profileBanners.value?.let { combined.addAll(it) }

            rating?.let {
                combined.add(createRatingBanner())
            }
            bannerMediator.value = combined
        }
        
        addSource(auraWallet) { wallet ->
            val combined = ArrayList<VoucherBanner>()
            
            wallet?.configs?.let { configs ->
                combined.add(createAuraBanner(configs))
            }
            
            profileBanners.value?.let { combined.addAll(it) }

            appRating.value?.let {
                combined.add(createRatingBanner())
            }
            bannerMediator.value = combined
        }
    }

    /**
     * Image and deep link are resolved for the current locale; either stays null when the config
     * lacks it.
     */
    private fun createAuraBanner(config: AuraConfigs): VoucherBanner {
        return VoucherBanner(
            backgroundUrl = config.bannerImage?.getValueByLocale(),
            iconUrl = null,
            type = "AURA_BANNER",
            deepLink = config.redirectUrl?.getValueByLocale()
        )
    }

    /**
     * The image comes from backgroundRes, picked by DisplayUtils.isVietnamese(), not from a URL.
     */
    private fun createRatingBanner(): VoucherBanner {
        val banner = VoucherBanner(
            backgroundUrl = "",
            iconUrl = null,
            type = "RATING_APP"
        )
        banner.backgroundRes = if (DisplayUtils.isVietnamese()) R.drawable.banner_rating_app_vi else R.drawable.banner_rating_app_en
        return banner
    }

    /**
     * Turns each screen config Resource into banner and service lists and the loading flag. A
     * SUCCESS whose data is null only clears loading and leaves every list as it was.
     */
    private val screenConfigSource = Observer<Resource<ScreenConfig>> { res ->
        when (res.status) {
            livedata.repository.Status.SUCCESS -> {
                loading.value = false
                res.data?.let { config ->
                    val banners = config.banners
                    // A missing list and a list with no enabled banner both fall back to the
                    // single default banner, so the home carousel is never set to empty.
                    if (banners == null) {
                        homeBanners.value = listOf(createDefaultBanner())
                    } else {
                        // Sorting happens before filtering; the sort is stable, so equal orders
                        // keep server order. Example: orders 3, null, 1 sort as null(0), 1, 3,
                        // then disabled ones drop out.
                        val sortedBanners = banners.sortedWith(BannerOrderComparator())
                            .filter { it.enable == true }
                        if (sortedBanners.isEmpty()) {
                            homeBanners.value = listOf(createDefaultBanner())
                        } else {
                            homeBanners.value = sortedBanners
                        }
                    }
                    config.serviceList?.let { list ->
                        serviceBanners.value = list.sortedWith(ServiceOrderComparator())
                            .filter { it.enable == true }
                    } ?: run {
                        serviceBanners.value = ArrayList()
                    }
                    config.bannerProfileMenu?.let { list ->
                        profileBanners.value = list.sortedWith(ProfileBannerOrderComparator())
                            .filter { it.enable == true }
                    } ?: run {
                        profileBanners.value = ArrayList()
                    }
                }
            }
            // On error profileBanners is left untouched, so the mediator keeps showing the last
            // profile banners.
            livedata.repository.Status.ERROR -> {
                loading.value = false
                homeBanners.value = listOf(createDefaultBanner())
                serviceBanners.value = ArrayList()
            }
            livedata.repository.Status.LOADING -> {
                loading.value = true
            }
            else -> {}
        }
    }

    /**
     * Hands out the observer so a caller can subscribe it to a screen config source; since it sets
     * LiveData values directly, it must be notified on the main thread.
     */
    val screenConfigLiveData: Observer<Resource<ScreenConfig>>
        get() = screenConfigSource

    /**
     * Ascending by order, treating a null order as 0; the service and profile comparators below
     * use the same rule.
     */
    class BannerOrderComparator : Comparator<VoucherBanner> {
        override fun compare(a: VoucherBanner, b: VoucherBanner): Int =
            compareValues(a.order ?: 0, b.order ?: 0)
    }
    class ServiceOrderComparator : Comparator<VoucherBanner> {
        override fun compare(a: VoucherBanner, b: VoucherBanner): Int =
            compareValues(a.order ?: 0, b.order ?: 0)
    }
    class ProfileBannerOrderComparator : Comparator<VoucherBanner> {
        override fun compare(a: VoucherBanner, b: VoucherBanner): Int =
            compareValues(a.order ?: 0, b.order ?: 0)
    }

    /**
     * Strings are read from App.getInstance() each time, so they follow the app's current
     * resources.
     */
    private fun createDefaultBanner(): VoucherBanner {
        val banner = VoucherBanner(
            App.getInstance().getString(R.string.default_banner_title),
            App.getInstance().getString(R.string.default_banner_title),
            App.getInstance().getString(R.string.default_banner_sub),
            App.getInstance().getString(R.string.default_banner_sub),
            App.getInstance().getString(R.string.default_banner_button),
            App.getInstance().getString(R.string.default_banner_button),
            "garrefen://shopping",
            0,
            true,
            null,
            null,
            "BANNER",
            "#FFF2E8"
        )
        banner.backgroundRes = R.color.default_banner_bg_color
        banner.iconRes = R.drawable.ic_banner_default
        return banner
    }

    /**
     * The flag is true when the order is null or its status is outside the four active ride
     * statuses. Example: "PAYING" gives false and null gives true.
     */
    fun updateRideFlag(order: Order?) {
        val statusAllowed = listOf(
            "ASSIGNING",
            "ACCEPTED",
            "IN PROCESS",
            "PAYING"
        )
        val noActive = !statusAllowed.contains(order?.status)
        // Skips setting an equal value so observers are not notified again; the first call always
        // sets because the value starts null.
        if (noActive == noActiveRide.value) return
        noActiveRide.value = noActive
    }

    /**
     * Compares b before a, so sorting puts the newest orderTime first.
     */
    class OrderTimeComparator : Comparator<Order> {
        override fun compare(a: Order, b: Order): Int =
            compareValues(b.orderTime, a.orderTime)
    }

    /**
     * Does nothing without a session id.
     */
    fun loadAppRating() {
        val token = UserBaseApp.getInstance().sessionId
        if (token.isNullOrEmpty()) return

        observeUntilCleared("appRating", userRepository.getAppRating(), Observer { result ->
            if (result.status == livedata.repository.Status.SUCCESS) {
                // A missing or non-numeric version becomes 0.
                val serverVersion = result.data?.version?.toIntOrNull() ?: 0
                val currentVersion = UserBaseApp.getInstance().appVersion
                // The rating is only kept once expiredAt has passed and the rated version is older than the app
                val isHidden = result.data?.let {
                    // expiredAt is treated as seconds, hence the division of the millisecond
                    // clock; a null expiredAt counts as 0.0 and so as already passed. Example:
                    // version "41", app version 42, expiredAt in the past gives isHidden false and
                    // the rating is shown.
                    !((it.expiredAt ?: 0.0) < now() / 1000) || serverVersion >= currentVersion
                } ?: false

                // When data is null isHidden is false, so appRating is set to that null data.
                appRating.value = if (isHidden) null else result.data
            } else if (result.status == livedata.repository.Status.ERROR &&
                result.message is AuthException) {
                // Only an auth error clears the rating; other errors and LOADING keep the last
                // value.
                appRating.value = null
            }
        })
    }

    fun fetchScreenConfig(lat: Double?, lng: Double?): LiveData<Resource<ScreenConfig>> =
        userRepository.getScreenConfig(lat, lng)

    /**
     * Reads cached active orders on the IO dispatcher and reports the newest ride through
     * updateRideFlag.
     */
    fun loadCachedInProcessOrder() {
        viewModelScope.launch(Dispatchers.IO) {
            cacheManager.runInTransaction {
                val statusList = listOf(
                    "ASSIGNING",
                    "ACCEPTED",
                    "IN PROCESS",
                    "PAYING"
                )
                val cachedOrders = cacheManager.couponCache.getByStatuses(statusList, 10, 0)
                    ?.sortedWith(OrderTimeComparator())
                // A null result leaves the flag unchanged, while a list with no ride passes null
                // and sets noActiveRide to true.
                if (cachedOrders != null) {
                    val activeRide = cachedOrders.firstOrNull { it.isRide }
                    // LiveData values may be set only on the main thread, so the update is posted
                    // back to Main from the IO coroutine.
                    viewModelScope.launch(Dispatchers.Main) { updateRideFlag(activeRide) }
                }
            }
        }
    }

    /**
     * Same newest-first rule as OrderTimeComparator.
     */
    class RecentOrderComparator : Comparator<Order> {
        override fun compare(first: Order, second: Order): Int =
            compareValues(second.orderTime, first.orderTime)
    }

    /**
     * Wall-clock milliseconds, used by the rating expiry check.
     */
    fun now(): Long = System.currentTimeMillis()

    /**
     * This status list is wider than the one in updateRideFlag, so a CONFIRMING or IDLE ride is
     * picked here but still sets noActiveRide to true.
     */
    fun loadActiveOrders() {
        val statusList = "ASSIGNING,IN PROCESS,PAYING,CONFIRMING,ACCEPTED,IDLE"
        orderRepository.getOnGoingOrder(statusList, object : RequestCallback<ListOfOrders>() {
            override fun onRequest() {}
            override fun onSuccess(orders: ListOfOrders) {
                // A null order list returns without touching the ride flag or inProcessOrder.
                val orderList = orders.orders ?: return
                val sorted = orderList.sortedWith(RecentOrderComparator())
                val activeRide = sorted.firstOrNull { it.isRide }
                updateRideFlag(activeRide)
                // Keeps orders whose isShownInHome() is false, and the newest of them becomes
                // inProcessOrder, or null when none remain.
                val shownInHomeList = sorted.filter { !it.isShownInHome() }
                inProcessOrder.value = shownInHomeList.firstOrNull()
            }
        }, 20)
    }

    /**
     * Does nothing without a session id.
     */
    fun loadNearbyPlaces(lat: Double?, lng: Double?) {
        val token = UserBaseApp.getInstance().sessionId
        if (token.isNullOrEmpty()) return
        userRepository.getSuggestedPlace(lat, lng, object : RequestCallback<SuggestionPlace>() {
            override fun onRequest() {}
            override fun onSuccess(result: SuggestionPlace) {
                result?.let {
                    val hasHistory = !it.historicalPlaces.isNullOrEmpty()
                    // Historical places win whenever that list is non-empty; otherwise trending
                    // places are used.
                    val sourceList = when {
                        hasHistory -> it.historicalPlaces
                        else -> it.trendingPlaces
                    } ?: return
                    val mappedPlaces = sourceList.map { place -> place.toRouteStop() }
                    nearbyPlaces.value = SuggestionPlacesUiState(
                        useHistory = hasHistory,
                        routeStops = mappedPlaces
                    )
                }
            }
            // Any error posts an empty state with useHistory false, so the view gets a definite
            // state.
            override fun onError(e: Throwable): Boolean {
                nearbyPlaces.value = SuggestionPlacesUiState(useHistory = false, routeStops = emptyList())
                return true
            }
        })
    }

    /**
     * Only SUCCESS updates auraWallet, which then rebuilds bannerMediator; errors keep the last
     * wallet.
     */
    fun loadAuraWallet() {
        val token = UserBaseApp.getInstance().sessionId
        if (token.isNullOrEmpty()) return
        observeUntilCleared("auraWallet", userRepository.getAuraWallet(), Observer { result ->
            if (result.status == livedata.repository.Status.SUCCESS) {
                auraWallet.value = result.data
            }
        })
    }

    /**
     * Returns early without a session, when the remote flag is off, or while a load is already
     * marked in progress.
     */
    fun loadChallenges() {
        val token = UserBaseApp.getInstance().sessionId
        if (token.isNullOrEmpty()) return
        if (!RemoteConfigHelper.isUserChallengesEnabled()) return
        if (challengeState.value?.isLoading == true) return
        observeUntilCleared("challenges", userRepository.getUserChallenge(), Observer { result ->
            val challenge = result.data
            if (result.status == livedata.repository.Status.SUCCESS && challenge != null) {
                challengeState.value = UserChallengeUiState(isLoading = false, userChallenge = challenge)
            } else {
                // LOADING gives isLoading true; an error, or SUCCESS with no data, gives isLoading
                // false with no challenge.
                challengeState.value = UserChallengeUiState(isLoading = result.status == livedata.repository.Status.LOADING)
            }
        })
    }

    /**
     * One removal lambda per key; each undoes the observeForever call made for that key.
     */
    private val foreverRemovals = HashMap<String, () -> Unit>()

    /**
     * Removing the earlier observer first means repeated loads under one key never leave two
     * observers on a source.
     */
    private fun <T> observeUntilCleared(key: String, source: LiveData<T>, observer: Observer<T>) {
        foreverRemovals.remove(key)?.invoke()
        source.observeForever(observer)
        foreverRemovals[key] = { source.removeObserver(observer) }
    }

    /**
     * observeForever is not bound to a lifecycle, so every remaining observer is removed here
     * before the ViewModel goes away.
     */
    override fun onCleared() {
        foreverRemovals.values.forEach { it.invoke() }
        foreverRemovals.clear()
        super.onCleared()
    }
}
