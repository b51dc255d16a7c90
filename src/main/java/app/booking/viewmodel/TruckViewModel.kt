/*
 * Holds the truck order being built: a NewOrderInfo draft kept in SavedStateHandle, the service
 * providers for the pickup location, fee estimates, billable weight and item description lists. A
 * location update loads providers. Their observer keeps truck services, groups them into express,
 * same-day and corporate, restores selections from a restored order, picks the selected service,
 * then fetches fees and a route quote. User edits pass through applyOrderInfo, which normalises
 * each stop, saves the draft and refetches fees. Each LiveData source is observed forever, and its
 * observer is detached before a replacement source is observed. One-shot actions go out on
 * actions.
 */
package app.booking.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.LocationRepository
import app.task.RequestCallback
import app.api.model.ServiceRequest
import app.util2.toArrayList
import app.domain.GetOrderBillableWeightUseCase
import app.domain.SearchItemDescriptionsUseCase
import app.domain.ServiceProviderListUseCase
import app.domain.TrendingItemDescriptionsUseCase
import flow.ApiState
import app.extensions.isNotNullOrEmpty
import app.extensions.orZero
import app.client.util.BatteryUtils
import app.client.util.RemoteConfigHelper
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.util.DisplayUtils
import app.util.Logger
import app.util.ToastHelper
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.InputObject
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.TimeBlock
import com.garrefen.library.model.User
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.order.OrderBillableWeightResponse
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.TruckServiceGroup
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.repository.Resource
import livedata.repository.Status
import javax.inject.Inject

/**
 * Hilt supplies the dependencies. savedStateHandle carries the draft and its services across
 * process recreation.
 */
@HiltViewModel
class TruckViewModel @Inject constructor(
    private val orderRepository: UserOrderRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val getServiceProviderListUseCase: ServiceProviderListUseCase,
    private val getTrendingItemDescriptionsUseCase: TrendingItemDescriptionsUseCase,
    private val searchTrendingItemDescriptionsUseCase: SearchItemDescriptionsUseCase,
    private val getOrderBillableWeightUseCase: GetOrderBillableWeightUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * True when saved state already held a draft under KEY_NEW_ORDER when the view model was
     * built. Checked only once.
     */
    private val isNewOrder = savedStateHandle.contains(KEY_NEW_ORDER)
    /**
     * Holds the battery level from setRegionFromContext and is passed as the last argument of
     * every fee estimate. It is 0 until that method is called with a context.
     */
    private var regionId: Int = 0
    private var currentLocation: GeoLocation? = null
    private var addressSource: String? = null
    /**
     * Id of the chosen service. The services observer reselects the service whose id contains it,
     * selectServiceById ignores repeats of it, and findServiceIndex uses it by default.
     */
    private var dalriLixId: String? = null
    var user: User? = null
    var draftOrderId: String? = null
    private var payments: List<Payment>? = null
    /**
     * Keyed by payment type. handleFeeState writes false under "success" when it applies a promo
     * from the fee answer.
     */
    val paymentEnabledMap = HashMap<String, Boolean>()
    var orderInfo: NewOrderInfo
    val orderInfoLiveData = MutableLiveData<NewOrderInfo>()
    /**
     * Receives the route-optimised copy of the draft once its fees arrive, or null when route
     * optimisation fails.
     */
    val orderInfoChanges = MutableLiveData<NewOrderInfo?>()
    val servicesState = MutableLiveData<List<ServiceProvider>>()
    val loadingState = MutableLiveData<Boolean>()
    private val billableWeightState: MutableStateFlow<OrderBillableWeightResponse?> =
        MutableStateFlow(null)
    /**
     * The optimised copy waiting for refreshRouteStops to accept it. Every fee refetch clears it.
     */
    var pendingOrderInfo: NewOrderInfo? = null
    private val trendingState: MutableStateFlow<List<ItemDescription>> = MutableStateFlow(emptyList())
    private val searchState: MutableStateFlow<List<ItemDescription>> = MutableStateFlow(emptyList())
    /**
     * With the default settings there is no replay or buffer: emit waits for current collectors,
     * and an event emitted while nothing collects is lost.
     */
    private val actionEvents = MutableSharedFlow<TruckEvent>()
    val hasNoServices = MutableLiveData<Boolean>()

    val billableWeightFlow: StateFlow<OrderBillableWeightResponse?> = billableWeightState.asStateFlow()
    val trendingItemDescriptions: Flow<List<ItemDescription>> = trendingState.asStateFlow()
    val searchResults: Flow<List<ItemDescription>> = searchState.asStateFlow()
    val actions: SharedFlow<TruckEvent> = actionEvents.asSharedFlow()

    var selectedIndex = -1
    var expressServices: List<ServiceProvider>? = null
        private set
    var sameDayServices: List<ServiceProvider>? = null
        private set
    var corporateServices: List<ServiceProvider>? = null
        private set
    var allowedServiceTypes: List<String>? = null
    var query: String? = null
    var feeError = false
        private set
    var pendingRefresh = false
    var order: Order? = null
    /**
     * Hash of the stop locations recorded by refreshRouteStops. It stays -1 until then, and
     * hasRouteChanged compares against it.
     */
    var routeHash = -1
    var selectedRequest: ServiceRequest? = null

    init {
        // Retrieve saved state with default values
        var info: NewOrderInfo? = savedStateHandle[KEY_NEW_ORDER]

        // Create a new order info object if it doesn't exist
        if (info == null) {
            val user = UserBaseApp.getInstance()

            // A fresh draft takes the user's referral code as its promo code, along with the
            // user's type.
            info = NewOrderInfo(
                promoCode = user.referralCode,
                userType = user.user?.userType
            ).apply { initRouteStops() }
        }

        this.orderInfo = info

        // Services are saved under their own key by saveOrderInfo. They are put back here and
        // override whatever list the restored draft carried.
        val services = savedStateHandle.get<List<ServiceProvider>>(KEY_NEW_ORDER_SERVICES)
        info.services = services?.toMutableList()

        // Rebuilds the three group lists and reselects the service, so the tab lists match the
        // restored draft before any network load.
        categorizeServices(orderInfo.currentService?.id, this.orderInfo)

        servicesState.value = this.orderInfo.services ?: emptyList()
        // allowedServiceTypes is still null at this point, so this first request uses the TRUCK
        // delivery type.
        fetchTrendingItems()
    }

    /**
     * Every successful load replaces the service list and redoes selection, fees and route quote.
     * An error empties the list and saves that state.
     */
    private val servicesObserver = Observer<Resource<List<ServiceProvider>>> { resource ->
        when (resource.status) {
            Status.LOADING -> {
                setLoading(true)
            }

            Status.SUCCESS -> {
                // The current service's requests are copied before the services are replaced, so
                // restoreRequestSelections can carry them onto the fresh list.
                val requests = ArrayList<ServiceRequest>()
                requests.addAll(orderInfo.currentService?.requests ?: emptyList())
                val currentServiceId = orderInfo.currentService?.id
                // Null data leaves services null, which later sets hasNoServices to true.
                val services = resource.data?.filter {
                    // Filter out non-truck
                    it.isTruck()
                }?.let(::ArrayList)
                orderInfo.services = services
                categorizeServices(currentServiceId, orderInfo)
                restoreRequestSelections(currentServiceId, requests, orderInfo)
                applyInsurance(orderInfo)
                restoreOrderState()

                // Local copies let the null checks below smart-cast.
                val dalriLixId = dalriLixId
                val orderServices = orderInfo.services
                // With no remembered service id, the restored order's service wins. Otherwise it
                // picks the first express service not in a ban hour right now (seconds are
                // passed), and falls back to index 0. Example: no order, and services [same-day,
                // express] gives 1.
                if (dalriLixId.isNullOrEmpty() || orderServices == null) {
                    val orderServiceIndex = orderServices?.indexOfFirst {
                        it.id == order?.serviceId
                    } ?: -1
                    val defaultServiceIndex = orderServices?.indexOfFirst {
                        it.groupNameEnUs?.contains(EXPRESS_GROUP_NAME, true) == true &&
                                !it.isInBanHour(System.currentTimeMillis() / 1000)
                    } ?: -1
                    orderInfo.selectedService = (
                        // Retrieve service by serviceId from the restored order first
                        if (!order?.serviceId.isNullOrEmpty() && orderServiceIndex > -1) {
                            orderServiceIndex
                        } else if (defaultServiceIndex > -1) {
                            defaultServiceIndex
                        } else {
                            0
                        }
                    )
                    // Remembers the pick, so later reloads go through the else branch and keep it.
                    this.dalriLixId = orderInfo.currentService?.id
                } else {
                    // Matches by substring. A remembered "T1" would also match "T10". When nothing
                    // matches, the choice made by categorizeServices stays.
                    val index = orderServices.indexOfFirst { it.id?.contains(dalriLixId) ?: false }
                    if (index != -1) orderInfo.selectedService = index
                }
                setLoading(false)
                hasNoServices.value = orderInfo.services.isNullOrEmpty()
                servicesState.value = orderInfo.services ?: emptyList()
                fetchFees()
                // A new service list makes any optimised route and draft id out of date.
                pendingOrderInfo = null
                draftOrderId = null
                fetchRouteQuote()
                Logger.debug("updateCityId", "Updated service!")
                // The city update runs after each successful provider load for the last known
                // location.
                currentLocation?.let { updateCityId(it) }
            }

            Status.ERROR -> {
                orderInfo.services = null
                orderInfo.selectedService = 0
                setLoading(false)
                hasNoServices.value = true
                saveOrderInfo()
            }

            else -> {}
        }

    }

    /**
     * The current fee source. fetchFees detaches feeObserver from it before it replaces the
     * source.
     */
    private var feeEstimate: LiveData<Resource<List<EstimateFeeDetail>>>? = null
    private val feeObserver = Observer<Resource<List<EstimateFeeDetail>>> { handleFeeState(it) }
    private var servicesSource: LiveData<Resource<List<ServiceProvider>>>? = null
    /**
     * Source and observer of the optimised-route estimate. estimateOrder swaps both on each call.
     */
    private var routeEstimate: LiveData<Resource<List<EstimateFeeDetail>>>? = null
    private var routeEstimateObserver: Observer<Resource<List<EstimateFeeDetail>>>? = null

    /**
     * Saves the draft and its services under separate keys and republishes the draft. Every path
     * that changes fees or services ends here.
     */
    private fun saveOrderInfo() {
        savedStateHandle[KEY_NEW_ORDER] = orderInfo
        savedStateHandle[KEY_NEW_ORDER_SERVICES] = orderInfo.services
        orderInfoLiveData.value = orderInfo
    }

    /**
     * Matches groupNameEnUs case-insensitively as a substring. A name such as "Express Plus" goes
     * to express, and a name matching several groups goes to the first one checked. Services that
     * match no group stay in orderInfo.services but are absent from all three lists. The selection
     * is the restored order's serviceId, else the given id, else the first express id, which is
     * null when there is none.
     */
    private fun categorizeServices(serviceId: String?, orderInfo: NewOrderInfo) {
        val expressServices = ArrayList<ServiceProvider>()
        val sameDayServices = ArrayList<ServiceProvider>()
        val corporateServices = ArrayList<ServiceProvider>()
        orderInfo.services?.forEach {
            if (it.groupNameEnUs?.contains(EXPRESS_GROUP_NAME, true) == true) {
                expressServices.add(it)
            } else if (it.groupNameEnUs?.contains(SAME_DAY_GROUP_NAME, true) == true) {
                sameDayServices.add(it)
            } else if (it.groupNameEnUs?.contains(CORPORATE_GROUP_NAME, true) == true) {
                corporateServices.add(it)
            }
        }
        this.expressServices = expressServices
        this.sameDayServices = sameDayServices
        this.corporateServices = corporateServices
        val selectedServiceId = when {
            order?.serviceId != null -> order?.serviceId
            serviceId == null -> expressServices.firstOrNull()?.id
            else -> serviceId
        }
        orderInfo.selectService(selectedServiceId)
    }

    /**
     * Does nothing until allowedServiceTypes is set. The old source is detached first, so answers
     * for a previous location stop reaching servicesObserver. observeForever keeps the load
     * running without a UI observer, and viewModelScope bounds its lifetime.
     */
    private fun loadServiceProviders(geoLocation: GeoLocation) {
        val serviceTypes = allowedServiceTypes ?: return
        servicesSource?.removeObserver(servicesObserver)
        servicesSource = getServiceProviderListUseCase.fetchProviders(
            geoLocation,
            serviceTypes,
            viewModelScope
        )
            .asLiveData()
            .apply { observeForever(servicesObserver) }
    }

    /**
     * Copies a loaded Order into the draft. It returns at once when no order is set.
     */
    fun restoreOrderState() {
        val order = order ?: return
        // Selected service before restored order
        orderInfo.updateSelectedService(order.serviceId, order.requests)
        // A path that is not an ArrayList is replaced by an empty route.
        orderInfo.routeStops = order.path as? ArrayList<RouteStop> ?: ArrayList()

        // Non-origin stops that arrive with an item value are marked as edited, so applyOrderInfo
        // keeps that value instead of deriving it from COD.
        orderInfo.routeStops.forEachIndexed { index, routeStop ->
            if (index != 0) {
                routeStop.isItemValueEdited = routeStop.itemValue != null
            }
        }

        // Set basic information from saved order
        orderInfo.remarks = (
            InputObject(order.remarks, order.photos as? ArrayList<String>)
        )

        order.paymentDetail?.let {
            orderInfo.payment = it
            // The payment is revalidated only when a payment list is already known.
            if (payments.orEmpty().isNotEmpty()) selectPayment()
        }

        // orderTime is in seconds. It is restored only when it lies in the future; otherwise the
        // draft's time is kept.
        if (order.orderTime - System.currentTimeMillis() / 1000 > 0) {
            orderInfo.time = order.orderTime.toLong()
        }

        orderInfo.promoCode = order.promotionCode
        orderInfo.suggestedPromo = orderInfo.promoCode.isNotNullOrEmpty()
        orderInfo.draftOrderId = draftOrderId
        // Package details that fail hasValidInputData are dropped.
        orderInfo.packageDetails = (order.packageDetail?.filter {
            it.hasValidInputData()
        }?.toArrayList())
        orderInfo.itemDescriptions = order.itemDescriptions
        // Item descriptions are cut back to codes in the trending list, when that list is loaded.
        filterItemDescriptions()
        fetchBillableWeight(order.serviceId)
    }

    /**
     * On success the user profile is reloaded without cache and without a callback.
     */
    private fun updateCityId(geoLocation: GeoLocation) {
        Logger.debug("updateCityId", "Checking new city...")
        userRepository.updateCityId(geoLocation, object : RequestCallback<Unit?>() {
            override fun onRequest() {}

            override fun onSuccess(data: Unit?) {
                Logger.debug("updateCityId", "Updated city. Reloading user profile...")
                userRepository.refreshUser(false, false, null)
            }
        })
    }

    /**
     * Runs only with 3 to 11 located stops. For example, 2 or 12 stops return at once. Stops
     * without a location are not counted.
     */
    private fun fetchRouteQuote() {
        if (orderInfo.routeStops.filter { routeStop -> routeStop.geoLocation != null }.size < 3 ||
            orderInfo.routeStops.filter { routeStop -> routeStop.geoLocation != null }.size >= 12) return
        locationRepository.optimizeRouteOrder(
            orderInfo,
            true,
            object : RequestCallback<NewOrderInfo?>() {
                override fun onRequest() {}

                override fun onSuccess(data: NewOrderInfo?) {
                    // A null optimised draft is ignored.
                    estimateOrder(data ?: return)
                }

                // On failure, observers of orderInfoChanges get null, so they can stop waiting.
                override fun onError(error: Throwable): Boolean {
                    pendingOrderInfo = null
                    orderInfoChanges.value = null
                    return super.onError(error)
                }
            }
        )
    }

    /**
     * Detaching the previous observer first drops answers for an older route. With enough path
     * information, the copy's fees are estimated and published on orderInfoChanges and left
     * pending, while this.orderInfo stays unchanged. Without it, the copy replaces the draft with
     * its fees cleared and is saved.
     */
    fun estimateOrder(orderInfo: NewOrderInfo) {
        routeEstimateObserver?.let { routeEstimate?.removeObserver(it) }
        if (orderInfo.enoughPathInfo()) {
            val observer = Observer<Resource<List<EstimateFeeDetail>>> { resource ->
                if (resource.status == Status.SUCCESS) {
                    orderInfo.fees = resource.data
                    pendingOrderInfo = orderInfo
                    orderInfoChanges.value = orderInfo
                }
            }
            routeEstimateObserver = observer
            routeEstimate = orderRepository.orderEstimateFees(orderInfo, false, batteryLevel = regionId)
                .apply { observeForever(observer) }
        } else {
            orderInfo.fees = null
            this.orderInfo = orderInfo
            saveOrderInfo()
        }
    }

    /**
     * Skips when there are no package details. An error publishes null weight. Each call launches
     * its own collector.
     */
    fun fetchBillableWeight(serviceId: String?) {
        if (orderInfo.packageDetails.isNullOrEmpty()) return

        viewModelScope.launch {
            getOrderBillableWeightUseCase
                .invoke(
                    serviceId.orEmpty(),
                    orderInfo.packageDetails.orEmpty()
                )
                .catch { updateBillableWeight(null) }
                .collect { updateBillableWeight(it) }
        }
    }

    /**
     * Only success states update trendingState. Loading and failures keep the previous list.
     */
    fun fetchTrendingItems() {
        viewModelScope.launch {
            getTrendingItemDescriptionsUseCase.fetchTrendingItems(
                deliveryType = allowedServiceTypes?.firstOrNull() ?: "TRUCK"
            )
                .collect { state -> if (state is ApiState.SuccessState) trendingState.value = state.data.orEmpty() }
        }
    }

    /**
     * Needs at least two stops. Otherwise fees are cleared and saved at once. Only the latest
     * fetch's answer is applied: an older route's answer may land after it.
     */
    fun fetchFees() {
        feeEstimate?.removeObserver(feeObserver)
        if (orderInfo.routeStops.size > 1) {
            feeEstimate = orderRepository.orderEstimateFees(
                orderInfo,
                true,
                true,
                regionId
            )
                .apply { observeForever(feeObserver) }
        } else {
            orderInfo.fees = null
            saveOrderInfo()
        }
    }

    /**
     * Accepts the pending optimised route. It takes those stops and swaps the current service's
     * loader requests for the pending copy's. Then it reapplies, which saves and refetches, and
     * records the new route hash. Without a pending route it only reapplies and rehashes.
     */
    fun refreshRouteStops() {
        if (!pendingOrderInfo?.routeStops.isNullOrEmpty()) {
            orderInfo.routeStops = pendingOrderInfo?.routeStops ?: ArrayList()
            orderInfo.currentService?.requests?.apply {
                removeIf { it.requiresLoaders() }
                addAll(pendingOrderInfo?.loadUnloadRequests ?: emptyList())
            }
        }
        applyOrderInfo()
        pendingOrderInfo = null
        // The hash comes from the string of the locations list. hasRouteChanged recomputes it the
        // same way.
        routeHash = orderInfo.routeStops.map { it.getLocation() }.toString().hashCode()
    }

    /**
     * Tab 0 is express, 1 same-day, any other value corporate. orderInfo.time is converted to
     * milliseconds for the ban check. Example: express [banned, open] gives 1. It returns 0 when
     * the group is null or every service is banned.
     */
    fun findFirstOpenService(currentSelectedTab: Int): Int {
        val availableServices = when (currentSelectedTab) {
            0 -> expressServices
            1 -> sameDayServices
            else -> corporateServices
        }?.indexOfFirst {
            !it.isInBanHour(
                orderInfo.time * 1000
            )
        }
        return if (availableServices == null || availableServices < 0) 0 else availableServices
    }

    /**
     * Exact, case-sensitive keys. It returns the first service of that group, or null for any
     * other key.
     */
    fun findServiceByGroup(group: String?): ServiceProvider? {
        return when (group) {
            "EXPRESS" -> expressServices?.firstOrNull()
            "SAME DAY" -> sameDayServices?.firstOrNull()
            "CORPORATE" -> corporateServices?.firstOrNull()
            else -> null
        }
    }

    /**
     * Returns the position of serviceId inside the tab's group, or 0 when it is absent.
     */
    fun findServiceIndex(currentSelectedTab: Int, serviceId: String? = dalriLixId): Int {
        val availableServices = when (currentSelectedTab) {
            0 -> expressServices
            1 -> sameDayServices
            else -> corporateServices
        }?.indexOfFirst {
            it.id == serviceId
        }
        return if (availableServices == null || availableServices < 0) 0 else availableServices
    }

    /**
     * Compares exactly, unlike the case-insensitive substring test in categorizeServices, so "Same
     * Day" gives false here. With no group name anywhere it returns true.
     */
    fun isSameDayGroup(groupNameEnUs: String? = null): Boolean {
        val currentGroupName = groupNameEnUs ?: orderInfo.currentService?.groupNameEnUs ?: return true
        return currentGroupName == SAME_DAY_GROUP_NAME
    }

    fun requestZaloPayCharge(amount: Long): LiveData<Resource<MessageResponse>> {
        return userRepository.requestCharge("zalopay", amount)
    }

    fun closeFareAlert(code: String, action: String): LiveData<Resource<MessageResponse>> {
        return userRepository.closeFareAlert(code, action)
    }

    /**
     * A null context leaves regionId unchanged.
     */
    fun setRegionFromContext(context: Context?) {
        context ?: return
        regionId = BatteryUtils.getBatteryLevel(context)
    }

    fun updateBillableWeight(billableWeightInfo: OrderBillableWeightResponse?) {
        billableWeightState.update { billableWeightInfo }
    }

    /**
     * An empty observer keeps the returned LiveData active. Its results are ignored.
     */
    fun deleteDraftOrder(id: String) {
        orderRepository.deleteDraftOrder(id)
            .observeForever {

            }
    }

    /**
     * Uses the first remote surge config for this delivery type that has a rate. Without one, any
     * surcharge above 1 counts. Example: rate 1.2 and surcharge 1.5 gives true, while surcharge
     * 1.2 gives false.
     */
    fun isSurgeApplied(feeDetail: EstimateFeeDetail?, deliveryType: String?): Boolean {
        feeDetail ?: return false
        val surgeConfig = RemoteConfigHelper.getSurgePriceConfigs()
            .firstOrNull { it.deliveryType == deliveryType && it.surgeRate != null }
            ?: return feeDetail.surcharge > 1
        return feeDetail.surcharge > surgeConfig.surgeRate ?: 0.0
    }

    /**
     * Refetches both the main fees and the optimised-route quote. Any accepted-but-unapplied
     * optimised route is dropped.
     */
    fun refreshFees() {
        fetchFees()
        pendingOrderInfo = null
        fetchRouteQuote()
    }

    /**
     * @param needEstimateFee if this change don't use fee in price, ignore
     */
    fun applyOrderInfo(
        orderInfo: NewOrderInfo = this.orderInfo,
        notifyOrderInfoChange: Boolean = true,
        needEstimateFee: Boolean = true
    ) {
        // Deselects requests and a payment method that no longer fit the draft. Any returned
        // message is shown as a toast placed 170 dp up.
        orderInfo.unSelectInvalidRequest()?.takeIf { it.isNotEmpty() }?.let {
            ToastHelper.showToast(UserBaseApp.getInstance(), it, DisplayUtils.dpToPx(UserBaseApp.getInstance(), 170f).toInt())
        }
        orderInfo.unSelectInvalidPaymentMethod()?.takeIf { it.isNotEmpty() }?.let {
            ToastHelper.showToast(UserBaseApp.getInstance(), it, DisplayUtils.dpToPx(UserBaseApp.getInstance(), 170f).toInt())
        }
        val hasPODSelected = orderInfo.currentService?.hasPODSelected() ?: false

        // Only non-origin stops with COD above 0 get a COD payment method. It is the default POD
        // method when the service has a POD request selected, and null otherwise.
        orderInfo.routeStops.forEachIndexed { index, routeStop ->
            if (index > 0 && routeStop.cod > 0) {
                val defaultPODPaymentMethod =
                    if (hasPODSelected) orderInfo.defaultPODPaymentMethod else null
                routeStop.codPaymentMethod = defaultPODPaymentMethod?.code
            } else {
                routeStop.codPaymentMethod = null
            }

            if (index == 0) {
                // Reset item value of origin address
                routeStop.itemValue = null
            } else {
                // A stop's item value follows its COD unless the user edited it. An edited value
                // that is null is refilled when COD is positive. Example: COD 500, unedited, gives
                // 500; COD 0, unedited, gives null.
                if (!routeStop.isItemValueEdited || (routeStop.itemValue == null && routeStop.cod > 0)) {
                    routeStop.itemValue = routeStop.cod.takeIf { it > 0 }
                }
            }
        }
        // When the caller passes false, nothing is saved or republished here. Fee results still
        // save later.
        if (notifyOrderInfoChange) {
            saveOrderInfo()
        }
        if (needEstimateFee) {
            fetchFees()

            // Fetch fees & fee details after application
            pendingOrderInfo = null
            fetchRouteQuote()
        }
    }

    private fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    fun highlightPackageInfoSection() {
        viewModelScope.launch {
            actionEvents.emit(TruckEvent.HighLightPackageSectionEvent)
        }
    }

    /**
     * A null or empty source keeps the previous one. Providers are always reloaded for the new
     * location.
     */
    fun updateLocation(geoLocation: GeoLocation, addressSource: String?) {
        addressSource?.let {
            if (it.isNotEmpty()) {
                this.addressSource = addressSource
            }
        }
        this.currentLocation = geoLocation
        loadServiceProviders(geoLocation)
    }

    /**
     * Stops without a location are ignored.
     */
    fun updateLocationFromStop(routeStop: RouteStop?) {
        if (routeStop == null || routeStop.getLocation() == null) return
        if (!routeStop.addressSource.isNullOrEmpty()) {
            addressSource = routeStop.addressSource
        }
        currentLocation = routeStop.getLocation() ?: return
        loadServiceProviders(routeStop.getLocation() ?: return)
    }

    /**
     * The saved address fills the origin stop. Providers reload only when that address has a
     * geolocation.
     */
    fun loadLastAddress() {
        val address = locationRepository.getSavedAddress() ?: return
        applyAddressToStop(address)
        val geoLocation = address.geoLocation ?: return
        updateLocation(geoLocation, address.properties?.source)
    }

    fun updateServiceRequest(request: ServiceRequest) {
        viewModelScope.launch {
            actionEvents.emit(TruckEvent.UpdateServiceRequestEvent(request))
        }
    }

    /**
     * Ignores empty ids and the already chosen id. Package details are cleared, fees are
     * refetched, and the draft is not saved here.
     */
    fun selectServiceById(serviceId: String?) {
        if (serviceId.isNullOrEmpty()) return
        if (serviceId == dalriLixId) return
        dalriLixId = serviceId
        orderInfo.selectService(dalriLixId)
        orderInfo.packageDetails = null
        applyOrderInfo(needEstimateFee = true, notifyOrderInfoChange = false)
    }

    /**
     * False when the service has no ban hours. Otherwise it checks whether the time falls in a ban
     * block.
     */
    fun isInBanHour(time: Long?) = orderInfo.currentService?.truckBan
        ?.banHours
        ?.takeIf {
            it.isNotEmpty()
        }
        ?.let {
            findBanHourBlock(time) != null
        } ?: false

    suspend fun emitServiceGroup(currentSelectedService: TruckServiceGroup?) {
        actionEvents.emit(
            TruckEvent.ChooseTruckServiceGroupEvent(
                currentSelectedService?.type.orEmpty()
            )
        )
    }

    /**
     * time is taken as epoch milliseconds; null or non-positive means now. The hour of day in the
     * device time zone becomes a fraction. Example: 14:30 gives 14.5, which falls in a block from
     * 14.0 to 15.0, both ends inclusive. A disabled ban returns null, and a missing bound counts
     * as 0.0.
     */
    private fun findBanHourBlock(time: Long?): TimeBlock? {
        val calendar = Calendar.getInstance()
        if (time != null && time > 0) {
            calendar.timeInMillis = time
        }
        val h = calendar[Calendar.HOUR_OF_DAY]
        val m = calendar[Calendar.MINUTE]
        val now = h + m / 60.0
        return orderInfo.currentService?.truckBan?.takeIf { it.enable }?.let {
            it.banHours?.firstOrNull { block -> (block.from ?: 0.0) <= now && now <= (block.to ?: 0.0) }
        }
    }

    /**
     * Asks the service which requests fit the current stops, the current fee's distance (0 when
     * unknown), total COD and POD allowance.
     */
    fun getValidRequests(): List<ServiceRequest> {
        val validRequests = orderInfo.currentService?.getValidRequest(
            orderInfo.routeStops,
            orderInfo.currentFee?.distance ?: 0.0,
            orderInfo.totalCOD,
            orderInfo.isAllowPOD()
        ) ?: emptyList<ServiceRequest>()

        val requests = ArrayList<ServiceRequest>().apply {
            addAll(validRequests)
        }
        // Keep a single load/unload request at the top, preferring the default one
        val loadUnloadRequests = requests.filter { it.requiresLoaders() }
        val loadUnloadRequest = loadUnloadRequests.firstOrNull { it.isDefault }
            ?: loadUnloadRequests.firstOrNull()
        if (loadUnloadRequest != null) {
            requests.removeIf { it.requiresLoaders() }
            requests.add(0, loadUnloadRequest)
        }
        return requests
    }

    /**
     * Deselects the first loader request and keeps only that one, moved to the front. Other loader
     * requests are removed. Then the first request still selected is deselected, and the draft is
     * reapplied.
     */
    fun resetLoadUnloadRequests() {
        orderInfo.currentService?.requests?.let { requests ->
            val loadUnloadRequest = requests.firstOrNull { it.requiresLoaders() }
            loadUnloadRequest?.selected = false
            requests.removeIf { it.requiresLoaders() }
            if (loadUnloadRequest != null) {
                requests.add(0, loadUnloadRequest)
            }
            requests.firstOrNull { it.selected }?.selected = false
        }
        applyOrderInfo()
    }

    /**
     * Requests on the moved stop follow it to toIndex. Requests on stops in between shift by one
     * along with their stops.
     */
    fun moveRouteStop(fromIndex: Int, toIndex: Int) {
        orderInfo.currentService?.requests?.let { requests ->
            requests.forEach { serviceRequest ->
                val pathIndex = serviceRequest.pathIndex
                if (pathIndex == fromIndex) {
                    serviceRequest.pathIndex = toIndex
                } else if (fromIndex < toIndex && pathIndex in fromIndex + 1..toIndex) {
                    serviceRequest.pathIndex = pathIndex - 1
                } else if (fromIndex > toIndex && pathIndex in toIndex until fromIndex) {
                    serviceRequest.pathIndex = pathIndex + 1
                }
            }
        }
        // Adjacent swaps move one stop. Example: from 1 to 3 turns [O, A, B, C] into [O, B, C, A],
        // matching the pathIndex shifts above.
        var from = fromIndex
        val to = toIndex
        if (from < to) {
            for (i in from until to) {
                Collections.swap(orderInfo.routeStops, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(orderInfo.routeStops, i, i - 1)
            }
        }
        // Whatever stop ends up first becomes the origin, so its drop-off fields are cleared. No
        // reapply happens here.
        orderInfo.routeStops.firstOrNull()?.let {
            it.aptNumber = null
            it.building = null
            it.itemDescription = null
            it.itemDescriptions = null
            it.cod = 0.0
            it.itemValue = null
            it.weight = null
        }
    }

    fun canAutoChargeZaloPay() = user?.allowAutoChargeZaloPay() ?: false

    fun isLinkedZaloPay() = user?.isLinkedZaloPay() ?: false

    fun isLinkedShopeePay() = user?.isLinkedShopeePay() ?: false

    fun setPaymentEnabled(type: String, enable: Boolean) {
        paymentEnabledMap[type] = enable
    }

    /**
     * Only the origin stop changes. Inside apply, addressSource refers to the stop's own field.
     */
    private fun applyAddressToStop(address: GeoAddress) {
        orderInfo.routeStops.firstOrNull()?.apply {
            this.address = address.formattedAddress
            setShortAddress(address.shortestAddress)
            addressSource = address.properties?.source
            setLocation(address.geoLocation)
        }
    }

    /**
     * Keeps the current method when it is in the list and enabled for the current service.
     * Otherwise it tries the same method if also enabled, then the default, then any enabled
     * method, and ends with null if none qualifies. The list is stored only when a new method is
     * chosen.
     */
    fun selectPayment(payments: List<Payment>? = this.payments) {
        if (payments.isNullOrEmpty()) return
        var isCurrentPaymentValid = false
        for (paymentMethod in payments) {
            if (paymentMethod.methodId == orderInfo.payment?.methodId) {
                isCurrentPaymentValid = paymentMethod.enableForService(orderInfo.currentService?.id)
            }
        }
        if (isCurrentPaymentValid) return
        val defaultPayment =
            payments.find { it.methodId == orderInfo.payment?.methodId && it.enableForService(orderInfo.currentService?.id) && it.enable == true }
                ?: payments.find { it.isDefault == true && it.enableForService(orderInfo.currentService?.id) && it.enable == true }
                ?: payments.find { it.enableForService(orderInfo.currentService?.id) && it.enable == true }
        this.payments = payments
        orderInfo.payment = defaultPayment
    }

    fun isNewOrderFlow() = isNewOrder

    fun showRequestInfo(serviceRequest: ServiceRequest) {
        viewModelScope.launch {
            actionEvents.emit(TruckEvent.ShowServiceRequestInfoEvent(serviceRequest))
        }
    }

    /**
     * Starts a blank draft that keeps the services and every stop but the first. Example: [O, A,
     * B] becomes [A, B]. All request selections are cleared. Nothing is saved or published.
     */
    fun resetOrder() {
        draftOrderId = null
        order = null
        val haveToKeep = orderInfo
        orderInfo = NewOrderInfo()
        orderInfo.services = haveToKeep.services
        val stops = ArrayList<RouteStop>().apply {
            addAll(haveToKeep.routeStops.drop(1))
        }
        orderInfo.routeStops = stops
        orderInfo.services?.forEach { service ->
            service.requests?.forEach { request -> request.selected = false }
        }
    }

    /**
     * Marks the promo suggestion as undecided-false only when neither a flag nor a code exists.
     * That enables the auto-promo step in handleFeeState.
     */
    fun initSuggestedPromo() {
        if (orderInfo.suggestedPromo == null && orderInfo.promoCode.isNullOrEmpty()) {
            orderInfo.suggestedPromo = false
        }
    }

    /**
     * Returns only when there are no services; picking the same index does nothing. Time resets
     * when the old or the new service has service hours. The draft is saved without refetching
     * fees.
     */
    fun selectService(service: ServiceProvider?) {
        val index = orderInfo.services?.indexOf(service) ?: return
        if (index != orderInfo.selectedService) {
            if (orderInfo.currentService?.serviceHour != null || orderInfo.services?.getOrNull(index)?.serviceHour != null) {
                orderInfo.time = 0
            }
            orderInfo.timeFrame = null
            orderInfo.selectedService = index
            orderInfo.clearDataIfNeed()
            fetchBillableWeight(service?.id)
            applyOrderInfo(needEstimateFee = false)
        }
    }

    /**
     * Does nothing when the item is already chosen. Otherwise toggling would clear it.
     */
    fun selectItemDescription(itemDescription: ItemDescription) {
        if (orderInfo.itemDescriptions?.firstOrNull() == itemDescription) return
        toggleItemDescription(itemDescription)
    }

    /**
     * Keeps at most one item. Toggling the chosen item empties the list, and any other item
     * replaces it.
     */
    fun toggleItemDescription(itemDescription: ItemDescription) {
        if (orderInfo.itemDescriptions?.firstOrNull() == itemDescription) {
            orderInfo.itemDescriptions = ArrayList()
        } else {
            orderInfo.itemDescriptions = arrayListOf(itemDescription)
        }
        applyOrderInfo(needEstimateFee = true)
    }

    /**
     * Skipped while the trending list is empty, so selections survive until it loads.
     */
    private fun filterItemDescriptions() {
        if (trendingState.value.isEmpty()) return
        orderInfo.itemDescriptions?.removeAll { code ->
            trendingState.value.none { tag ->
                tag.code == code.code
            }
        }
    }

    /**
     * Each call starts another collector. Unlike performSearchItemDescription, earlier searches
     * keep running.
     */
    fun searchItemDescriptions(query: String) {
        viewModelScope.launch {
            searchTrendingItemDescriptionsUseCase.searchItemDescriptions(query, allowedServiceTypes?.firstOrNull() ?: "TRUCK")
                .collect { items -> searchState.value = items }
        }
    }

    /**
     * The draft is saved when the fee answer arrives, through handleFeeState.
     */
    fun applyPromoCode(promoCode: String) {
        orderInfo.promoCode = promoCode
        fetchFees()
        fetchRouteQuote()
    }

    fun selectPaymentMethod(paymentMethod: Payment) {
        orderInfo.payment = paymentMethod
        fetchFees()
    }

    /**
     * Skips when there is no session. Cached and fresh users both update user and the draft's user
     * type.
     */
    fun refreshUser(acceptCache: Boolean = true) {
        val sessionID = UserBaseApp.getInstance().sessionId
        if (sessionID.isNullOrEmpty()) return
        userRepository.refreshUser(acceptCache, false, object : RequestCallback<User>() {
            override fun onRequest() {
            }

            override fun onCacheLoaded(cacheData: User) {
                super.onCacheLoaded(cacheData)
                if (cacheData != null) {
                    user = cacheData
                    orderInfo.userType = cacheData.userType
                }
            }

            override fun onSuccess(data: User) {
                if (data != null) {
                    user = data
                    orderInfo.userType = data.userType
                }
            }
        })
    }

    fun removeRouteStop(removedIndex: Int) {
        orderInfo.routeStops.removeAt(removedIndex)
        // Need deselect loading hagling & unloading ,when remove 1 stop
        val loadingUnloadingServiceRequests = orderInfo.loadUnloadRequests ?: emptyList()
        // Requests on later stops shift down by one. Requests on the removed stop are deselected
        // and detached with -1. Example: removing 1 turns pathIndex 2 into 1.
        loadingUnloadingServiceRequests.forEachIndexed { _, request ->
            when {
                request.pathIndex > removedIndex -> {
                    request.pathIndex = request.pathIndex - 1
                }

                request.pathIndex == removedIndex -> {
                    request.selected = false
                    request.pathIndex = -1
                }
            }
        }
        // Unless some default loader request has a positive price for its tier, the first selected
        // request of the current service is deselected.
        var haveForceStartPriceLH = false
        loadingUnloadingServiceRequests.filter { it.isDefault }
            .forEachIndexed { _, request ->
                val price = request.resolveTier(false)?.price?.coerceAtLeast(0.0).orZero()
                if (price > 0) {
                    haveForceStartPriceLH = true
                    return@forEachIndexed
                }
            }
        if (!haveForceStartPriceLH) {
            orderInfo.currentService?.requests?.find { it.selected }?.selected = false
        }
    }

    /**
     * Keeps requests that have isBocxepTier or need loaders.
     */
    fun filterServicesForGarrefen(services: List<ServiceRequest>): List<ServiceRequest> {
        return services.filter { it.isBocxepTier || it.requiresLoaders() }
    }

    fun isServiceAvailableForGarrefen(service: ServiceRequest): Boolean {
        return service.isBocxepTier
    }

    fun updateOrderInfo(info: NewOrderInfo) {
        orderInfo = info
        saveOrderInfo()
    }

    /**
     * Each successful answer replaces the draft with info and saves it. The observer is never
     * detached.
     */
    fun observeEstimateFee(info: NewOrderInfo, fees: LiveData<Resource<List<EstimateFeeDetail>>>) {
        fees.observeForever { resource ->
            if (resource.status == Status.SUCCESS) {
                info.fees = resource.data
                updateOrderInfo(info)
                orderInfoLiveData.value = orderInfo
            }
        }
    }

    /**
     * Same handling as the other overload, but for a flow the caller has already built.
     */
    fun fetchBillableWeight(billableWeight: Flow<OrderBillableWeightResponse>) {
        viewModelScope.launch {
            billableWeight
                .catch { updateBillableWeight(null) }
                .collect { updateBillableWeight(it) }
        }
    }

    fun fetchItemDescriptionsTrending(trending: Flow<ApiState<List<ItemDescription>?>>) {
        viewModelScope.launch {
            trending.collect { state ->
                when (state) {
                    is ApiState.FailedState -> Unit
                    is ApiState.SuccessState -> {
                        // Failed states leave both lists unchanged.
                        trendingState.emit(state.data ?: emptyList())
                        // Show the trending items only while nothing else is displayed
                        if (searchState.value.isEmpty()) {
                            searchState.emit(state.data ?: emptyList())
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Only the newest search is kept. Cancelling the old job stops late results for an earlier
     * query from overwriting the newer ones.
     */
    private var searchJob: Job? = null

    /**
     * An empty query shows the trending list instead of searching.
     */
    fun performSearchItemDescription(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (query.isEmpty()) {
                // An empty query shows the trending items again
                searchState.emit(trendingState.value)
            } else {
                searchTrendingItemDescriptionsUseCase.searchItemDescriptions(query, allowedServiceTypes?.firstOrNull() ?: "TRUCK").collect {
                    searchState.emit(it ?: emptyList())
                }
            }
        }
    }

    /**
     * Group names are matched as case-insensitive substrings in categorizeServices and exactly in
     * isSameDayGroup.
     */
    companion object {
        private const val KEY_NEW_ORDER_SERVICES = "newOrderInfo.services"
        private const val KEY_NEW_ORDER = "newOrderInfo"
        private const val EXPRESS_GROUP_NAME = "EXPRESS"
        private const val SAME_DAY_GROUP_NAME = "SAME DAY"
        private const val CORPORATE_GROUP_NAME = "CORPORATE"
    }

    /**
     * LOADING and the two outcomes drive loadingState. An error sets feeError, clears fees and
     * saves.
     */
    private fun handleFeeState(fees: Resource<List<EstimateFeeDetail>>) {
        when (fees.status) {
            Status.LOADING -> {
                setLoading(true)
            }

            Status.ERROR -> {
                setLoading(false)
                feeError = true
                orderInfo.fees = null
                saveOrderInfo()
            }

            Status.SUCCESS -> {
                setLoading(false)
                feeError = false
                orderInfo.fees = fees.data
                // Auto-applies the fee's promo only when the user has none and the suggestion flag
                // is explicitly false. Setting the flag to true stops this from repeating.
                if (orderInfo.promoCode.isNullOrEmpty()
                    && orderInfo.currentFee?.promoCode.orEmpty().isNotEmpty()
                    && orderInfo.suggestedPromo == false
                ) {
                    setPaymentEnabled("success", false)
                    orderInfo.promoCode = orderInfo.currentFee?.promoCode
                    orderInfo.suggestedPromo = true
                }
                saveOrderInfo()
            }

            else -> {}
        }
    }

    /**
     * Both ends are inclusive, and null is out of range.
     */
    private fun isInRange(value: Float?, min: Float, max: Float): Boolean {
        return value != null && value in min..max
    }

    /**
     * Every package must weigh 1 up to the vehicle's weight and measure 0.01 up to each vehicle
     * dimension. Example: a 500 kg vehicle and a 600 kg package gives false. With no vehicle info
     * or null package details it returns false; an empty list returns true.
     */
    fun vehicleFits(): Boolean =
        orderInfo.currentService?.vehicleInfo?.let { vehicleInfo ->
            orderInfo.packageDetails?.all {
                isInRange(it.weight, 1f, vehicleInfo.weight.toFloat())
                        && isInRange(it.length, 0.01f, vehicleInfo.length.toFloat())
                        && isInRange(it.width, 0.01f, vehicleInfo.width.toFloat())
                        && isInRange(it.height, 0.01f, vehicleInfo.height.toFloat())
            }
        } ?: false

    /**
     * The stop count minus the origin is passed as the number of drop-offs. Where insurance is
     * allowed, its preselection follows the app setting.
     */
    private fun applyInsurance(orderInfo: NewOrderInfo?) = orderInfo?.services?.forEach { service ->
        if (service.allowInsurance(orderInfo.routeStops.size - 1)) {
            service.insuranceRequest?.selected = UserBaseApp.getInstance().appSettings.autoSelectInsurance
        }
    }

    fun hasItemDescriptions(): Boolean = orderInfo.itemDescriptions?.size ?: 0 > 0

    /**
     * Acts only when the service is unchanged. A non-loader request is replaced by an old request
     * with the same optionCode only if that old one is default. At a loader slot, each old loader
     * request whose pathIndex equals the slot replaces it, and any other is inserted before it.
     * Example: new [L] and old [Y at pathIndex 2] gives [Y, L].
     */
    private fun restoreRequestSelections(oldServiceId: String?, oldRequests: List<ServiceRequest>?, orderInfo: NewOrderInfo) {
        if (oldRequests.isNullOrEmpty()) return
        if (oldServiceId != orderInfo.currentService?.id) return

        val groupedRequests = oldRequests.groupBy { it.requiresLoaders() }
        val requests = orderInfo.currentService?.requests ?: ArrayList()
        var index = 0
        while (index < requests.size) {
            val req = requests[index]
            if (req.requiresLoaders()) {
                groupedRequests[true]?.forEach { oldSelectedReq ->
                    if (oldSelectedReq.pathIndex == index) {
                        requests[index] = oldSelectedReq
                    } else {
                        requests.add(index, oldSelectedReq)
                        index++
                    }
                }
            } else {
                val oldSelectedReq = groupedRequests[false]?.firstOrNull {
                    it.optionCode == req.optionCode && it.isDefault
                }
                if (oldSelectedReq != null) {
                    requests[index] = oldSelectedReq
                }
            }
            index++
        }

        orderInfo.currentService?.requests = requests
    }

    /**
     * Clears selected stop indexes on the request, on each tier and on copies of each tier value.
     * Then it deselects the request and reapplies the draft.
     */
    fun resetRequestOptions(serviceRequest: ServiceRequest) {
        serviceRequest.selectedPathIndexes = emptySet()
        serviceRequest.tierList?.forEach { tier ->
            tier.selectedPathIndexes = emptySet()
            tier.values = (
                tier.values
                    ?.toMutableList()
                    ?.map { value ->
                        value.copy(
                            selectedPathIndexes = emptySet()
                        )
                    }
                    ?.toMutableList()
            )
        }
        serviceRequest.selected = false
        applyOrderInfo()
    }

    /**
     * With two or fewer stops it reports no change. Otherwise it compares against the hash saved
     * by refreshRouteStops.
     */
    fun hasRouteChanged(): Boolean {
        if (orderInfo.routeStops.size > 2) {
            val currentRouteHash =
                orderInfo.routeStops.map { routeStop -> routeStop.getLocation() }.toString()
            return currentRouteHash.hashCode() != routeHash
        }
        return false
    }

    /**
     * True when at least one package detail is valid.
     */
    fun hasValidPackageDetails(): Boolean =
        orderInfo.packageDetails?.count { it.hasValidInputData() }
            ?.takeIf { it > 0 } != null

    fun checkServiceAvailability() {
        viewModelScope.launch {
            actionEvents.emit(TruckEvent.CheckServiceAvailabilityEvent)
        }
    }

    /**
     * Detaches the services observer and the route-estimate observer.
     */
    override fun onCleared() {
        servicesSource?.removeObserver(servicesObserver)
        routeEstimateObserver?.let { routeEstimate?.removeObserver(it) }
        super.onCleared()
    }
}
