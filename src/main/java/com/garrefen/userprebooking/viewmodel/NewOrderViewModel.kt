/*
 * Drives the screen for drafting a new delivery order, keeping the draft as a NewOrderInfo in
 * orderInfo and publishing each change to observers. Setting a location or picking an address
 * loads service providers; onServicesResult then picks the selected service, publishes the order
 * and asks for a fee estimate. Estimate results are applied only while lastEstimateKey still
 * equals the current order's toString(), so results for an order that has since changed are
 * dropped. saveOrderInfo normalises payment fields and then starts both the main estimate and a
 * route-fee request; that request's alternative order ends up either in orderInfo or in
 * pendingOrderInfo. The order is mutated in place and then re-set, and LiveData.setValue needs the
 * main thread.
 */
package com.garrefen.userprebooking.viewmodel

import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import b8.DimensionUtils
import b8.Logger2
import b8.Toaster
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Route
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.User
import com.garrefen.library.model.nationwide.NWFeeResponse
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.usercore.model.RecommendVehicleDTO
import d9.AppContainer
import f9.AccountRepository
import app.repository.UserRepository
import j9.FeatureFlags
import livedata.repository.Resource
import livedata.repository.Status
import w6.BaseRepository
import app.api.LocationRepository
import app.api.model.ServiceRequest
import y6.ApiCallback
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject

/**
 * orderRepository supplies services, estimates, recommendations and providers. locationRepository
 * supplies routes and route-fee estimates. userRepository handles verification, payment messages,
 * city checks and profile refreshes. baseRepository only reports session info.
 */
class NewOrderViewModel @Inject constructor(
    private val orderRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: AccountRepository,
    private val baseRepository: BaseRepository,
) : ViewModel() {

    /** 1 while loading, 0 otherwise. */
    val loadingVisibility = MutableLiveData<Int>()
    /**
     * Set true while a standard estimate or a vehicle recommendation is loading; both flows share
     * it, so whichever finishes first clears it.
     */
    val feeLoading = MutableLiveData<Boolean>()
    val formValid = MutableLiveData<Boolean>()
    /**
     * Kept in a field so the same observer instance can be removed from the previous services
     * LiveData before a new one is observed; a fresh lambda on each call could not be detached.
     */
    private val serviceProvidersSource = Observer { result: Resource<List<ServiceProvider>?> ->
        onServicesResult(result)
    }
    /**
     * Holds the services LiveData observed by serviceProvidersSource; it is replaced on each
     * fetchServices call and detached in onCleared.
     */
    private var servicesSource: LiveData<*>? = null
    /**
     * Id of the service to keep selected across reloads. It is captured from the current order
     * before each load, or set to the session's default service id when nothing was remembered.
     */
    private var selectedServiceId: String? = null
    /**
     * Set true when a standard estimate fails and false when one succeeds; nationwide estimates do
     * not touch it.
     */
    val feeCalculationFailed = MutableLiveData<Boolean>()
    val currentLocation = MutableLiveData<GeoLocation?>()
    val errorEvents = MutableLiveData<Throwable?>()
    val orderInfo = MutableLiveData<NewOrderInfo?>()
    val pendingOrderInfo = MutableLiveData<NewOrderInfo?>()
    val currentUser = MutableLiveData<User?>()
    val recommendedVehicles = MutableLiveData<List<RecommendVehicleDTO>?>()
    var isUpdating = false
    /**
     * Passed to fetchEstimate and recommendVehicles. While true, isLoadingFees is set false at the
     * start of each estimate.
     */
    var isPrebooking = false
    var isReturnTrip = false
    var isLoadingFees = false
    var isSubmitting = false
    /**
     * Changed only when setCurrentLocation gets a non-empty source, so a later null or empty
     * source keeps the previous value; refreshServices reuses it.
     */
    var addressSource: String? = null
        private set
    /**
     * Forwarded to loadServices. When it is null or empty, filterServices may also drop truck,
     * rental and ride services.
     */
    var allowedServiceIds: List<String>? = null
    var versionCode = 0
    /**
     * toString() snapshot of the order when the last main estimate was requested. Result handlers
     * compare the current order against it before applying fees.
     */
    private var lastEstimateKey = ""
    var isInitialLoad = true

    /**
     * Does nothing until a location is known. It reloads with the stored addressSource rather than
     * the source of the last setCurrentLocation call.
     */
    fun refreshServices() {
        currentLocation.value?.let {
            fetchServices(it, addressSource)
        }
    }

    /**
     * Ignored when there is no order. For a nationwide service, preserveState=true means the
     * estimate only reruns if the path is a valid nationwide path.
     */
    fun setPaymentMethod(paymentMethod: PaymentMethod) {
        val currentOrderInfo = orderInfo.value
        if (currentOrderInfo != null) {
            currentOrderInfo.setPaymentMethod(paymentMethod)
            recalculateFees(true)
        }
    }

    /**
     * Same flow as setPaymentMethod: the promo is written into the draft in place and fees are
     * re-estimated under the preserve-state rule.
     */
    fun applyPromoCode(promo: String) {
        val currentOrderInfo = orderInfo.value
        if (currentOrderInfo != null) {
            currentOrderInfo.setPromoCode(promo)
            recalculateFees(true)
        }
    }

    /**
     * Normalises the draft, publishes it, and when validateFees is exactly true, refreshes the
     * main estimate and the route-fee alternative.
     */
    fun saveOrderInfo(orderInfo: NewOrderInfo, validateFees: Boolean? = true) {
        // Both unSelect calls return a notice only when they deselected something; the notice is
        // shown as a toast with a position argument of 170 dp converted to pixels.
        val invalidRequestNoti = orderInfo.unSelectInvalidRequest()
        if (!invalidRequestNoti.isNullOrEmpty()) {
            Toaster.show(AppContainer.session(), invalidRequestNoti, DimensionUtils.dpToPx(AppContainer.session(), 170f).toInt())
        }
        val invalidPaymentNoti = orderInfo.unSelectInvalidPaymentMethod()
        if (!invalidPaymentNoti.isNullOrEmpty()) {
            Toaster.show(AppContainer.session(), invalidPaymentNoti, DimensionUtils.dpToPx(AppContainer.session(), 170f).toInt())
        }
        // Treated as false when no service is selected.
        val hasPOD = orderInfo.getCurrentService()?.hasPODSelected() ?: false
        // Index 0 is the pickup. Only drop-offs with a COD amount get the default POD payment
        // code, and only when POD is selected; every other stop has its COD method cleared. With
        // stops [pickup, A cod 200000, B cod 0] and POD on, A gets the code and the pickup and B
        // get null. Any stop with COD, including index 0, loses its item value.
        orderInfo.getRouteStops().forEachIndexed { index, routeStop ->
            if (index > 0 && routeStop.cod > 0) {
                val podPayment = if (hasPOD) orderInfo.defaultPODPaymentMethod else null
                routeStop.setCodPaymentMethod(podPayment?.code)
            } else {
                routeStop.setCodPaymentMethod(null)
            }
            if (routeStop.cod > 0) {
                routeStop.setItemValue(null)
            }
        }
        // Published before the fee calls because fetchRouteFees reads this.orderInfo.value rather
        // than the parameter.
        this.orderInfo.value = orderInfo
        // The parameter is nullable: null and false both publish the order without any fee
        // requests.
        if (validateFees == true) {
            recalculateFees(orderInfo = orderInfo)
            // Clears any earlier alternative before requesting a new one so an outdated suggestion
            // is not offered against the changed order.
            clearPendingOrder()
            fetchRouteFees(false)
        }
    }

    /**
     * Uses the given order, otherwise the current one, and returns silently when both are null.
     * preserveState defaults to false; only an explicit false forces the nationwide estimate,
     * while true or null require isValidNWPath().
     */
    fun recalculateFees(preserveState: Boolean? = false, orderInfo: NewOrderInfo? = null) {
        val target = orderInfo ?: this.orderInfo.value ?: return
        if (target.enoughPathInfo()) {
            isLoadingFees = !isPrebooking
            val service = target.getCurrentService()
            // Nationwide services use a separate endpoint whose results are stored per drop-off
            // stop instead of through setFees.
            if (service?.getDeliveryType() == "NATIONWIDE") {
                if (preserveState == false || target.isValidNWPath()) {
                    // The key is recorded before the request so a response is matched against the
                    // order as it was when sent.
                    lastEstimateKey = target.toString()
                    orderRepository.estimateNationwideFees(target)
                        .observeForever {
                            onNationwideFeeResult(it)
                        }
                }
            } else {
                lastEstimateKey = target.toString()
                orderRepository.fetchEstimate(target, isPrebooking, isReturnTrip, versionCode)
                    .observeForever {
                        onFeeEstimateResult(it)
                    }
            }
        } else {
            // Without enough path info, fees are cleared and the order is republished so observers
            // stop showing old prices.
            target.setFees(null)
            this.orderInfo.value = target
        }
    }

    /**
     * Moves the stop at fromIndex to toIndex by adjacent swaps, shifting the stops between them.
     * From 1 to 3 on [P,A,B,C] it swaps (1,2) then (2,3), giving [P,B,C,A]. From 3 to 1 it swaps
     * (3,2) then (2,1), giving [P,C,A,B].
     */
    fun swapRouteStops(fromIndex: Int, toIndex: Int) {
        val currentOrderInfo = orderInfo.value
        if (currentOrderInfo != null) {
            val currentService = currentOrderInfo.getCurrentService()
            var startStop: ServiceRequest? = null
            var endStop: ServiceRequest? = null
            var startChecked = false
            var endChecked = false
            val requests = currentService?.getRequests()
            // Service requests are matched by comparing their id with the two indices; if several
            // match, the last one wins. If only one side matches, that request receives false.
            if (currentService != null && requests != null) {
                for (stop in requests) {
                    if (fromIndex == stop.getId()) {
                        startChecked = stop.isChecked
                        startStop = stop
                    }
                    if (toIndex == stop.getId()) {
                        endChecked = stop.isChecked
                        endStop = stop
                    }
                }
            }
            // The checked flags of the two matched requests are exchanged.
            startStop?.isChecked = endChecked
            endStop?.isChecked = startChecked
            if (fromIndex < toIndex) {
                for (i in fromIndex until toIndex) {
                    Collections.swap(currentOrderInfo.getRouteStops(), i, i + 1)
                }
            } else {
                for (i in fromIndex downTo toIndex + 1) {
                    Collections.swap(currentOrderInfo.getRouteStops(), i, i - 1)
                }
            }
            // Whatever stop now sits first becomes the pickup, so drop-off-only fields are cleared
            // on it. This expects at least one route stop; an empty list throws here.
            val start = currentOrderInfo.getRouteStops()[0]
            start.setAptNumber(null)
            start.setBuilding(null)
            start.setItemDescription(null)
            start.setCod(0.0)
            start.setItemValue(null)
        }
    }

    private fun onServicesResult(result: Resource<List<ServiceProvider>?>) {
        when (result.getStatus()) {
            // LOADING and both outcomes drive loadingVisibility, not feeLoading.
            Status.LOADING -> setLoadingState(true)
            Status.ERROR -> {
                isSubmitting = true
                var order = orderInfo.value
                // Without an existing order, a blank draft is built from the session's default
                // phone and payment method plus the current user's type, and its route stops are
                // initialised.
                if (order == null) {
                    val paymentMethod = AppContainer.session().getDefaultPaymentMethod()
                    val phoneNumber = AppContainer.session().getDefaultPhone()
                    val userType = currentUser.value?.getUserType()
                    order = NewOrderInfo(
                        null,
                        0,
                        null,
                        null,
                        0L,
                        null,
                        phoneNumber,
                        null,
                        paymentMethod,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        userType,
                        null,
                        null
                    )
                    order.initRouteStops()
                }
                // On error the draft stays but has no services and selection index 0. The error is
                // only printed, not sent to errorEvents.
                order.setServices(null)
                order.setSelectedService(0)
                orderInfo.value = order
                setLoadingState(false)
                val error = result.getError()
                if (error != null) {
                    error.printStackTrace()
                }
            }

            Status.SUCCESS -> {
                isSubmitting = true
                var order = orderInfo.value
                if (order == null) {
                    val paymentMethod = AppContainer.session().getDefaultPaymentMethod()
                    val phoneNumber = AppContainer.session().getDefaultPhone()
                    val userType = currentUser.value?.getUserType()
                    order = NewOrderInfo(
                        null,
                        0,
                        null,
                        null,
                        0L,
                        null,
                        phoneNumber,
                        null,
                        paymentMethod,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        userType,
                        null,
                        null
                    )
                    order.initRouteStops()
                }
                // The flag-based filter runs before selection, so selection indices refer to the
                // filtered list.
                val services = filterServices(result.getData())
                order.setServices(services)
                // Index 0 is set first so the first service stays selected when nothing matches.
                order.setSelectedService(0)
                // A match returns from this labelled block. The order is published after the block
                // whether or not a service matched.
                run matchService@{
                    // A remembered id picks the first service whose id contains it as a substring.
                    // Otherwise the first exact match on the session default id is selected and
                    // remembered.
                    if (selectedServiceId != null) {
                        services?.forEachIndexed { i, service ->
                            if (service.getId().contains(selectedServiceId!!)) {
                                order.setSelectedService(i)
                                return@matchService
                            }
                        }
                    } else {
                        services?.forEachIndexed { i, service ->
                            if (service.getId() ==
                                AppContainer.session()
                                    .getDefaultServiceId()
                            ) {
                                order.setSelectedService(i)
                                selectedServiceId = service.getId()
                                return@matchService
                            }
                        }
                    }
                }
                // The order is published before recalculateFees, which reads it from
                // orderInfo.value; after that the city check runs when a location is known.
                orderInfo.value = order
                recalculateFees()
                setLoadingState(false)
                Logger2.log("updateCityId", "Updated service!")
                if (currentLocation.value != null) {
                    checkCityAndReload(currentLocation.value!!)
                }
            }

            else -> {
                // No action needed.
            }
        }
    }

    /**
     * Applies standard estimate results, guarded by lastEstimateKey. The error is still forwarded
     * to errorEvents even when the result is stale.
     */
    private fun onFeeEstimateResult(result: Resource<List<EstimateFeeDetail>?>) {
        when (result.getStatus()) {
            Status.LOADING -> feeLoading.value = true
            Status.ERROR -> {
                feeLoading.value = false
                feeCalculationFailed.value = true
                val currentOrder = orderInfo.value
                if (currentOrder != null && lastEstimateKey == currentOrder.toString()) {
                    currentOrder.setFees(null)
                    orderInfo.value = currentOrder
                }
                errorEvents.value = result.getError()
            }

            Status.SUCCESS -> {
                feeLoading.value = false
                feeCalculationFailed.value = false
                val currentOrder = orderInfo.value
                if (currentOrder != null && lastEstimateKey == currentOrder.toString()) {
                    currentOrder.setFees(result.getData())
                    // A promo suggested by the server is auto-applied only once: the user must
                    // have no promo, the current fee must carry one, and no suggestion must have
                    // been applied yet. setSuggestedPromo(true) stops it being applied again.
                    if (currentOrder.getPromoCode().isNullOrEmpty() &&
                        !currentOrder.getCurrentFee()?.getPromoCode().isNullOrEmpty() &&
                        currentOrder.getSuggestedPromo() == false
                    ) {
                        currentOrder.setPromoCode(currentOrder.getCurrentFee()?.getPromoCode())
                        currentOrder.setSuggestedPromo(true)
                    }
                    orderInfo.value = currentOrder
                }
            }

            else -> {
                // No action needed.
            }
        }
    }

    /**
     * Nationwide results fill drop-off stops by position: stop i (i ≥ 1) gets element i-1. With
     * three stops and one result, stop 1 gets it and stop 2 gets null.
     */
    private fun onNationwideFeeResult(result: Resource<List<NWFeeResponse>?>) {
        when (result.getStatus()) {
            Status.LOADING -> setLoadingState(true)
            Status.ERROR -> {
                setLoadingState(false)
                val currentOrder = orderInfo.value
                if (currentOrder != null && lastEstimateKey == currentOrder.toString()) {
                    currentOrder.setFees(null)
                    orderInfo.value = currentOrder
                }
            }

            Status.SUCCESS -> {
                setLoadingState(false)
                val currentOrder = orderInfo.value
                if (currentOrder != null && lastEstimateKey == currentOrder.toString()) {
                    for (i in currentOrder.getRouteStops().indices) {
                        if (i > 0) {
                            currentOrder.getRouteStops()[i].nwFee = result.getData()?.getOrNull(i-1)
                        }
                    }
                    orderInfo.value = currentOrder
                }
            }

            else -> {
                // No action needed.
            }
        }
    }

    /**
     * Estimates an alternative order from the route-fee flow. It passes false where
     * recalculateFees passes isPrebooking, leaves isReturnTrip at its default and does not use
     * lastEstimateKey.
     */
    fun fetchFees(newOrderInfo: NewOrderInfo, showLoading: Boolean) {
        if (newOrderInfo.enoughPathInfo()){
            isLoadingFees = !isPrebooking
            orderRepository.fetchEstimate(newOrderInfo, false, versionCode = versionCode)
                .observeForever { result: Resource<List<EstimateFeeDetail>?> ->
                    onFeesForOrder(showLoading, newOrderInfo, result)
                }
        } else {
            // Without enough path info, the alternative replaces the current order with its fees
            // cleared.
            newOrderInfo.setFees(null)
            orderInfo.value = newOrderInfo
        }
    }

    /**
     * With showLoading, the estimated alternative replaces orderInfo directly. Without it, the
     * alternative is stored as pendingOrderInfo for observers to offer. An error clears the
     * pending order only when showLoading is true.
     */
    private fun onFeesForOrder(
        showLoading: Boolean,
        newOrderInfo: NewOrderInfo,
        result: Resource<List<EstimateFeeDetail>?>,
    ) {
        when (result.getStatus()) {
            Status.LOADING -> if (showLoading) {
                setLoadingState(true)
            }

            Status.ERROR -> if (showLoading) {
                setLoadingState(false)
                pendingOrderInfo.value = null
            }

            Status.SUCCESS -> {
                newOrderInfo.setFees(result.getData())
                if (showLoading) {
                    setLoadingState(false)
                    // postValue delivers later on the main thread, so this update lands after
                    // clearPendingOrder has run.
                    orderInfo.postValue(newOrderInfo)
                    clearPendingOrder()
                } else {
                    pendingOrderInfo.value = newOrderInfo
                }
            }

            else -> {
                // No action needed.
            }
        }
    }

    /**
     * When the feature flag is on and no allowed ids are set, truck, rental and ride services are
     * removed. Otherwise the list, or null, is returned unchanged.
     */
    private fun filterServices(services: List<ServiceProvider>?): List<ServiceProvider>? {
        val useNewTruckServiceV2 = FeatureFlags.isEnabled(FeatureFlags.lookup("user_new_truck_v2_service"))
        if ((allowedServiceIds == null || allowedServiceIds!!.isEmpty()) && useNewTruckServiceV2) {
            return services?.filter { service ->
                !service.isTruck() && !service.isRental && !service.isRide
            }
        }
        return services
    }

    /**
     * Connects locationRepository.estimateRouteFees to fetchFees. On success it hides any spinner,
     * and fetchFees may show it again for the estimate under the same flag.
     */
    class FeeEstimateCallback(
        private val showLoading: Boolean,
        private val model: NewOrderViewModel,
    ) : ApiCallback<NewOrderInfo>() {
        override fun onSuccess(newOrderInfo: NewOrderInfo) {
            if (showLoading) {
                model.setLoadingState(false)
            }
            model.fetchFees(newOrderInfo, showLoading)
        }

        /**
         * Clears any pending alternative whatever showLoading is; the return value comes from
         * ApiCallback.
         */
        override fun onError(error: Throwable): Boolean {
            if (showLoading) {
                model.setLoadingState(false)
            }
            model.pendingOrderInfo.value = null
            return super.onError(error)
        }

        override fun onComplete() {
            // No-op.
        }
    }

    /**
     * Counts stops that have a geo location and only requests route fees for 3 to 11 inclusive. A
     * pickup with one drop-off (2) or 12 located stops is skipped.
     */
    fun fetchRouteFees(showLoading: Boolean) {
        val currentOrder = orderInfo.value
        if (currentOrder != null) {
            var count = 0
            for (stop in currentOrder.getRouteStops()) {
                if (stop.getGeoLocation() != null) {
                    count++
                }
            }
            if (count in 3..11) {
                if (showLoading) {
                    setLoadingState(true)
                }
                locationRepository.estimateRouteFees(
                    currentOrder,
                    FeeEstimateCallback(showLoading, this)
                )
            }
        }
    }

    private fun setLoadingState(loading: Boolean) {
        loadingVisibility.value = if (loading) 1 else 0
    }

    /**
     * The selected id is captured before reloading. The old observer is removed so results for a
     * previous location no longer reach onServicesResult.
     */
    private fun fetchServices(location: GeoLocation, source: String?) {
        val currentOrder = orderInfo.value
        selectedServiceId = currentOrder?.getCurrentService()?.getId()
        servicesSource?.removeObserver(serviceProvidersSource)
        servicesSource = orderRepository.loadServices(location, allowedServiceIds, source)
            .also { it.observeForever(serviceProvidersSource) }
    }

    override fun onCleared() {
        servicesSource?.removeObserver(serviceProvidersSource)
        super.onCleared()
    }

    /**
     * With a blank address, only makes sure some draft exists; that draft has a null user type.
     * With an address and an order, stop 0 is updated only when there is exactly one stop, but
     * fees are recalculated either way. Without an order, a new draft is built with the address on
     * stop 0.
     */
    private fun setRouteStopAddress(
        shortAddress: String?,
        address: String?,
        addressSource: String?,
        geoLocation: GeoLocation?,
    ) {
        if (shortAddress.isNullOrBlank() || address.isNullOrBlank()) {
            if (orderInfo.value == null) {
                val orderInfo = NewOrderInfo(
                    null,
                    0,
                    null,
                    null,
                    0L,
                    null,
                    AppContainer.session().getDefaultPhone(),
                    null,
                    AppContainer.session().getDefaultPaymentMethod(),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                orderInfo.initRouteStops()
                this.orderInfo.value = orderInfo
            }
        } else {
            var handled = false
            val currentOrder = orderInfo.value
            if (currentOrder != null) {
                if (currentOrder.getRouteStops().size == 1) {
                    currentOrder.getRouteStops()[0].setAddress(address)
                    currentOrder.getRouteStops()[0].setShortAddress(shortAddress)
                    currentOrder.getRouteStops()[0].setAddressSource(addressSource)
                    currentOrder.getRouteStops()[0].setLocation(geoLocation)
                    orderInfo.value = currentOrder
                }
                recalculateFees()
                handled = true
            }
            if (!handled) {
                val orderInfo = NewOrderInfo(
                    null,
                    0,
                    null,
                    null,
                    0L,
                    null,
                    AppContainer.session().getDefaultPhone(),
                    null,
                    AppContainer.session().getDefaultPaymentMethod(),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    currentUser.value?.getUserType(),
                    null,
                    null
                )
                orderInfo.initRouteStops()
                orderInfo.getRouteStops()[0].setAddress(address)
                orderInfo.getRouteStops()[0].setShortAddress(shortAddress)
                orderInfo.getRouteStops()[0].setAddressSource(addressSource)
                orderInfo.getRouteStops()[0].setLocation(geoLocation)
                this.orderInfo.value = orderInfo
            }
        }
    }

    /**
     * The location is published before services are reloaded for it with this call's own source.
     */
    fun setCurrentLocation(geoLocation: GeoLocation, source: String?) {
        if (!source.isNullOrEmpty()) {
            addressSource = source
        }
        currentLocation.value = geoLocation
        fetchServices(geoLocation, source)
    }

    /**
     * The default argument is read at call time; with no order there is no request.
     */
    fun loadRecommendedVehicles(orderInfoForRec: NewOrderInfo? = orderInfo.value) {
        val info = orderInfoForRec ?: return
        orderRepository.recommendVehicles(info, isPrebooking, isReturnTrip)
            .observeForever { result: Resource<List<RecommendVehicleDTO>?> ->
                onRecommendedVehiclesResult(result)
            }
    }

    /**
     * Only SUCCESS replaces the list. Errors clear feeLoading and keep the previous
     * recommendations.
     */
    private fun onRecommendedVehiclesResult(result: Resource<List<RecommendVehicleDTO>?>) {
        when (result.getStatus()) {
            Status.LOADING -> feeLoading.value = true
            Status.SUCCESS -> {
                feeLoading.value = false
                recommendedVehicles.value = result.getData()
            }

            else -> feeLoading.value = false
        }
    }

    fun isZaloPayLinked(): Boolean = currentUser.value?.isLinkedZaloPay() == true

    fun isShopeePayLinked(): Boolean = currentUser.value?.isLinkedShopeePay() == true

    fun isAutoChargeZaloPayAllowed(): Boolean {
        val user = currentUser.value
        return user != null && user.allowAutoChargeZaloPay()
    }

    /**
     * Uses the first surge config for [deliveryType] that has a rate: surge is applied if
     * [EstimateFeeDetail.getSurcharge] is greater than that rate. Without such a config,
     * a surcharge above `1.0` is treated as surge.
     */
    fun isSurgeApplied(fee: EstimateFeeDetail?, deliveryType: String?): Boolean {
        if (fee == null) {
            return false
        }
        val configs = FeatureFlags.surgePriceConfigs()
        for (config in configs) {
            val rate: Double? = config.surgeRate
            if (config.getDeliveryType() == deliveryType && rate != null) {
                // The comparison is strict: with a rate of 1.5, a surcharge of 1.5 is not surge
                // and 1.6 is. Configs without a rate are skipped.
                return fee.getSurcharge() > rate
            }
        }
        return fee.getSurcharge() > 1.0
    }

    /**
     * Returns the repository LiveData unchanged; the caller must observe it to get the result.
     */
    fun fetchVerificationMessage(code: String, action: String): LiveData<Resource<MessageResponse?>?> {
        return userRepository.sendVerification(code, action)
    }

    fun fetchPaymentMessage(amount: Long): LiveData<Resource<MessageResponse?>?> {
        // Requests the payment message with the provider key "zalopay" for the given amount.
        return userRepository.requestPaymentMessage("zalopay", amount)
    }

    fun reportSessionInfo(
        sessionId: String,
        userId: String,
        appVersion: String,
        osVersion: String,
        pickupLocation: ArrayList<Double>,
        pickupAddress: String,
        currentLocation: ArrayList<Double>,
    ) {
        // Adds this model's versionCode and the device model from Build.MODEL to the caller's
        // values.
        baseRepository.reportSession(
            sessionId,
            userId,
            versionCode,
            Build.MODEL,
            appVersion,
            osVersion,
            pickupLocation,
            pickupAddress,
            currentLocation
        )
    }

    /**
     * On success, the profile refresh gets a null callback, so currentUser is not updated by this
     * path.
     */
    private fun checkCityAndReload(location: GeoLocation) {
        Logger2.log("updateCityId", "Checking new city...")
        userRepository.checkCity(location, object : ApiCallback<Unit?>() {
            override fun onSuccess(response: Unit?) {
                Logger2.log("updateCityId", "Updated city. Reloading user profile...")
                userRepository.refreshProfile(false, false, null)
            }

            override fun onComplete() {
                // No-op.
            }
        })
    }

    fun fetchProviderById(id: String) {
        // The empty observer activates the LiveData; the result is not read here.
        orderRepository.getProviderById(id).observeForever { }
    }

    fun loadRoute(uri: Uri) {
        // The route is merged into the current draft and then run through saveOrderInfo with fee
        // validation. The call is ignored when there is no draft.
        locationRepository.fetchRoute(uri, object : ApiCallback<Route?>() {
            override fun onSuccess(response: Route?) {
                val currentOrder = orderInfo.value
                currentOrder?.updateFromRoute(response)
                if (currentOrder != null) {
                    saveOrderInfo(currentOrder)
                }
            }

            override fun onComplete() {
                // No-op.
            }
        })
    }

    fun clearPendingOrder() {
        pendingOrderInfo.value = null
    }

    /**
     * Re-runs normalisation and both fee requests on the current draft.
     */
    fun refreshOrderInfo() {
        orderInfo.value?.let {
            saveOrderInfo(it)
        }
    }

    fun refreshUser() {
        // Cached and fresh profiles both update currentUser and the draft's user type in place;
        // orderInfo is not re-set, so observers are not notified of the type change.
        userRepository.refreshProfile(true, false, object : ApiCallback<User?>() {
            override fun onCache(cache: User?) {
                super.onCache(cache)
                if (cache != null) {
                    currentUser.value = cache
                    orderInfo.value?.setUserType(cache.getUserType())
                }
            }

            override fun onSuccess(response: User?) {
                if (response != null) {
                    currentUser.value = response
                    orderInfo.value?.setUserType(response.getUserType())
                }
            }

            override fun onComplete() {
                // No-op.
            }
        })
    }

    /**
     * Writes the chosen address onto the draft first. If a provider is given, services reload at
     * its location with the address source. Otherwise the cached provider is loaded, and its
     * location is used with its address as both the short and full address.
     */
    fun onAddressSelected(provider: ListOfServiceProvider?, address: GeoAddress?) {
        var handled = false
        setRouteStopAddress(
            address?.getShortestAddress(),
            address?.getFormattedAddress(),
            address?.getProperties()?.source,
            address?.getGeoLocation()
        )
        if (provider != null) {
            setCurrentLocation(
                provider.getLocation(),
                address?.getProperties()?.source
            )
            handled = true
        }
        if (!handled) {
            orderRepository.loadCachedProvider(object : ApiCallback<ListOfServiceProvider>() {
                override fun onSuccess(result: ListOfServiceProvider) {
                    // No-op.
                }

                override fun onCache(cache: ListOfServiceProvider) {
                    super.onCache(cache)
                    setCurrentLocation(cache.getLocation(), cache.source)
                    setRouteStopAddress(
                        cache.getLocation().address,
                        cache.getLocation().address,
                        cache.source,
                        cache.getLocation()
                    )
                }

                override fun onComplete() {
                    // No-op.
                }

                // Failures loading the cached provider go to errorEvents before the base handling.
                override fun onError(error: Throwable): Boolean {
                    errorEvents.value = error
                    return super.onError(error)
                }
            })
        }
    }

}
