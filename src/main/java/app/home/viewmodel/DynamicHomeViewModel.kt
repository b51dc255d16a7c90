/*
 * Drives a home screen: it loads user, service, configuration, promotion, reward, challenge and
 * subscription data into StateFlows that the UI observes, and sends one-off navigation and order
 * events through a SharedFlow. Location is the main input: refreshServiceProviders fetches
 * providers for a point and, on success, starts the screen config, home config and promo loads for
 * that same point. A lazily created NewOrderInfo holds the draft route, with the pickup at index 0
 * and the drop-off at index 1. Failed loads queue a lambda that repeats the call, and retryAll
 * replays and drains that queue.
 */
package app.home.viewmodel

import app.analytics.AnalyticsManager
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import usercore.announcement.AnnouncementTimestampStore
import usercore.announcement.CountUnreadAnnouncementUseCase
import app.task.RequestCallback
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.SuggestionPlace
import com.garrefen.library.model.User
import com.garrefen.user.App
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.HomepageEventSection
import com.garrefen.usercore.model.Promo
import com.garrefen.usercore.model.Reward
import com.garrefen.usercore.model.VoucherBanner
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.exception.ApiException
import app.repository.OrderFacade
import app.repository.UserRepository
import app.api.model.UpdateCategoryBody
import livedata.repository.Status
import app.ui.state.ChallengeUiState
import app.ui.state.GroupServiceUiState
import app.ui.state.HomeConfigUiState
import app.ui.state.PromotionListUiState
import app.ui.state.QuickAddressViewState
import app.ui.state.RewardListUiState
import app.ui.state.SubscriptionUiState
import app.ui.state.UiEvent
import app.ui.state.Visibility
import flow.fold
import subscriptions.GetValidSubscriptions
import app.api.UrlBuilder
import app.domain.GetPackageSizeDefinitions
import app.domain.ServiceProviderListUseCase
import app.domain.TrendingItemDescriptionsUseCase
import app.domain.UpdateCategoryUseCase
import app.util.Debouncer

/**
 * Gets its repositories and use cases by injection. LiveData results are consumed with
 * observeForever, flow results are collected in viewModelScope, and callback results arrive
 * through RequestCallback objects.
 */
class DynamicHomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val dataRepository: OrderFacade,
    private val getServiceProviderListUseCase: ServiceProviderListUseCase,
    private val updateUserTypeUseCase: UpdateCategoryUseCase,
    private val getPackageSizeDefinitions: GetPackageSizeDefinitions,
    private val getTrendingItemDescriptionsUseCase: TrendingItemDescriptionsUseCase,
    private val countUnreadAnnouncementUseCase: CountUnreadAnnouncementUseCase,
    private val saveLastReadAnnouncementUseCase: AnnouncementTimestampStore,
    private val getValidSubscriptions: GetValidSubscriptions
) : ViewModel() {

    /**
     * Enabled banner entries from the screen config's bannerProfileMenu, sorted by row then
     * column; fetchScreenConfig replaces the list on every successful load.
     */
    private val _voucherBanners = MutableStateFlow<List<VoucherBanner>>(emptyList())
    val voucherBannersFlow = _voucherBanners.asStateFlow()
    private val _routeStopState = MutableStateFlow(QuickAddressViewState())
    val routeStopState = _routeStopState.asStateFlow()
    private val _pointsState = MutableStateFlow(0)
    val pointsState = _pointsState.asStateFlow()
    /**
     * Most UI states start with loading = true, so the screen shows progress until the first
     * response sets it to false, on success or on error.
     */
    private val _servicesState = MutableStateFlow(GroupServiceUiState(loading = true))
    val servicesState = _servicesState.asStateFlow()
    private val _homeConfigState = MutableStateFlow(HomeConfigUiState(loading = true))
    val homeConfigState = _homeConfigState.asStateFlow()
    private val _challengeState = MutableStateFlow(ChallengeUiState(loading = true))
    val challengeState = _challengeState.asStateFlow()
    private val _subscriptionState = MutableStateFlow(
        SubscriptionUiState(loading = true)
    )
    val subscriptionState = _subscriptionState.asStateFlow()
    private val _promoState = MutableStateFlow(
        PromotionListUiState(loading = true)
    )
    val promoState = _promoState.asStateFlow()
    private val _rewardState = MutableStateFlow(
        RewardListUiState(loading = true)
    )
    val rewardState = _rewardState.asStateFlow()
    private val _user = MutableStateFlow<User?>(null)
    val user = _user.asStateFlow()
    /**
     * Written only by setServiceAvailable. Provider results go out as ServiceAvailability events
     * instead.
     */
    private val _isServiceAvailable = MutableStateFlow(true)
    val isServiceAvailable = _isServiceAvailable.asStateFlow()
    /**
     * A default MutableSharedFlow has no replay and no buffer, so an event emitted while nothing
     * collects is dropped rather than delivered later.
     */
    private val _actionFlow = MutableSharedFlow<UiEvent>()
    val actionFlow = _actionFlow.asSharedFlow()

    /**
     * Built with 600; trackRewardSwipe sends its analytics call through this guard so that rapid
     * swipes do not each log an event.
     */
    private val eventGuard = Debouncer(600L)
    /**
     * Lowercased section names without the "section_" prefix, gathered by prefetchVoucherBanners
     * and attached to every reward analytics event.
     */
    var sectionsShown: List<String> = emptyList()
        private set

    /**
     * The shared mutable draft order. Pickup updates, remarks, promo code and provider results all
     * write into this one instance, and notifyOrderInfoChange publishes it.
     */
    val newOrderInfo by lazy {
        NewOrderInfo()
    }

    /**
     * Starts the package-size and trending-item loads as soon as the view model is constructed.
     */
    init {
        prefetchPackageSizes()
    }

    private val _bottomNavState = MutableStateFlow<Visibility>(Visibility.Visible)
    val bottomNavState = _bottomNavState.asStateFlow()

    /**
     * Each failed load appends a lambda that repeats that load with its original arguments;
     * retryAll runs and removes them.
     */
    private val retryQueue = mutableListOf<() -> Unit>()

    /**
     * Handed to the UI as a retry action; it drains every queued failure at once, not only the one
     * on screen.
     */
    val onRetry: () -> Unit = {
        viewModelScope.launch { retryAll() }
    }
    val onPromoCodeClick: (String) -> Unit = { promoCode ->
        viewModelScope.launch { _actionFlow.emit(UiEvent.OpenDetailById(promoCode)) }
    }
    val onOrderClick: (Order) -> Unit = { order ->
        viewModelScope.launch { _actionFlow.emit(UiEvent.OrderLoaded(order)) }
    }
    val onBannerClick: (String, String) -> Unit = { title, url ->
        viewModelScope.launch { _actionFlow.emit(UiEvent.OpenWebPage(title, url)) }
    }
    /**
     * Sections open as a web page with an empty title, using the section value as the page
     * address.
     */
    val onSectionClick: (String) -> Unit = { section ->
        viewModelScope.launch { _actionFlow.emit(UiEvent.OpenWebPage("", section)) }
    }
    val onChallengeClick: (String) -> Unit = { id ->
        viewModelScope.launch { _actionFlow.emit(UiEvent.OpenItemById(id)) }
    }
    val onPromoClick: (Promo) -> Unit = { promo ->
        viewModelScope.launch { _actionFlow.emit(UiEvent.PromoSelected(promo)) }
    }

    /**
     * Resolves a point to an address and makes it the pickup stop together with the given
     * recipient's name and mobile. The false argument is passed through to resolveLocation as is.
     * On error the same lookup is queued for retryAll.
     */
    private fun reverseGeocode(location: GeoLocation, stopRecipient: RecipientInfo?) {
        dataRepository.resolveLocation(location, false, object : RequestCallback<GeoAddress>() {
            override fun onRequest() {
            }

            override fun onSuccess(address: GeoAddress) {
                updatePickupStop(
                    address?.shortestAddress,
                    address?.formattedAddress,
                    address?.properties?.source,
                    address?.geoLocation,
                    stopRecipient?.name,
                    stopRecipient?.mobile
                )
            }

            override fun onError(error: Throwable): Boolean {
                retryQueue.add { reverseGeocode(location, stopRecipient) }
                return true
            }
        })

    }

    /**
     * A null service list counts as having no ride. When a ride is offered, ride mode is enabled
     * and suggestions are loaded for the location. Otherwise ride mode is disabled and the tab
     * selection is reset to 0.
     */
    private fun handleServiceProviders(
        services: List<ServiceProvider>?, location: GeoLocation?
    ) {
        val ALLOW_RIDE = services?.any { it.isRide } ?: false
        setRideAvailable(ALLOW_RIDE)
        if (ALLOW_RIDE) {
            fetchSuggestionPlaces(location)
        } else {
            setSelectedIndex(0)
        }
    }

    /**
     * A null location ends the call with no request and no state change. On error the existing
     * data is kept and only the loading flag is cleared.
     */
    fun fetchHomeConfig(location: GeoLocation?) {
        if (location == null) {
            return
        }

        val liveData =
            userRepository.getHomepageConfig(location.latitude, location.longitude)

        liveData.observeForever {
            when (it.status) {
                Status.LOADING -> _homeConfigState.update { current ->
                    current.copy(
                        loading = true
                    )
                }

                Status.SUCCESS -> {
                    _homeConfigState.update { current ->
                        current.copy(
                            loading = false, data = it.data ?: emptyList()
                        )
                    }
                }

                Status.ERROR -> {
                    retryQueue.add { fetchHomeConfig(location) }
                    _homeConfigState.update { current -> current.copy(loading = false) }
                }

                else -> {}
            }
        }
    }

    // Runs every queued retry and empties the queue
    fun retryAll() {
        retryQueue.removeAll {
            it()
            true
        }
    }

    /**
     * The location is passed on even when null, with "home_delivery" as the third argument;
     * LOADING emissions leave the state untouched.
     */
    fun fetchPromos(location: GeoLocation?) {

        val liveData = userRepository.getPromos(location, null, "home_delivery")

        liveData.observeForever {
            when (it.status) {
                Status.ERROR -> {
                    retryQueue.add { fetchPromos(location) }
                    _promoState.update { current -> current.copy(loading = false) }
                }
                Status.SUCCESS -> {
                    _promoState.update { current ->
                        current.copy(
                            loading = false, data = it.data ?: emptyList()
                        )
                    }
                }
                else -> {
                    // do nothing
                }
            }

        }
    }

    /**
     * Each item is turned into text, lowercased, kept only if it starts with "section_", and the
     * prefix is removed; the result is then merged with earlier names without duplicates. Example:
     * ["SECTION_Reward", "banner"] with sectionsShown ["promo"] gives ["reward", "promo"], because
     * union keeps the new names first and drops repeats.
     */
    fun prefetchVoucherBanners(value: List<Any>) {
        sectionsShown = value.map { it.toString().lowercase(Locale.ROOT) }
            .filter { it.startsWith("section_") }
            .map { it.removePrefix("section_") }
            .union(sectionsShown)
            .toList()
    }

    /**
     * Error and success are treated alike for the UI: both clear loading and take the nested data
     * list, or an empty list when it is missing. Errors also queue a retry.
     */
    fun fetchRewards() {
        userRepository.getRewards().observeForever {
            if (it.status == Status.ERROR) {
                retryQueue.add { fetchRewards() }
            }
            if (it.status == Status.ERROR || it.status == Status.SUCCESS) {
                _rewardState.update { current ->
                    current.copy(
                        loading = false, data = it.data?.data ?: emptyList()
                    )
                }
            }
        }
    }

    fun showBottomNav() {
        viewModelScope.launch {
            _bottomNavState.update { Visibility.Visible }
        }
    }

    /**
     * Feeds two states from one response: servicesState gets the enabled services and
     * voucherBanners gets the enabled banner entries. A null location skips the request.
     */
    fun fetchScreenConfig(location: GeoLocation?) {
        if (location == null) {
            return
        }
        val liveData =
            userRepository.getScreenConfig(location.latitude, location.longitude)

        liveData.observeForever {
            when (it.status) {
                Status.ERROR -> {
                    retryQueue.add { fetchScreenConfig(location) }
                    _servicesState.update { current -> current.copy(loading = false) }
                }

                Status.LOADING -> {
                    _servicesState.update { current -> current.copy(loading = true) }
                }

                Status.SUCCESS -> {

                    // A null row or column sorts as 0, and the sort runs before the filter.
                    // Example: (1,0), (0,2) and a disabled (0,1) sort to (0,1), (0,2), (1,0), and
                    // filtering leaves (0,2), (1,0). Only enable == true survives, so a null flag
                    // counts as disabled.
                    val enabledServices = it.data?.serviceList?.let { services ->
                        services.sortedWith(compareBy({ it.row ?: 0 }, { it.col ?: 0 }))
                            .filter { it.enable == true }
                    }
                    if (enabledServices != null) {
                        _servicesState.update { current ->
                            current.copy(loading = false, data = enabledServices)
                        }
                    } else {
                        _servicesState.update { current -> current.copy(loading = false, data = emptyList()) }
                    }


                    // Same sort and filter as the service list; a missing menu clears the banners
                    // instead of leaving stale ones.
                    val bannerVoucherList = it.data?.bannerProfileMenu?.let { banner ->
                        banner.sortedWith(compareBy({ it.row ?: 0 }, { it.col ?: 0 }))
                            .filter { it.enable == true }
                    }
                    if (bannerVoucherList != null) {
                        _voucherBanners.update { current -> bannerVoucherList }
                    } else {
                        _voucherBanners.update { current -> emptyList() }
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * The timestamp is in whole seconds, because the milliseconds are divided by 1000 (12_345 ms
     * becomes 12). Only the English title of the reward is sent.
     */
    fun trackRewardView(
        reward: Reward, rewardIndex: Int, rewardUrl: String
    ) {
        AnalyticsManager.logEventWithGroup(
            "reward", "view_click", bundleOf(
                "screen" to "homepage",
                "section" to "reward",
                "section_shown" to sectionsShown,
                "event_timestamp" to (System.currentTimeMillis() / 1000),
                "reward_title" to reward.title?.en,
                "reward_price" to reward.point,
                "web_link" to rewardUrl,
                "reward_index" to rewardIndex,
            )
        )
    }

    /**
     * Replaces the state with a fresh loading state, so any earlier subscription data is dropped
     * before the new request. collectLatest drops the handling of an older emission when a newer
     * one arrives, and a failure keeps the data from that reset state.
     */
    fun fetchSubscription() {
        _subscriptionState.update { current -> SubscriptionUiState(loading = true) }
        viewModelScope.launch {
            val flow = getValidSubscriptions.fetchValidSubscriptions()
            flow.collectLatest {
                it.fold(
                    onSuccess = {
                        _subscriptionState.update { current ->
                            current.copy(
                                loading = false, data = it
                            )
                        }
                    }, onFailure = {
                        _subscriptionState.update { current -> current.copy(loading = false) }
                    })
            }
        }
    }

    fun trackRewardSwipe() {
        eventGuard.debounce {
            AnalyticsManager.logEventWithGroup(
                "reward", "swipe_action", bundleOf(
                    "screen" to "homepage",
                    "section" to "reward",
                    "section_shown" to sectionsShown,
                    "event_timestamp" to (System.currentTimeMillis() / 1000),
                )
            )
        }
    }

    /**
     * Unlike the other loads, LOADING and ERROR both clear the challenge data, so a reload hides
     * the previous challenge until the new one arrives.
     */
    fun fetchChallenge() {
        val liveData = userRepository.getUserChallenge()

        liveData.observeForever {
            when (it.status) {
                Status.SUCCESS -> {
                    _challengeState.update { current -> current.copy(data = it.data, loading = false) }
                }

                Status.ERROR -> {
                    retryQueue.add { fetchChallenge() }
                    _challengeState.update { current -> current.copy(data = null, loading = false) }
                }

                Status.LOADING -> {
                    _challengeState.update { current -> current.copy(data = null, loading = true) }
                }

                else -> {}
            }
        }
    }

    fun setServiceAvailable(value: Boolean) {
        _isServiceAvailable.update { value }
    }

    /**
     * Only a SUCCESS with non-null data changes anything. The user is stored on the app instance
     * before it is published, so fetchPoints, which reads the app instance, sees the same user.
     * Errors queue a retry and stop there.
     */
    fun fetchUser() {
        val liveData = userRepository.getUserProfile()

        liveData.observeForever {
            if (it.status == Status.ERROR) {
                retryQueue.add { fetchUser() }
                return@observeForever
            }
            if (it.status != Status.SUCCESS) return@observeForever
            val user = it.data ?: return@observeForever
            UserBaseApp.getInstance().user = user
            _user.update { user }
        }
    }

    /**
     * Starts from a clone of the current first stop, or a new RouteStop when the route is empty,
     * so fields not listed here come from the old pickup. It then writes the stop back at index 0
     * or appends it, updates the UI state and publishes the order.
     */
    fun updatePickupStop(
        shortAddress: String?,
        address: String?,
        source: String?,
        location: GeoLocation?,
        userName: String?,
        mobile: String?,
    ) {
        val puPoint = (newOrderInfo.routeStops.firstOrNull()?.clone() ?: RouteStop()).apply {
            this.address = address
            setShortAddress(shortAddress)
            addressSource = source
            setLocation(location)
            name = userName
            this.mobile = mobile
        }

        if (newOrderInfo.routeStops.isNotEmpty()) {
            newOrderInfo.routeStops[0] = puPoint
        } else {
            newOrderInfo.routeStops.add(puPoint)
        }

        updateRouteStopState(puPoint)
        notifyOrderInfoChange()
    }

    fun updateRouteStopState(puPoint: RouteStop) {
        _routeStopState.update { current ->
            current.copy(
                pickUp = puPoint
            )
        }
    }

    /**
     * An index outside the route leaves every stop unchanged, but the order is still published.
     */
    fun setStopRemarks(remark: String?, index: Int) {
        val stops = newOrderInfo.routeStops
        var stop = stops.getOrNull(index)
        stop?.remarks = remark
        notifyOrderInfoChange()
    }

    fun updateServiceAvailability(isAvailable: Boolean) {
        viewModelScope.launch { _actionFlow.emit(UiEvent.ServiceAvailability(isAvailable)) }
    }

    fun setSelectedIndex(index: Int) {
        _routeStopState.update { current ->
            current.copy(selectedTab = index)
        }
    }

    /**
     * collect() runs the update flow to completion; its result is not used.
     */
    fun onUserTypeSelected(userType: String) {
        val body = UpdateCategoryBody()
        body.userType = userType
        viewModelScope.launch { updateUserTypeUseCase.updateCategory(body).collect() }
    }

    /**
     * Works on newOrderInfo.copy(), so the draft held here is not given the drop-off. Index 1 is
     * the drop-off slot. With [pickup] the result is [pickup, dropOff]; with [pickup, old, extra]
     * it becomes [pickup, dropOff, extra]; with an empty route the drop-off lands at index 0.
     */
    fun buildNewOrderInfo(dropOff: RouteStop, deliveryType: Array<String>): NewOrderInfo {
        val copy = newOrderInfo.copy()
        if (copy.routeStops.size > 1) {
            copy.routeStops[1] = dropOff
        } else {
            copy.routeStops.add(dropOff)
        }
        // Keeps only services whose deliveryType is in the array; a null deliveryType is compared
        // as "". When the draft has no service list, the result has none either.
        copy.services = (newOrderInfo.services?.filter { p -> deliveryType.contains(p.deliveryType ?: "") }
            ?.toMutableList())
        return copy
    }

    /**
     * Maps an enum constant name to its value. A name that matches no constant makes valueOf
     * throw, so the raw type comes back; null becomes "" and valueOf("") throws too, which gives
     * "".
     */
    fun mapSectionType(type: String?): String = try {
        HomepageEventSection.valueOf(type ?: "").value
    } catch (e: Exception) {
        type ?: ""
    }

    /**
     * Saving runs before the recount in the same coroutine, so the unread count is computed
     * against the new last-read time.
     */
    fun markNotificationClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            saveLastReadAnnouncementUseCase.save()
            countUnreadAnnouncement()
        }
    }

    fun notifyOrderInfoChange() {
        viewModelScope.launch { _actionFlow.emit(UiEvent.OrderInfoLoaded(newOrderInfo)) }
    }

    fun onChangeDropOffAddress(
        dropOff: RouteStop?,
        deliveryType: Array<String>?
    ): kotlinx.coroutines.Job {
        return viewModelScope.launch {
            _actionFlow.emit(UiEvent.RouteStopSelected(dropOff, deliveryType))
        }
    }

    fun onChangePickupAddress(): kotlinx.coroutines.Job {
        return viewModelScope.launch {
            _actionFlow.emit(UiEvent.ChangePickUpEvent)
        }
    }

    fun onExploreMoreClick() {
        viewModelScope.launch {
            _bottomNavState.update { Visibility.Gone }
        }
    }

    /**
     * Does nothing unless the app has a non-empty user phone. When it has one, the address becomes
     * the pickup and providers are reloaded for the address's location with the same recipient.
     */
    fun onAddressSelected(
        address: GeoAddress,
        recipientInfo: RecipientInfo?
    ) {
        val token = UserBaseApp.getInstance().getUserPhone()
        if (token.isNullOrEmpty().not()) {
            updatePickupStop(
                address.shortestAddress,
                address.formattedAddress,
                address.properties?.source,
                address.geoLocation,
                recipientInfo?.name,
                recipientInfo?.mobile
            )

            refreshServiceProviders(address.geoLocation, recipientInfo = recipientInfo)
        }
    }

    /**
     * Sends the current list of enabled services, as held in servicesState, not the voucher
     * banners.
     */
    fun onMoreAction() {
        viewModelScope.launch {
            _actionFlow.emit(UiEvent.VouchersLoaded(servicesState.value.data))
        }
    }

    /**
     * Offset 0 with scrolling toggles the bar, offset 0 without scrolling changes nothing, a
     * negative offset shows it and a positive one hides it. Example: -5 gives Visible and 12 gives
     * Gone. Only the toggle updates the state at once; the other cases update it in a launched
     * coroutine.
     */
    fun onScroll(scrollOffset: Int, isScrolling: Boolean) {
        when {
            scrollOffset == 0 -> {
                if (!isScrolling) {
                    return
                }
                _bottomNavState.update { current ->
                    when (current) {
                        Visibility.Gone -> Visibility.Visible
                        Visibility.Visible -> Visibility.Gone
                    }
                }
            }

            scrollOffset < 0 -> {

                viewModelScope.launch {
                    _bottomNavState.update { Visibility.Visible }
                }
            }

            else -> {
                viewModelScope.launch {
                    _bottomNavState.update { Visibility.Gone }
                }
            }
        }
    }

    fun openChallengePage(): kotlinx.coroutines.Job {
        return viewModelScope.launch {
            _actionFlow.emit(UiEvent.OpenAllChallengeEvent)
        }
    }

    fun openOrderPage(): kotlinx.coroutines.Job {
        return viewModelScope.launch {
            _actionFlow.emit(UiEvent.OpenOrderPageEvent)
        }
    }

    fun setPromoCode(promo: String) {
        newOrderInfo.promoCode = promo
    }

    fun openReferralPage(): kotlinx.coroutines.Job {
        return viewModelScope.launch {
            _actionFlow.emit(UiEvent.OpenAllReferralEvent)
        }
    }

    fun buildWebLink(link: String): String {

        var currentLat = _routeStopState.value.pickUp?.geoLocation
        var currentLng = currentLat

        return UrlBuilder(
            if (link.startsWith("http")) {
                link
            } else {
                "https://$link"
            }
        ).addQueryParam("token", App.getInstance().getUserPhone())
            .addQueryParam("city_id", App.getInstance().getCityId())
            .addQueryParam(
                "lat",
                (App.getInstance()
                    .getLastLocation()?.latitude?.toString() ?: currentLat?.latitude?.toString())
            )
            .addQueryParam(
                "lng",
                (App.getInstance()
                    .getLastLocation()?.longitude?.toString() ?: currentLng?.longitude?.toString())
            ).build()

    }

    fun openRideAction() {
        viewModelScope.launch {
            _actionFlow.emit(UiEvent.OpenRide)
        }
    }

    fun clearRoute() {
        newOrderInfo.clearRoute()
    }

    fun openRideQuickBooking(stop: RouteStop?) {
        viewModelScope.launch {
            _actionFlow.emit(UiEvent.StopPointSelected(stop))
        }
    }

    /**
     * Runs on the IO dispatcher and overwrites the count with the use case's result.
     */
    fun countUnreadAnnouncement() {
        viewModelScope.launch(Dispatchers.IO) {
            unreadCountState.update {
                countUnreadAnnouncementUseCase.count()
            }
        }
    }

    fun openService(banner: VoucherBanner) {
        viewModelScope.launch {
            _actionFlow.emit(UiEvent.VoucherSelected(banner))
        }
    }

    /**
     * Reads points from the user held on the app instance. A missing value or text that is not an
     * integer gives 0: "120" becomes 120, "12.5" becomes 0.
     */
    fun fetchPoints() {
        _pointsState.update {
            UserBaseApp.getInstance().user?.points?.toIntOrNull() ?: 0
        }
    }

    /**
     * An explicit location is used before the stop's location, and the call returns early when
     * neither exists. A given stop replaces the pickup at index 0, and its clone goes into the UI
     * state.
     */
    fun refreshServiceProviders(
        location: GeoLocation? = null,
        stop: RouteStop? = null,
        recipientInfo: RecipientInfo? = null
    ) {
        val latLng = location ?: stop?.geoLocation ?: return
        if (stop != null) {
            if (newOrderInfo.routeStops.isNotEmpty()) {
                newOrderInfo.routeStops[0] = stop
            } else {
                newOrderInfo.routeStops.add(stop)
            }
            updateRouteStopState(stop.clone())
        }

        // Requests the RIDE, SAMEDAY and INSTANT providers. A success starts the screen config,
        // home config and promo loads for the same point before the services are stored and ride
        // handling runs.
        getServiceProviderListUseCase.fetchProviders(
            latLng, listOf("RIDE", "SAMEDAY", "INSTANT"), viewModelScope
        ).asLiveData().observeForever {
            if (it.status == Status.LOADING) {
                updateServiceAvailability(true)
            } else if (it.status == Status.SUCCESS) {
                val services = it.data
                fetchScreenConfig(latLng)
                fetchHomeConfig(latLng)
                fetchPromos(latLng)
                newOrderInfo.services = services?.toMutableList()
                handleServiceProviders(services, latLng)
                updateServiceAvailability(services.orEmpty().isNotEmpty())
                notifyOrderInfoChange()
            } else if (it.status == Status.ERROR) {
                retryQueue.add { refreshServiceProviders(location, stop, recipientInfo) }
                newOrderInfo.services = (null)
                setRideAvailable(false)
                updateServiceAvailability(false)
                notifyOrderInfoChange()
                val exception = it.message
                if ((exception as? ApiException)?.code == "CITY_NOT_FOUND") {
                    location?.let { reverseGeocode(it, recipientInfo) }
                }
            }
        }
    }

    fun setRideAvailable(rideAvailable: Boolean) {
        _routeStopState.update { current ->
            current.copy(enableRide = rideAvailable)
        }
    }

    /**
     * Needs a non-empty user phone and a location; otherwise no request is made and the
     * suggestions stay as they are.
     */
    fun fetchSuggestionPlaces(location: GeoLocation?) {
        val token = UserBaseApp.getInstance().getUserPhone()
        if (token.isNullOrEmpty() || location == null) {
            return
        }
        userRepository.getSuggestedPlace(
            location.latitude,
            location.longitude,
            object : RequestCallback<SuggestionPlace>() {
                override fun onRequest() {
                }

                override fun onSuccess(data: SuggestionPlace) {
                    data?.let { suggestionPlace ->
                        // Ưu tiên hiển thị lịch sử, nếu không có thì hiển thị trending
                        val list = if (!suggestionPlace.historicalPlaces.isNullOrEmpty()) {
                            suggestionPlace.historicalPlaces
                        } else {
                            suggestionPlace.trendingPlaces
                        }

                        // When both place lists are null, the earlier suggestions are kept.
                        list?.let { places ->
                            // Ánh xạ danh sách các địa điểm thành danh sách RouteStop
                            val suggestedStops = places.map { it.toRouteStop() }
                            _routeStopState.update { current ->
                                current.copy(suggestionAddress = suggestedStops)
                            }
                        }
                    }
                }

                // Clears the suggestions so that stale places are not offered, and queues the same
                // request for retryAll.
                override fun onError(error: Throwable): Boolean {
                    retryQueue.add {
                        fetchSuggestionPlaces(location)
                    }
                    _routeStopState.update { current ->
                        current.copy(suggestionAddress = emptyList())
                    }
                    return true
                }
            })
    }

    private fun prefetchPackageSizes() {
        // Results are not stored in this view model
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest with an empty block still drives the flow to completion; every emitted
            // value is dropped here.
            val flow = getPackageSizeDefinitions()
            flow.collectLatest { }
        }
        viewModelScope.launch(Dispatchers.IO) {
            val flow =
                getTrendingItemDescriptionsUseCase.fetchTrendingItems(true)
            flow.collectLatest { }
        }
    }

    /**
     * Declared with lazy, so countUnreadAnnouncement can use it even though the property comes
     * last in the class; the flow starts at 0 until the first count completes.
     */
    private val unreadCountState by
    lazy {
        MutableStateFlow(0)
    }

    val unreadCountFlow: StateFlow<Int>
        get() = unreadCountState
}
