package app.booking.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.api.LocationRepository
import app.api.model.ServiceRequest
import app.client.util.BatteryUtils
import app.client.util.RemoteConfigHelper
import app.domain.GetPackageSizeDefinitions
import app.domain.OrderSuggestionUseCase
import app.domain.SearchItemDescriptionsUseCase
import app.exception.ApiException
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.state.UiState
import app.task.RequestCallback
import app.util.NumberFormatter
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.api.response.OrderSuggestionRes
import com.garrefen.library.api.response.PackageSizeDefinition
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.SavePlace
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.User
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.SameDayScheduleDTO
import com.garrefen.usercore.model.SameDayTimeFrame
import com.garrefen.usercore.model.VoucherBanner
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.MessageError
import errors.TextMessageError
import flow.ApiState
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.repository.Resource
import livedata.repository.Status

/**
 * Holds the delivery booking draft behind the order detail (estimate fee) screens: the order info
 * with its route, services and fees, the same-day schedule, package size and items, payments and
 * the order suggestion. Fees come from POST order/estimate through [UserOrderRepository].
 */
@HiltViewModel
class DeliveryViewModel @Inject constructor(
    private val orderRepository: UserOrderRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val orderSuggestionUseCase: OrderSuggestionUseCase,
    private val getPackageSizeDefinitions: GetPackageSizeDefinitions,
    private val searchItemDescriptionsUseCase: SearchItemDescriptionsUseCase,
) : ViewModel() {

    // region Order info

    // A shared flow, not a state flow: the order is mostly changed in place (fees, promo, payment) and set again,
    // which a state flow (equal values) would not pass on, so the screens kept the order as it first came.
    private val orderInfoFlow = MutableSharedFlow<NewOrderInfo>(1, 0, BufferOverflow.DROP_OLDEST)
        .apply { tryEmit(NewOrderInfo().apply { initRouteStops() }) }

    /** The working copy of the order; setting it publishes it to [newOrderInfoFlow]. */
    var newOrderInfo: NewOrderInfo
        get() = orderInfoFlow.replayCache.first()
        set(value) {
            orderInfoFlow.tryEmit(value)
            newOrderInfoState.value = UiState.Success(value)
        }

    val newOrderInfoFlow: SharedFlow<NewOrderInfo> = orderInfoFlow.asSharedFlow()

    /** The order as the fee screens read it: Loading while fees are estimated, then Success. */
    val newOrderInfoState = MutableStateFlow<UiState>(UiState.Idle)

    val orderInfo: NewOrderInfo get() = newOrderInfo

    /** The order as the service list reads it (its services are the corporate/bike services). */
    val corporateServices: NewOrderInfo
        @JvmName("corporateServicesInfo") get() = newOrderInfo

    fun corporateServices(): NewOrderInfo = newOrderInfo

    fun getCorporateServices(): NewOrderInfo = newOrderInfo

    fun getNewOrderInfoFlow(): Flow<NewOrderInfo> = newOrderInfoFlow

    fun updateNewOrderInfo(info: NewOrderInfo, recalculate: Boolean = true) {
        newOrderInfo = info
        if (recalculate) estimateFees(true, false)
    }

    private fun updateOrderInfo(info: NewOrderInfo) {
        newOrderInfo = info
    }

    /** Puts [request] in place of the current service's request of the same category, or adds it, and re-estimates. */
    fun updateRequest(request: ServiceRequest) {
        val requests = newOrderInfo.currentService?.requests ?: return
        val index = requests.indexOfFirst { it.category == request.category }
        if (index >= 0) requests[index] = request else requests.add(request)
        saveOrderState()
        estimateFees(false, isSameGroup = true)
    }

    fun applyPromoCode(promoCode: String) {
        newOrderInfo.promoCode = promoCode
        estimateFees(true)
    }

    fun selectPayment(payment: Payment) {
        newOrderInfo.payment = payment
        estimateFees(false)
    }

    fun selectPackageSize(definition: PackageSizeDefinition) {
        newOrderInfo.packageSizeDefinition = definition
        packageSize.value = definition.size
    }

    fun removeRouteStop(index: Int) {
        if (index !in newOrderInfo.routeStops.indices) return
        newOrderInfo.routeStops.removeAt(index)
        saveOrderState()
        estimateFees(true)
    }

    /** A shorter route for the same stops, offered to the user before the order is placed. */
    var pendingNewOrderInfo: NewOrderInfo? = null

    fun applyOptimizedRoute() {
        val optimized = pendingNewOrderInfo ?: return
        pendingNewOrderInfo = null
        newOrderInfo = optimized
    }

    /**
     * Checks the user's main balance against [amount]: success when it covers it, else an error
     * with the code NOT_ENOUGH_CREDIT.
     */
    fun checkBalance(amount: Long): LiveData<Resource<MessageResponse?>> =
        userRepository.fetchUserBalance().map { resource ->
            when (resource.status) {
                Status.SUCCESS ->
                    if ((resource.data?.mainAccount?.values?.sum() ?: 0.0) >= amount) Resource.success(null)
                    else Resource.error(ApiException("{\"code\":\"NOT_ENOUGH_CREDIT\"}"), null)
                Status.ERROR -> Resource.error(resource.message ?: ApiException(null), null)
                else -> Resource.loading(null)
            }
        }

    /** Drops the order being estimated and starts a fresh one. */

    fun clearOrder() {
        newOrderInfo = NewOrderInfo().apply { initRouteStops() }
    }

    private var orderCleared = false

    fun setOrderCleared(cleared: Boolean) {
        orderCleared = cleared
    }

    fun isOrderCleared(): Boolean = orderCleared

    /** Kept so a recreated screen finds the draft as it was left. */

    fun saveOrderState() {
        newOrderInfo = newOrderInfo
    }

    var truckTypes: List<String>? = null

    @JvmName("setTruckTypesOf")
    fun setTruckTypes(types: List<String>?) {
        truckTypes = types
    }

    @JvmName("getTruckTypesOf")
    fun getTruckTypes(): List<String>? = truckTypes

    /** The delivery types the vouchers and drafts are asked for. */
    fun deliveryTypes(): List<String>? =
        truckTypes ?: newOrderInfo.currentService?.deliveryType?.let { listOf(it) }

    var pendingOrder: Order? = null

    @JvmName("getPendingOrderOf")
    fun getPendingOrder(): Order? = pendingOrder

    var draftOrderId: String? = null

    @JvmName("getDraftOrderIdOf")
    fun getDraftOrderId(): String? = draftOrderId

    // endregion

    // region Fees

    private var regionId: Int = 0
    private var hasEstimated = false
    private val loading = MutableStateFlow(false)
    val loadingState: LiveData<Boolean> = MutableLiveData(false)
    private val serviceError = MutableLiveData<String?>()
    var isFeesError = false
        private set
    private var autoChargeEnabled = false
    private var optimizeServiceDenied = false
    var selectedServiceRequests: List<ServiceRequest>? = null
    private var selectedRouteIndex = 0
    private var lastRouteHash = -1

    /** True once fees were estimated for this draft, so screens do not re-apply their start data. */
    fun estimateLoadingFlow(): Boolean = hasEstimated

    /** True while no usable fee list is held (none yet, or the last estimate failed). */
    fun estimateLoadingState(): Boolean = isFeesError || newOrderInfo.fees.isNullOrEmpty()

    fun getEstimateViewModelLoading(): Flow<Boolean> = loading

    /** The estimate's loading as the fee screen's loading collector takes it: Loading(true) while fees are estimated. */
    val loadingStateFlow: Flow<UiState.Loading> = loading.map { UiState.Loading(it) }

    fun getServiceErrorLiveData(): LiveData<String?> = serviceError

    /**
     * Non-success results are ignored and leave the current fees unchanged. Fees are stored before
     * updateOrderInfo so the update sees them.
     */
    private fun onFeesEstimated(info: NewOrderInfo): (Resource<List<EstimateFeeDetail>>) -> Unit = { resource ->
        if (resource.status == Status.SUCCESS) {
            info.fees = resource.data
            updateOrderInfo(info)
            onFeesUpdated()
        }
    }

    private val ignoreResult: (Resource<Unit>) -> Unit = {}

    /**
     * Estimates the fees of every service for the current route (two or more stops); fewer stops
     * clear them. [isFullService] asks for all services, [isSameGroup] only those of the current
     * group.
     */
    fun estimateFees(showLoading: Boolean, isSameGroup: Boolean = false, isFullService: Boolean = true) {
        val info = newOrderInfo
        if (info.routeStops.size < 2) {
            info.fees = null
            updateOrderInfo(info)
            return
        }
        if (showLoading) setLoading(true)
        newOrderInfoState.value = UiState.Loading(true)
        val onFees = onFeesEstimated(info)
        orderRepository.orderEstimateFees(info, isFullService, isSameGroup, regionId)
            .observeForever(object : Observer<Resource<List<EstimateFeeDetail>>> {
                override fun onChanged(value: Resource<List<EstimateFeeDetail>>) {
                    when (value.status) {
                        Status.LOADING -> return
                        Status.SUCCESS -> {
                            isFeesError = false
                            hasEstimated = true
                            onFees(value)
                        }
                        else -> {
                            isFeesError = true
                            serviceError.value = value.message?.message
                            newOrderInfoState.value = UiState.Failure(Throwable(value.message))
                        }
                    }
                    setLoading(false)
                }
            })
    }

    private fun onFeesUpdated() {
        val fee = newOrderInfo.currentFee ?: return
        // The fee's suggested promo is adopted only when the user has none and none was applied.
        if (newOrderInfo.promoCode.isNullOrEmpty() && !fee.promoCode.isNullOrEmpty() && newOrderInfo.suggestedPromo == false) {
            newOrderInfo.promoCode = fee.promoCode
            newOrderInfo.suggestedPromo = true
        }
    }

    private fun setLoading(value: Boolean) {
        loading.value = value
        (loadingState as MutableLiveData).value = value
    }

    fun reloadOrder(showLoading: Boolean = true) {
        estimateFees(showLoading)
    }

    fun onServiceChanged() {
        newOrderInfo.clearDataIfNeed()
        estimateFees(false, isSameGroup = true)
    }

    /** Re-estimates every service of the route, not only the current group. */
    fun fullServiceSelected() {
        estimateFees(true, isSameGroup = false, isFullService = true)
    }

    /**
     * Uses the first config for this delivery type that has a rate. Without one, any surcharge
     * above 1 counts.
     */
    fun isFeeSurcharged(feeDetail: EstimateFeeDetail?, deliveryType: String?): Boolean {
        feeDetail ?: return false
        val surgeConfig = RemoteConfigHelper.getSurgePriceConfigs()
            .firstOrNull { it.deliveryType == deliveryType && it.surgeRate != null }
            ?: return feeDetail.surcharge > 1
        return feeDetail.surcharge > (surgeConfig.surgeRate ?: 0.0)
    }

    /**
     * The price shown for a fee: its total in the service's currency; a surcharged fee keeps the
     * same text (the screen marks it). No fee gives null.
     */
    fun formatFee(feeDetail: EstimateFeeDetail?, deliveryType: String?): String? {
        feeDetail ?: return null
        return NumberFormatter.formatCurrency(UserBaseApp.getInstance(), feeDetail.currency, feeDetail.totalFee)
    }

    fun setCityIdFromLocation(context: Context?) {
        context ?: return
        regionId = BatteryUtils.getBatteryLevel(context)
    }

    fun setAutoChargeEnabled(enabled: Boolean) {
        autoChargeEnabled = enabled
    }

    fun setOptimizeServiceDenied(denied: Boolean) {
        optimizeServiceDenied = denied
    }

    fun clearPromoSuggestion() {
        if (newOrderInfo.suggestedPromo == null && newOrderInfo.promoCode.isNullOrEmpty()) {
            newOrderInfo.suggestedPromo = false
        }
    }

    /** Set when the user books without the shorter route offered; each new estimate clears it. */
    private var corporateSelected = false

    fun setCorporateSelected(selected: Boolean) {
        corporateSelected = selected
    }

    fun isCorporateSelected(): Boolean =
        corporateSelected || newOrderInfo.currentService?.groupNameEnUs?.contains("CORPORATE", true) == true

    private var shopeePayLinked = false

    fun setShopeePayLinked(linked: Boolean) {
        shopeePayLinked = linked
    }


    /** Ready to order: enough stops and a fee without error for the current service. */
    fun isOrderReady(): Boolean =
        newOrderInfo.enoughPathInfo() && newOrderInfo.currentFee?.serviceEstimateError == false

    // endregion

    // region Services

    /** The services of the draft that are not trucks (the bike and van list of the fee screen). */
    fun getBikeServices(): Flow<List<ServiceProvider>> =
        newOrderInfoFlow.map { info -> info.services.orEmpty().filter { !it.isTruck() } }

    /** Selects [service] as the order's service; returns it, or null when the draft lacks it. */
    fun setDefaultService(service: ServiceProvider): ServiceProvider? {
        val index = newOrderInfo.services?.indexOfFirst { it.id == service.id } ?: -1
        if (index < 0) return null
        newOrderInfo.selectedService = index
        newOrderInfo.clearDataIfNeed()
        saveOrderState()
        return newOrderInfo.currentService
    }

    private var useDefaultPackageSize = false

    fun setJustUseDefaultPackageSize() {
        useDefaultPackageSize = true
    }

    var pendingRequest: ServiceRequest? = null

    var d2dRequest: ServiceRequest? = null

    @JvmName("setD2dRequestOf")
    fun setD2dRequest(request: ServiceRequest?) {
        d2dRequest = request
    }

    /** Deselects every delivery option of the current service. */
    fun clearDeliveryOption() {
        newOrderInfo.currentService?.requests?.filter { it.isDeliveryOption }?.forEach { it.selected = false }
        saveOrderState()
    }

    private val insuranceInfo = MutableSharedFlow<Pair<Int, ServiceRequest?>>(extraBufferCapacity = 1)

    /** Emits the stop index and request whenever an insurance request is changed on a stop. */
    fun getInsuranceInfoWithIndex(): Flow<Pair<Int, ServiceRequest?>> = insuranceInfo

    var warningVisibilityState: Boolean = false

    var loadingDriverSelectedState: MutableStateFlow<Boolean>? = null

    // endregion

    // region Route

    var editingStopIndex: Int = 0

    fun setSelectedRouteIndex(index: Int) {
        selectedRouteIndex = index
    }

    fun selectStop(position: Int) {
        editingStopIndex = position
    }

    fun getLastRouteHash(): Int = lastRouteHash

    /** The route as it stands becomes the baseline for change checks. */
    fun finishOptimizing() {
        lastRouteHash = newOrderInfo.routeStops.toString().hashCode()
    }

    fun clearRouteSelection() {
        selectedServiceRequests = null
        selectedRouteIndex = 0
    }

    /** Moves stop [from] to [to]; the first stop is the pick-up, so its drop-off data is cleared. */
    fun swapPath(from: Int, to: Int, refresh: Boolean) {
        val stops = newOrderInfo.routeStops
        if (from !in stops.indices || to !in stops.indices) return
        Collections.swap(stops, from, to)
        stops.firstOrNull()?.apply {
            itemDescription = null
            cod = 0.0
            itemValue = null
        }
        updateOrderInfo(newOrderInfo)
        if (refresh) estimateFees(true)
    }

    fun setPickupStop(stop: RouteStop) {
        if (newOrderInfo.routeStops.isEmpty()) newOrderInfo.routeStops.add(stop) else newOrderInfo.routeStops[0] = stop
        updateOrderInfo(newOrderInfo)
    }

    private var currentLocation: GeoLocation? = null

    /** The services of the stop's area are loaded; a stop without location changes nothing. */
    fun updateLocationFromStop(routeStop: RouteStop?) {
        val location = routeStop?.getLocation() ?: return
        currentLocation = location
        loadServices(location)
    }

    fun reloadLocation() {
        currentLocation?.let { loadServices(it) }
    }

    /** Fills the first stop from the last known address and loads its services. */
    fun loadCurrentAddress() {
        val address: GeoAddress = locationRepository.getSavedAddress() ?: return
        newOrderInfo.routeStops.firstOrNull()?.apply {
            this.address = address.formattedAddress
            setShortAddress(address.shortestAddress)
            addressSource = address.properties?.source
            setLocation(address.geoLocation)
        }
        address.geoLocation?.let { updateLocationFromStop(newOrderInfo.routeStops.firstOrNull()) }
    }

    private fun loadServices(location: GeoLocation) {
        orderRepository.getServiceProviders(location, truckTypes, false, viewModelScope)
            .observeForever { resource ->
                if (resource.status == Status.SUCCESS) {
                    val currentId = newOrderInfo.currentService?.id
                    // Trucks are offered only when the journey asks for them (the truck home's types).
                    val wantsTrucks = truckTypes?.contains("TRUCK") == true
                    newOrderInfo.services = resource.data?.filter { wantsTrucks || !it.isTruck() }?.toMutableList()
                    newOrderInfo.selectService(currentId)
                    estimateFees(false)
                }
            }
    }

    // endregion

    // region Same day schedule

    var sameDayScheduleList: List<SameDayScheduleDTO> = emptyList()
        private set

    var sameDayTimeFrame: SameDayTimeFrame? = null
        private set

    var sameDayTimeFrameOnly: SameDayTimeFrame? = null

    var sameDayScheduleOnlyState: SameDayScheduleDTO? = null

    /** The same-day days and time frames of the current route (POST service/sameday-hour-suggest). */
    val sameDayScheduleFlow: LiveData<Resource<List<SameDayScheduleDTO>>>
        get() = getSameDayScheduleFlow()

    @JvmName("getSameDayScheduleFlowOf")
    fun getSameDayScheduleFlow(): LiveData<Resource<List<SameDayScheduleDTO>>> =
        orderRepository.getSameDaySchedules(newOrderInfo)

    fun applySameDaySchedule(list: List<SameDayScheduleDTO>) {
        sameDayScheduleList = list
    }

    /** The chosen day and frame set the order time (start of the frame) and its time frame. */
    fun setSameDaySchedule(day: SameDayScheduleDTO?, timeFrame: SameDayTimeFrame?) {
        sameDayScheduleList.forEach { it.isSelected = it == day }
        sameDayScheduleOnlyState = day
        sameDayTimeFrame = timeFrame
        sameDayTimeFrameOnly = timeFrame
        newOrderInfo.timeFrame = timeFrame?.toTimeFrame()
        timeFrame?.estTime?.let { newOrderInfo.time = it }
        saveOrderState()
    }

    // endregion

    // region Payments and user

    private val userState = MutableLiveData<User?>()
    val user: LiveData<User?> = userState
    private var payments: List<Payment>? = null

    fun refreshUser(acceptCache: Boolean = true) {
        userRepository.refreshUser(acceptCache, false, object : RequestCallback<User>() {
            override fun onRequest() {}

            override fun onSuccess(data: User) {
                userState.value = data
                newOrderInfo.userType = data?.userType
            }
        })
    }

    fun setPayments(list: List<Payment>?) {
        payments = list
        selectPayment()
    }

    /** Closes the fare alert [code] that led to this order with [action] ("created" once booked). */
    fun closeFareAlert(code: String, action: String): LiveData<Resource<MessageResponse>> =
        userRepository.closeFareAlert(code, action)

    /** Re-checks the payment against the current service; [forced] re-selects even a valid one. */
    fun payments(forced: Boolean) {
        if (forced) newOrderInfo.payment = null
        selectPayment()
    }

    /**
     * Keeps the current method when it is enabled for the service; otherwise the default enabled
     * method, then any enabled one.
     */
    private fun selectPayment() {
        val list = payments ?: return
        val serviceId = newOrderInfo.currentService?.id
        val current = list.find { it.methodId == newOrderInfo.payment?.methodId && it.enableForService(serviceId) && it.enable == true }
        newOrderInfo.payment = current
            ?: list.find { it.isDefault == true && it.enableForService(serviceId) && it.enable == true }
            ?: list.find { it.enableForService(serviceId) && it.enable == true }
        saveOrderState()
    }

    fun isZaloPaySupported(): Boolean = payments?.any { it.methodId == "zalopay" && it.enable == true } == true

    // endregion

    // region Item value and package

    var deliveryTotalItemValue: Double = 0.0

    @JvmName("setDeliveryTotalItemValueOf")
    fun setDeliveryTotalItemValue(value: Double) {
        deliveryTotalItemValue = value
    }

    fun updateTotalItemValue(value: Double) {
        if (deliveryTotalItemValue != value) {
            deliveryTotalItemValue = value
            estimateFees(false)
        }
    }

    val packageWeight = MutableStateFlow<Double?>(null)
    val packageSize = MutableStateFlow<String?>(null)
    private val packageSizeDefinitions = MutableStateFlow<UiState>(UiState.Idle)

    fun getPackageSizeDefinitionsState(): StateFlow<UiState> = packageSizeDefinitions

    /** The package weight is valid when no size is chosen or it fits the chosen size's maximum. */
    fun isPackageWeightValid(): Boolean {
        val definition = newOrderInfo.packageSizeDefinition ?: return true
        return (newOrderInfo.packageWeight ?: 0.0) <= definition.maxWeight
    }

    private fun canEditPackage(): Boolean = !useDefaultPackageSize

    // Emits the maximum allowed weight while the entered weight exceeds it, otherwise null.
    private val weightCapacityError: Flow<Double?> by lazy {
        packageWeight.map { weight ->
            val packageSizeDefinition = newOrderInfo.packageSizeDefinition
            // A missing weight counts as 0 and never raises an error. With maxWeight 30, a weight
            // of 31.5 emits 30, while exactly 30 emits null.
            if (packageSizeDefinition != null && (weight ?: 0.0) > packageSizeDefinition.maxWeight) {
                packageSizeDefinition.maxWeight
            } else {
                null
            }
        }
    }

    // Only reported once a package size definition is selected.
    internal val maxWeightError by lazy {
        // The check reads newOrderInfo at emission time, so errors raised before a size is chosen
        // are dropped.
        weightCapacityError.filter { newOrderInfo.packageSizeDefinition != null }
    }

    fun onEmitPackageWeight() {
        viewModelScope.launch {
            // Both StateFlows replay their current value on start and never complete, so this runs
            // until the scope ends. Values arriving while editing is not allowed are dropped, and
            // a null still triggers a refresh.
            merge(packageWeight.catch { emit(null) }, packageSize)
                .filter { canEditPackage() }
                .onEach { value ->
                    if (value is Double) {
                        corporateServices.packageWeight = value
                    } else if (value is String) {
                        corporateServices.packageSize = value
                    }
                }
                .onEach { refreshPackage() }
                .collect()
        }
    }

    private fun refreshPackage() {
        saveOrderState()
    }

    fun fetchPackageSizeDefinitions() {
        viewModelScope.launch {
            // Loading and failed states both publish Success with an empty list, never a failure.
            getPackageSizeDefinitions()
                .mapLatest { if (it is ApiState.SuccessState) it.data else emptyList<PackageSizeDefinition>() }
                .collectLatest { list -> packageSizeDefinitions.update { UiState.Success(list) } }
        }
    }

    private val banners = MutableStateFlow<List<VoucherBanner>?>(null)
    val voucherBanners: StateFlow<List<VoucherBanner>?> get() = banners

    // First enabled Android loyalty banner of type LOYALTY, or null.
    val loyaltyBanner: Flow<VoucherBanner?> = banners.map { list ->
        list
            ?.filter { true == it.enable && it.isDeviceTypeAndroid() && it.isLoyalty() }
            ?.firstOrNull { it.type == "LOYALTY" }
    }

    /** Whether the order info has been published (the delivery home drops banners until then). */
    fun isLoaded(): Boolean = newOrderInfoState.value is UiState.Success<*>

    fun loadVoucherBanners() {
        userRepository.getVoucherBannerList().observeForever { resource ->
            if (resource.status == Status.SUCCESS) banners.update { resource.data }
        }
    }

    private val savedPlacesMutable = MutableLiveData<List<SavePlace>>()
    val savedPlaces: LiveData<List<SavePlace>> = savedPlacesMutable

    /** [places] with the user's saved places (user-place), those with a usable location first. */
    fun fillSavedPlaces(context: Context, places: List<SavePlace>) {
        userRepository.getSavedPlaces(object : RequestCallback<List<SavePlace>?>() {
            override fun onRequest() {}

            override fun onSuccess(result: List<SavePlace>?) {
                savedPlacesMutable.value = (places + result.orEmpty()).sortedByDescending { it.location != null }
            }
        })
    }

    // endregion

    // region Item descriptions

    private var itemDescriptions: List<ItemDescription>? = null
    private val trendingItemDescriptions = MutableStateFlow<UiState>(UiState.Idle)
    private val itemDescriptionCollector = MutableSharedFlow<List<ItemDescription>>(replay = 1)

    fun getItemDescriptionsFlow(): Flow<List<ItemDescription>> = itemDescriptionCollector

    fun getTrendingItemDescriptionsState(): StateFlow<UiState> = trendingItemDescriptions

    private fun setItemDescriptionsList(list: List<ItemDescription>) {
        itemDescriptions = list
    }

    private suspend fun onItemDescriptionsLoaded() {
        itemDescriptionCollector.emit(itemDescriptions.orEmpty())
    }

    fun setItemDescriptions(list: List<ItemDescription>) {
        newOrderInfo.itemDescriptions = ArrayList(list)
        saveOrderState()
    }

    fun loadTrendingItemDescription() {
        viewModelScope.launch {
            // A non-failed, non-success result with no cached descriptions leaves the state
            // untouched.
            orderRepository.getTrendingItemDescriptionApiFlow(newOrderInfo.currentService?.deliveryType).collectLatest { result ->
                if (result is ApiState.SuccessState) {
                    setItemDescriptionsList(result.data)
                    onItemDescriptionsLoaded()
                    trendingItemDescriptions.update { UiState.Success(result.data) }
                } else if (!itemDescriptions.isNullOrEmpty()) {
                    // Keep showing the descriptions already loaded
                    trendingItemDescriptions.update { UiState.Success(itemDescriptions) }
                } else {
                    (result as? ApiState.FailedState)?.exception?.let { e ->
                        trendingItemDescriptions.update { UiState.Failure(e) }
                    }
                }
            }
        }
    }

    /** An empty query shows the trending items again. */
    fun onSearchItemDescriptionQuery(query: String) {
        if (query.isEmpty()) {
            viewModelScope.launch { onItemDescriptionsLoaded() }
        } else {
            searchItemDescription(query)
        }
    }

    fun searchItemDescription(keyword: String) {
        viewModelScope.launch {
            // A failed search becomes an empty list, so collectors receive an empty list rather
            // than an error.
            searchItemDescriptionsUseCase.searchItemDescriptions(keyword, newOrderInfo.currentService?.deliveryType)
                .collectLatest { itemDescriptions ->
                    itemDescriptionCollector.emit(itemDescriptions)
                }
        }
    }

    // endregion

    // region Order suggestion

    internal val orderSuggestionFlow by lazy {
        // Holds up to 6 pending suggestions; once full, new sends are dropped rather than
        // suspending the sender.
        Channel<String?>(6, BufferOverflow.DROP_LATEST)
    }
    private val orderSuggestionResult = MutableStateFlow<ApiState<OrderSuggestionRes>?>(null)
    private val orderState = MutableStateFlow<UiState>(UiState.Idle)
    private val orderSuggestionRefresh = MutableStateFlow<Boolean?>(null)

    val orderSuggestionStateFlow: StateFlow<UiState> = orderState.asStateFlow()

    fun getOrderSuggestionStateFlow(): Flow<UiState> = orderSuggestion

    fun getOrderSuggestionRefresh(): StateFlow<Boolean?> = orderSuggestionRefresh

    val isLoadingOrderSuggestion: Boolean get() = orderState.value is UiState.Loading

    /**
     * The fee screen's book button (updateFeeSheet) books when this holds: the suggestion has come back, failed or
     * not (the button is enabled only after a successful one, so true on failure alone never booked).
     */
    fun isOrderSuggestionFailed(): Boolean = orderState.value.let { it is UiState.Failure || it is UiState.Success<*> }

    init {
        viewModelScope.launch {
            // Only the initial null is dropped.
            orderSuggestionResult.filterNot { it == null }.collect { flowState ->
                if (flowState is ApiState.SuccessState) {
                    applyOrderSuggestion(flowState.data)
                } else {
                    val exception = (flowState as ApiState.FailedState<OrderSuggestionRes>).exception
                    orderState.update { UiState.Failure(exception) }
                }
            }
        }
    }

    private fun applyOrderSuggestion(data: OrderSuggestionRes?) {
        val success = UiState.Success(data)
        orderState.value = success
        // A suggestion that names another service asks the screen to estimate again.
        orderSuggestionRefresh.value = data != null && data.serviceId != newOrderInfo.currentService?.id
    }

    fun startBuildOrderSuggestion() {
        viewModelScope.launch {
            // Each queued text is consumed by one collector only, and a newer non-empty text
            // cancels processing of the previous one. Null and empty values are filtered out, so
            // the `!!` below cannot fail.
            orderSuggestionFlow.receiveAsFlow()
                .filterNot { it.isNullOrEmpty() }
                .collectLatest { processOrderSuggestion(it!!) }
        }
        orderSuggestionFlow.trySend(newOrderInfo.routeStops.toString())
    }

    private suspend fun processOrderSuggestion(routeText: String) {
        orderState.value = UiState.Loading(true)
        orderSuggestionUseCase.suggestOrder(newOrderInfo).collect { orderSuggestionResult.value = it }
    }

    fun mapPendingOrder(refresh: Boolean) {
        val order = pendingOrder ?: return
        newOrderInfo.updateSelectedService(order.serviceId, order.requests)
        newOrderInfo.routeStops = ArrayList(order.path.orEmpty())
        newOrderInfo.promoCode = order.promotionCode
        order.paymentDetail?.let { newOrderInfo.payment = it }
        pendingOrder = null
        saveOrderState()
        if (refresh) estimateFees(true)
    }

    // A failed suggestion is replaced by a generic message when no service could estimate a fee.
    val orderSuggestion: Flow<UiState> = orderState.combine(newOrderInfoState) { suggestion, order ->
        var result = suggestion
        if (suggestion !is UiState.Loading && order !is UiState.Loading &&
            suggestion is UiState.Failure && order is UiState.Success<*>
        ) {
            val exception = suggestion.error
            val fees = (order.data as NewOrderInfo).fees
            // Null when fees is null or every fee has an estimate error; one usable fee keeps the
            // original failure.
            val availableFees = fees?.filter { fee -> !fee.serviceEstimateError }?.takeIf { it.isNotEmpty() }
            // A MessageError already carries its own text and is passed through unchanged.
            if (exception !is MessageError && availableFees == null) {
                result = UiState.Failure(
                    TextMessageError("R\u1ea5t ti\u1ebfc, kh\u00f4ng c\u00f3 d\u1ecbch v\u1ee5 ph\u00f9 h\u1ee3p t\u1ea1i th\u1eddi \u0111i\u1ec3m n\u00e0y. B\u1ea1n h\u00e3y th\u1eed l\u1ea1i sau nh\u00e9.")
                )
            }
        }
        result
    }

    // endregion
}
