/*
 * Keeps the order being composed (its stops, chosen service and fee estimates) in LiveData fields
 * for the screen. A location reaches updateLocation, which calls loadServiceProviders;
 * onServicesResult then builds or reuses the NewOrderInfo, picks a service and calls recalcFees,
 * which starts a regular or a nationwide estimate. Fee results are applied only while lastOrderKey
 * still equals the string form of the current info, so replies to an older state are dropped.
 * calculateFees optimizes routes with three to eleven located stops, and fetchNewOrderFees prices
 * that copy, either passing it to the order info on submit or offering it through
 * pendingOrderInfo.
 */
package com.garrefen.user.order.create

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import callback.ApiCallback
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Route
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.ServiceRequest
import com.garrefen.library.model.User
import com.garrefen.library.model.nationwide.NWFeeResponse
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.user.App
import config.FeatureFlags
import java.util.Collections
import javax.inject.Inject
import repository.BaseRepository
import repository.LocationRepository
import repository.OrderRepository
import resource.Resource
import resource.Status
import user.UserRepository
import util.DisplayUtils
import util.Logger
import util.ToastUtils

/**
 * Built by injection with the order, location and user repositories that the methods below call.
 */
class NewOrderViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    baseRepository: BaseRepository
) : ViewModel() {

    /**
     * Both the success and error branches of onServicesResult set this to true; otherwise only
     * setBusy changes it, and isBusy reads it back.
     */
    private var busy = false
    /**
     * Passed to estimateFees; it also drives setLoadingFees, since express being on sets
     * loadingFees to false.
     */
    private var expressEnabled = false
    private var scheduledEnabled = false
    private var loadingFees = false
    private var userReloading = false
    /**
     * Holds the last non-empty source given to updateLocation; a null or empty source leaves the
     * old value, and reloadServices reuses it.
     */
    private var addressSource: String? = null
    /**
     * Sent with every services request; when null or empty, filterTruckServices may also drop
     * truck services.
     */
    private var allowedServiceTypes: List<String>? = null
    /**
     * Taken from the current service before each services request, so the same service can be
     * selected again once the new list arrives.
     */
    private var selectedServiceId: String? = null
    /**
     * Set to the string form of the info just before each fee request; the result handlers compare
     * it with the current info's string form and ignore replies for a state that has since
     * changed.
     */
    private var lastOrderKey: String = ""

    // Live Data Fields
    private var loadingProgress = MutableLiveData<Int>()
    /**
     * Only onFeesResult sets this: true on LOADING, false on SUCCESS or ERROR.
     */
    private var feesLoading = MutableLiveData<Boolean>()
    private var pathValid = MutableLiveData<Boolean>()
    private var feesError = MutableLiveData<Boolean>()
    private var currentLocation = MutableLiveData<GeoLocation>()
    private var error = MutableLiveData<Throwable>()
    /**
     * The single order being edited; most methods change its current value in place instead of
     * building a new object.
     */
    private var orderInfo = MutableLiveData<NewOrderInfo>()
    /**
     * Holds an optimized, priced copy offered after a non-submit estimate; it is set to null after
     * optimization or pricing errors, and by clearPendingOrderInfo.
     */
    private var pendingOrderInfo = MutableLiveData<NewOrderInfo>()
    private var userLiveData = MutableLiveData<User>()

    // Observers
    private var servicesObserver = Observer<Resource<List<ServiceProvider>>> { resource ->
        onServicesResult(resource)
    }

    /**
     * The current service id is read before the request goes out; servicesObserver, which is given
     * to the request, forwards each Resource to onServicesResult.
     */
    private fun loadServiceProviders(location: GeoLocation, addressSource: String?) {
        selectedServiceId = orderInfo.value?.currentService?.id
        orderRepository
            .getServices(location, allowedServiceTypes, addressSource)
            .j(servicesObserver)
    }

    /**
     * LOADING turns on progress. ERROR and SUCCESS both create a default NewOrderInfo with fresh
     * route stops when none exists and reset the selection to index 0 before going further.
     */
    private fun onServicesResult(resource: Resource<List<ServiceProvider>>) {
        when (resource.status) {
            Status.LOADING -> setLoading(true)
            
            Status.ERROR -> {
                busy = true
                var info = orderInfo.value
                if (info == null) {
                    info =
                        NewOrderInfo(
                            paymentMethod = App.getInstance().getDefaultPaymentMethod(),
                            cityId = App.getInstance().getCityId(),
                            isDraft = false,
                            userType = userLiveData.value?.userType
                        )
                    info.initRouteStops()
                }
                // With no service list, the selection is reset to index 0 and the stack trace is
                // printed, with nothing else reported.
                info.services = null
                info.setSelectedService(0)
                orderInfo.m(info)
                setLoading(false)

                val e = resource.error
                e?.printStackTrace()
            }

            Status.SUCCESS -> {
                busy = true
                var info = orderInfo.value
                if (info == null) {
                    info =
                        NewOrderInfo(
                            paymentMethod = App.getInstance().getDefaultPaymentMethod(),
                            cityId = App.getInstance().getCityId(),
                            isDraft = false,
                            userType = userLiveData.value?.userType
                        )
                    info.initRouteStops()
                }
                // Filtering happens before matching, so a kept truck service that is filtered out
                // cannot be selected again.
                info.services = filterTruckServices(resource.data)
                info.setSelectedService(0)

                // The info is posted here only when neither the kept nor the default service is found
                run selection@{
                    // For example, if the kept id matches the service at index 2,
                    // setSelectedService(2) runs and the block ends early; with no kept id, the
                    // default id from App is searched for instead.
                    if (selectedServiceId != null) {
                        val services = info.services
                        if (services != null) {
                            for (i in services.indices) {
                                val service = services[i]
                                if (service.id == selectedServiceId) {
                                    info.setSelectedService(i)
                                    return@selection
                                }
                            }
                        }
                    } else {
                        val services = info.services
                        if (services != null) {
                            for (i in services.indices) {
                                val service = services[i]
                                if (service.id == App.getInstance().getDefaultServiceId()) {
                                    info.setSelectedService(i)
                                    // Keeping the default id here means later reloads look for
                                    // this same service.
                                    selectedServiceId = service.id
                                    return@selection
                                }
                            }
                        }
                    }

                    orderInfo.m(info)
                }
                // Fees are recalculated on every successful load, whether or not a service was
                // matched.
                recalcFees()
                setLoading(false)

                Logger.log("updateCityId", "Updated service!")
                // The city check runs only when a current location is known.
                val loc = currentLocation.value
                if (loc != null) {
                    checkNewCity(loc)
                }
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        loadingProgress.m(if (loading) 1 else 0)
    }

    /**
     * Only a successful city update reloads the profile, and it passes a null callback, so the
     * reloaded profile is not handled here.
     */
    private fun checkNewCity(location: GeoLocation) {
        Logger.log("updateCityId", "Checking new city...")
        userRepository.updateCity(location, object : ApiCallback<Unit?>() {
            override fun onSuccess(result: Unit?) {
                Logger.log("updateCityId", "Updated city. Reloading user profile...")
                userRepository.getProfile(false, false, null)
            }

            override fun onFinish() {}
        })
    }

    /**
     * Stop 0 is written only when both the short and formatted addresses are non-blank. An
     * existing order also gets its fees recalculated; a newly built one does not.
     */
    private fun applyAddress(shortAddress: String?, formattedAddress: String?, addressSource: String?, geoLocation: GeoLocation?) {
        if (!shortAddress.isNullOrBlank() && !formattedAddress.isNullOrBlank()) {
            val info = orderInfo.value
            if (info != null) {
                info.routeStops[0].address = formattedAddress
                info.routeStops[0].shortAddress = shortAddress
                info.routeStops[0].addressSource = addressSource
                info.routeStops[0].location = geoLocation
                orderInfo.m(info)
                recalcFees()
            } else {
                // The new order takes its city, payment method and user type from App and the
                // loaded user, and no fee request is made for it here.
                val newInfo =
                    NewOrderInfo(
                        cityId = App.getInstance().getCityId(),
                        paymentMethod = App.getInstance().getDefaultPaymentMethod(),
                        userType = userLiveData.value?.userType
                    )

                newInfo.initRouteStops()
                newInfo.routeStops[0].address = formattedAddress
                newInfo.routeStops[0].shortAddress = shortAddress
                newInfo.routeStops[0].addressSource = addressSource
                newInfo.routeStops[0].location = geoLocation
                orderInfo.m(newInfo)
            }
        } else {
            // Fallback logic
             if (orderInfo.value == null) {
                // The fallback builds an order without a user type and without an address, and
                // only when no order exists yet.
                val newInfo =
                    NewOrderInfo(
                        cityId = App.getInstance().getCityId(),
                        paymentMethod = App.getInstance().getDefaultPaymentMethod()
                    )
                 newInfo.initRouteStops()
                 orderInfo.m(newInfo)
             }
        }
    }

    // --- Logic Methods ---

    fun loadRouteFromUri(uri: Uri) {
        // The route is applied only when an order exists; updateOrderInfo then checks it again and
        // recalculates fees.
        locationRepository.getRouteFromUri(
            uri,
            object : ApiCallback<Route?>() {
                override fun onSuccess(result: Route?) {
                    val info = orderInfo.value
                    info?.updateFromRoute(result)
                    if (info != null) {
                        updateOrderInfo(info)
                    }
                }

                override fun onFinish() {}
            }
        )
    }

    /**
     * Both linked checks return false while no user has been loaded.
     */
    fun isShopeePayLinked(): Boolean = userLiveData.value?.isLinkedShopeePay ?: false
    fun isZaloPayLinked(): Boolean = userLiveData.value?.isLinkedZaloPay ?: false
    fun isExpressEnabled(): Boolean = expressEnabled
    fun isScheduledEnabled(): Boolean = scheduledEnabled
    
    /**
     * Both the cached and the fresh profile update userLiveData and set userType on the current
     * order in place; a null user is ignored.
     */
    fun refreshUser() {
        userRepository.getProfile(true, false, object : ApiCallback<User?>() {
            override fun onCache(cache: User?) {
                super.onCache(cache)
                if (cache != null) {
                    userLiveData.m(cache)
                    orderInfo.value?.userType = cache.userType
                }
            }

            override fun onSuccess(user: User?) {
                if (user != null) {
                    userLiveData.m(user)
                    orderInfo.value?.userType = user.userType
                }
            }

            override fun onFinish() {}
        })
    }

    fun verifyCode(code: String, action: String): LiveData<Resource<MessageResponse>> =
        userRepository.verifyCode(code, action)

    /**
     * Runs the checks and the fee recalculation again on the current order, and does nothing when
     * there is none.
     */
    fun refreshOrderInfo() {
        val info = orderInfo.value
        info?.let { updateOrderInfo(it) }
    }

    /**
     * Invalid request and payment selections are cleared first, each one showing its message as a
     * toast placed 170 dp from the edge. Fees are recalculated only when recalculate is true, so
     * passing null skips this just as false does.
     */
    fun updateOrderInfo(orderInfo: NewOrderInfo, recalculate: Boolean? = true) {
        val invalidRequestMessage = orderInfo.unSelectInvalidRequest()
        if (!invalidRequestMessage.isNullOrEmpty()) {
            ToastUtils.showToast(
                App.getInstance(),
                invalidRequestMessage,
                DisplayUtils.dpToPx(App.getInstance(), 170f).toInt()
            )
        }
        val invalidPaymentMessage = orderInfo.unSelectInvalidPaymentMethod()
        if (!invalidPaymentMessage.isNullOrEmpty()) {
            ToastUtils.showToast(
                App.getInstance(),
                invalidPaymentMessage,
                DisplayUtils.dpToPx(App.getInstance(), 170f).toInt()
            )
        }

        // The first drop-off takes the POD payment method only while POD is selected
        if (orderInfo.currentService?.hasPODSelected() == true) {
            // Index 1 is the first drop-off, so routes with fewer than two stops are left alone.
            val stop = orderInfo.routeStops.getOrNull(1)
            if (stop != null) {
                stop.codPaymentMethod = this.orderInfo.value?.defaultPODPaymentMethod?.code
            }
        } else {
            orderInfo.routeStops.getOrNull(1)?.codPaymentMethod = null
        }
        this.orderInfo.m(orderInfo)
        if (recalculate == true) {
            // recalcFees prices the route as it stands; calculateFees(false) may also optimize it
            // and offer the result through pendingOrderInfo.
            recalcFees()
            calculateFees(false)
        }
    }

    /**
     * The given address is written into stop 0 first. With a provider, services are reloaded for
     * its location; without one, the last services are requested and only the cached answer is
     * used.
     */
    fun selectAddress(provider: ListOfServiceProvider?, address: GeoAddress?) {
        applyAddress(
            address?.shortestAddress,
            address?.formattedAddress,
            address?.properties?.source,
            address?.geoLocation
        )

        if (provider != null) {
            updateLocation(provider.location, address?.properties?.source)
        } else {
            orderRepository
                .getLastServices(
                    object : ApiCallback<ListOfServiceProvider>() {
                        override fun onError(error: Throwable): Boolean {
                            // The error is first placed in the error field, then passed on to the
                            // default handling.
                            getError().m(error)
                            return super.onError(error)
                        }

                        override fun onCache(cache: ListOfServiceProvider) {
                            super.onCache(cache)
                            // The cached location's address fills both the short and the formatted
                            // address.
                            updateLocation(cache.location, cache.source)
                            applyAddress(
                                cache.location.address,
                                cache.location.address,
                                cache.source,
                                cache.location
                            )
                        }

                        override fun onFinish() {}

                        override fun onSuccess(result: ListOfServiceProvider) {}
                    }
                )
        }
    }

    /**
     * A null or empty source is still passed to the services request, even though addressSource
     * keeps its previous value.
     */
    fun updateLocation(location: GeoLocation, source: String?) {
        if (source != null && source.length > 0) {
            addressSource = source
        }
        currentLocation.m(location)
        loadServiceProviders(location, source)
    }

    /**
     * Does nothing until some location has been set.
     */
    fun reloadServices() {
        val location = currentLocation.value
        if (location != null) {
            loadServiceProviders(location, getAddressSource())
        }
    }

    /**
     * Counts the stops that have a geoLocation; only counts from 3 to 11 are sent for
     * optimization. For example, a pick-up with two located drop-offs gives 3 and goes ahead,
     * while two stops do nothing. isValidate controls the progress indicator and becomes isSubmit
     * for pricing.
     */
    fun calculateFees(isValidate: Boolean) {
        val info = orderInfo.value
        if (info != null) {
            var locatedStops = 0
            for (stop in info.routeStops) {
                if (stop.geoLocation != null) {
                    locatedStops++
                }
            }
            if (locatedStops in 3..11) {
                if (isValidate) {
                    setLoading(true)
                }
                locationRepository.optimizeRoute(info, object : ApiCallback<NewOrderInfo>() {
                    override fun onError(error: Throwable): Boolean {
                        if (isValidate) {
                            setLoading(false)
                        }
                        // A failed optimization also drops any pending order that was offered.
                        getPendingOrderInfo().m(null)
                        return super.onError(error)
                    }

                    override fun onSuccess(newOrderInfo: NewOrderInfo) {
                        if (isValidate) {
                            setLoading(false)
                        }
                        // The optimized copy, not the current order, is what gets priced.
                        fetchNewOrderFees(newOrderInfo, isValidate)
                    }

                    override fun onFinish() {}
                })
            }
        }
    }

    fun clearPendingOrderInfo() {
        pendingOrderInfo.m(null)
    }

    fun fetchOrder(id: String) {
        orderRepository.getOrder(id).j { }
    }

    /**
     * When canUpdateFees is false, nationwide estimates are always sent; when it is true or null,
     * the nationwide path must be valid. setPaymentMethod and setPromoCode pass true, so an
     * invalid nationwide path gets no new estimate from them. When the path information is not
     * enough, the fees are cleared instead.
     */
    fun recalcFees(canUpdateFees: Boolean? = false) {
        val info = orderInfo.value ?: return
        if (info.enoughPathInfo()) {
            // loadingFees becomes true only while express is off.
            setLoadingFees(!isExpressEnabled())
            if (info.currentService?.deliveryType == "NATIONWIDE") {
                if (canUpdateFees == false || info.isValidNWPath()) {
                    // The key is saved before the request, so any edit made while it is running
                    // makes its reply stale.
                    lastOrderKey = info.toString()
                    orderRepository.estimateNationwideFees(info).j { r -> onNwFeesResult(r) }
                }
            } else {
                lastOrderKey = info.toString()
                orderRepository
                    .estimateFees(info, isExpressEnabled(), isScheduledEnabled())
                    .j { r -> onFeesResult(r) }
            }
        } else {
            info.fees = null
            getOrderInfo().m(info)
        }
    }

    /**
     * Fee results are applied only while the key still matches. A promo code carried by the
     * current fee is copied once, and only when the user has none and suggestedPromo is exactly
     * false; suggestedPromo is then set to true so it is not suggested again.
     */
    private fun onFeesResult(resource: Resource<List<EstimateFeeDetail>>) {
        when (resource.status) {
            Status.LOADING -> feesLoading.m(true)
            Status.SUCCESS -> {
                feesLoading.m(false)
                feesError.m(false)
                val info = orderInfo.value
                if (lastOrderKey == info?.toString()) {
                    info?.setFees(resource.data)
                    if (info?.promoCode.isNullOrEmpty() &&
                        info?.currentFee?.promoCode?.isNotEmpty() == true &&
                        info?.suggestedPromo == false
                    ) {
                        info?.promoCode = info?.currentFee?.promoCode
                        info?.suggestedPromo = true
                    }
                    orderInfo.m(info)
                }
            }
            // Fees are cleared only for a matching key, but the error is always placed in the
            // error field, even for a stale reply.
            Status.ERROR -> {
                feesLoading.m(false)
                feesError.m(true)
                val info = orderInfo.value
                if (lastOrderKey == info?.toString()) {
                    info?.fees = null
                    orderInfo.m(info)
                }
                error.m(resource.error)
            }
        }
    }

    /**
     * Nationwide results use the main progress value instead of feesLoading and never touch
     * feesError.
     */
    private fun onNwFeesResult(resource: Resource<List<NWFeeResponse>>) {
        when (resource.status) {
            Status.LOADING -> setLoading(true)
            Status.SUCCESS -> {
                setLoading(false)
                val info = orderInfo.value
                if (lastOrderKey == info?.toString()) {
                    // Stop i (after the pick-up) takes the fee at index i - 1
                    info!!.routeStops.forEachIndexed { i, stop ->
                        if (i > 0) {
                            // For example, with stops [pick-up, A, B] and one response, A gets it
                            // and B gets null; the pick-up never gets a fee.
                            val resps = resource.data
                            stop.nwFee =
                                if (resps == null) null
                                else resps.getOrNull(i - 1)
                        }
                    }
                    orderInfo.m(info)
                }
            }
            Status.ERROR -> {
                setLoading(false)
                val info = orderInfo.value
                if (lastOrderKey == info?.toString()) {
                    info?.fees = null
                    orderInfo.m(info)
                }
            }
        }
    }

    /**
     * The given copy is priced on its own. On submit, the priced copy is passed to the order info
     * and the pending one is cleared; otherwise it is placed in pendingOrderInfo. An error clears
     * pending only on submit.
     */
    fun fetchNewOrderFees(newOrderInfo: NewOrderInfo, isSubmit: Boolean) {
        if (newOrderInfo.enoughPathInfo()) {
            setLoadingFees(!isExpressEnabled())
            orderRepository
                .estimateOrderFees(newOrderInfo, false)
                    .j { resource ->
                        when (resource.status) {
                            Status.LOADING -> {
                                if (isSubmit) setLoading(true)
                            }

                            Status.ERROR -> {
                                if (isSubmit) {
                                    setLoading(false)
                                    getPendingOrderInfo().m(null)
                                }
                            }

                            Status.SUCCESS -> {
                                newOrderInfo.setFees(resource.data)
                                if (isSubmit) {
                                    setLoading(false)
                                    getOrderInfo().o(newOrderInfo)
                                    clearPendingOrderInfo()
                                } else {
                                    pendingOrderInfo.m(newOrderInfo)
                                }
                            }
                        }
                    }
        } else {
            // Without enough path information, fees are cleared on the given copy and it is passed
            // to the order info field.
            newOrderInfo.fees = null
            getOrderInfo().m(newOrderInfo)
        }
    }

    // Setters/Getters
    fun setBusy(busy: Boolean) { this.busy = busy }
    /**
     * These setters only store the value, so new service types take effect on the next services
     * load.
     */
    fun setAllowedServiceTypes(types: List<String>?) { this.allowedServiceTypes = types }
    fun setExpressEnabled(enabled: Boolean) { this.expressEnabled = enabled }
    fun setScheduledEnabled(enabled: Boolean) { this.scheduledEnabled = enabled }
    fun setLoadingFees(loading: Boolean) { this.loadingFees = loading }
    fun setUserReloading(reloading: Boolean) { this.userReloading = reloading }
    /**
     * Does nothing when there is no order; otherwise it recalculates fees with canUpdateFees set
     * to true.
     */
    fun setPaymentMethod(method: PaymentMethod) {
        val info = orderInfo.value
        if (info != null) {
            info.paymentMethod = method
            recalcFees(true)
        }
    }
    fun setPromoCode(promo: String) {
        val info = orderInfo.value
        if (info != null) {
            info.setPromoCode(promo)
            recalcFees(true)
        }
    }
    /**
     * The payment provider string is fixed, and the amount is passed on unchanged.
     */
    fun requestPaymentLink(amount: Long): LiveData<Resource<MessageResponse>> =
        userRepository.requestPayment("zalopay", amount)
    fun isBusy(): Boolean = busy
    fun getAllowedServiceTypes(): List<String>? = allowedServiceTypes
    fun getFeesLoading(): MutableLiveData<Boolean> = feesLoading
    fun getLoadingProgress(): MutableLiveData<Int> = loadingProgress
    fun getCurrentLocation(): MutableLiveData<GeoLocation> = currentLocation
    fun isLoadingFees(): Boolean = loadingFees
    fun isUserReloading(): Boolean = userReloading
    fun getOrderInfo(): MutableLiveData<NewOrderInfo> = orderInfo
    fun getPendingOrderInfo(): MutableLiveData<NewOrderInfo> = pendingOrderInfo
    fun getPathValid(): MutableLiveData<Boolean> = pathValid
    fun getFeesError(): MutableLiveData<Boolean> = feesError
    fun getError(): MutableLiveData<Throwable> = error
    fun getUserLiveData(): MutableLiveData<User> = userLiveData
    /**
     * Returns false while no user has been loaded.
     */
    fun isAutoChargeZaloPay(): Boolean = userLiveData.value?.allowAutoChargeZaloPay() ?: false
    fun getAddressSource(): String? = addressSource

    /**
     * Moves one stop as in a drag. The requests whose pathIndex matches the two positions exchange
     * their isSelected flags, but their pathIndex values stay as they are. For example, moving
     * from 1 to 3 in [P, A, B, C] gives [P, B, C, A], and moving from 3 to 1 gives [P, C, A, B].
     */
    fun swapRouteStops(fromPosition: Int, toPosition: Int) {
        val info = orderInfo.value
        if (info != null) {
            var fromRequest: ServiceRequest? = null
            var toRequest: ServiceRequest? = null
            var fromSelected = false
            var toSelected = false
            
            // If only one position has a matching request, that request receives false, because
            // the other flag stays at its default.
            info.currentService?.requests?.forEach { req ->
                if (fromPosition == req.pathIndex) {
                    fromSelected = req.isSelected
                    fromRequest = req
                }
                if (toPosition == req.pathIndex) {
                    toSelected = req.isSelected
                    toRequest = req
                }
            }

            // The requests at both positions exchange their selection state
            fromRequest?.isSelected = toSelected
            toRequest?.isSelected = fromSelected

            // Moves the stop step by step, so the stops in between shift by one
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(info.routeStops, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(info.routeStops, i, i - 1)
                }
            }

            // Whichever stop ends up first loses its apartment, building, item description and COD
            // amount, with COD reset to 0.
            info.routeStops[0].aptNumber = null
            info.routeStops[0].building = null
            info.routeStops[0].itemDescription = null
            info.routeStops[0].cod = 0.0
        }
    }

    // --- Helper logic ---

    // Truck services are hidden when the new truck flag is on and no service types are given
    private fun filterTruckServices(services: List<ServiceProvider>?): List<ServiceProvider>? {
        var filtered = services
        // The flag's key is read through getString and then checked with isEnabled.
        val isTruckFlagEnabled =
            FeatureFlags.isEnabled(FeatureFlags.getString("user_new_truck_service"))
        if ((allowedServiceTypes == null || allowedServiceTypes?.isEmpty() == true) &&
            isTruckFlagEnabled
        ) {
            // A null service list stays null; otherwise only the non-truck services are kept.
            filtered = services?.filter { !it.isTruck }
        }
        return filtered
    }
}
