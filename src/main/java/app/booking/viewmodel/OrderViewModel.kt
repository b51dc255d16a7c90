/*
 * Holds the state of an order being composed and keeps it in step with location, service
 * providers, fee estimates and the signed-in user, publishing each through LiveData. A location
 * from setLocation, applyRouteStop or applyGeoAddress starts a provider lookup, and updateServices
 * merges the result into orderInfo, keeping the earlier selected service where it still exists.
 * Each merge or edit leads to estimateFees, whose responses are matched against lastEstimateKey, a
 * string snapshot of the order taken when the request went out, so a response for an order edited
 * since then is dropped. Edits pass through applyOrderInfo, which normalises stops, re-estimates
 * fees and may request an optimised stop order through refreshRoutes. The provider and
 * recommendation observers are held as release callbacks, so each new request detaches the
 * previous one and onCleared detaches all three.
 */
package app.booking.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.LocationRepository
import app.api.model.ServiceRequest
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper
import app.domain.ServiceProviderListUseCase
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.RequestCallback
import app.util.DisplayUtils
import app.util.Logger
import app.util.ToastHelper
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Route
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.User
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.response.RecommendVehicle
import com.garrefen.usercore.model.RecommendVehicleDTO
import livedata.repository.Resource
import livedata.repository.Status
import java.util.Collections
import javax.inject.Inject

class OrderViewModel @Inject constructor(
    private val orderRepository: UserOrderRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val serviceProviderUseCase: ServiceProviderListUseCase
) : ViewModel() {
    /**
     * Holds 1 while a provider lookup or a forced route request is running and 0 otherwise, as set
     * by setLoading.
     */
    val loadingState = MutableLiveData<Int>()
    /**
     * True while a fee estimate or vehicle recommendation request is in flight; set back to false
     * on any other status.
     */
    val feeLoading = MutableLiveData<Boolean>()
    val pathValid = MutableLiveData<Boolean>()
    val feeError = MutableLiveData<Boolean>()
    /**
     * Location that drives provider lookups; applyOrderInfo also resets it to the first stop's
     * location.
     */
    val currentLocation = MutableLiveData<GeoLocation?>()
    val errorEvent = MutableLiveData<Throwable>()
    val orderInfo = MutableLiveData<NewOrderInfo?>()
    /**
     * Carries an optimised order from a non-forced route refresh for the screen to offer; null
     * means nothing is pending.
     */
    val orderInfoEvent = MutableLiveData<NewOrderInfo>()
    val user = MutableLiveData<User?>()
    val recommendVehicles = MutableLiveData<List<RecommendVehicleDTO?>?>()
    /**
     * Pairs the looked-up location with whether any returned provider is a ride; failures and
     * empty results publish (null, false).
     */
    val rideAvailability = MutableLiveData<Pair<GeoLocation?, Boolean?>?>()
    val serviceProviders = MutableLiveData<List<ServiceProvider?>>()

    /**
     * Set once the observed provider request finishes, whether it succeeded or failed.
     */
    var isServiceLoaded = false
        private set
    /**
     * Set by each fee request that has enough path info; stays false for scheduled orders.
     */
    var isPathChanged = false
        private set
    var hasPendingUpdate = false
        private set
    var recommendVehicle: RecommendVehicle? = null
        private set
    private var scheduled = false
    private var instantOrder = false
    private var lastAddressSource: String? = null
    /**
     * When true, applyOrderInfo no longer derives item values of later stops from their COD
     * amounts.
     */
    var isManualItemValue = false
        private set
    var isAutoRefresh = true
        get() = field
        set(autoRefresh) {
            field = autoRefresh
        }
    /**
     * String snapshot of the order at the last estimateFees request; handleFeeResult applies a
     * result only if the current order still renders to the same string.
     */
    private var lastEstimateKey: String = ""
    /**
     * Release callbacks for the current observer in each request slot; each is run before it is
     * replaced and again in onCleared.
     */
    private var providersRelease: (() -> Unit)? = null
    private var serviceProvidersRelease: (() -> Unit)? = null
    private var recommendRelease: (() -> Unit)? = null

    /**
     * Attaches the observer with no lifecycle owner and returns a callback that detaches it; until
     * that callback runs, the observer stays attached.
     */
    private fun <T> observeUntilReplaced(source: LiveData<T>, observer: Observer<in T>): () -> Unit {
        source.observeForever(observer)
        return { source.removeObserver(observer) }
    }

    /**
     * Detaches the provider and recommendation observers so their results no longer reach this
     * instance after it is cleared.
     */
    override fun onCleared() {
        providersRelease?.invoke()
        serviceProvidersRelease?.invoke()
        recommendRelease?.invoke()
        super.onCleared()
    }

    /**
     * Handles results of observeServiceProviders. On success the providers go into the order, fees
     * are estimated against the new service list, and the city is checked for the current
     * location. On failure an order is still created if missing, but its services are cleared and
     * the selection reset to 0 so nothing stale stays selected.
     */
    private val serviceProvidersObserver = Observer<Resource<List<ServiceProvider>>> { h ->
        when (h.status) {
            Status.LOADING -> setLoading(true)
            Status.SUCCESS -> {
                isServiceLoaded = true
                updateServices(h.data)
                estimateFees()
                setLoading(false)
                Logger.log("updateCityId", "Updated service!")
                if (currentLocation.value != null) checkNewCity(currentLocation.value!!)
            }

            Status.ERROR -> {
                isServiceLoaded = true
                // A fresh order is built only when none exists, with the pending promo code taking
                // precedence over the session code.
                val orderInfo = orderInfo.value ?: NewOrderInfo(
                    promoCode = pendingPromoCode ?: sessionPromoCode,
                    userType = user.value?.userType ?: null
                ).also { it.initRouteStops() }
                orderInfo.services = null
                orderInfo.selectedService = 0
                this.orderInfo.value = orderInfo
                setLoading(false)
                h.message?.printStackTrace()
            }

            else -> {}
        }
    }

    /**
     * Read from remote config on each access, so filterSpecialServices always sees the latest
     * flag.
     */
    val isTruckServiceEnabled: Boolean
        get() = RemoteConfigHelper.getBooleanFlag(RemoteConfigHelper.toKey("user_new_truck_v2_service"))

    val isShopeePayLinked: Boolean
        get() {
            val user = user.value
            return user?.isLinkedShopeePay() ?: false
        }

    val lastBookedServiceId: String?
        get() = UserBaseApp.instance.getLastBookedServiceId()

    val sessionPromoCode: String?
        get() = UserBaseApp.instance.referralCode

    /**
     * Maps the flag to the Int states that observers of loadingState receive: 1 loading, 0 idle.
     */
    private fun setLoading(loading: Boolean) {
        loadingState.value = if (loading) 1 else 0
    }

    fun fetchServiceProviders(location: GeoLocation) {
        // A null or empty serviceTypes is replaced with the three default types and kept in the
        // field, so later observeServiceProviders calls use them and filterSpecialServices then
        // passes lists through unfiltered.
        serviceTypes = serviceTypes?.takeIf { it.isNotEmpty() }
            ?: arrayListOf("RIDE", "SAMEDAY", "INSTANT")
        val useCase = serviceProviderUseCase.fetchProviders(
            location,
            serviceTypes ?: emptyList(),
            viewModelScope
        )
        val liveData = useCase.asLiveData()
        // Detaches the observer of any earlier fetch so only the latest location's results are
        // applied.
        providersRelease?.invoke()
        providersRelease = observeUntilReplaced(liveData) { h ->
            if (h.status == Status.SUCCESS) {
                // A non-empty result goes both into serviceProviders and into the order;
                // rideAvailability becomes (location, true) when at least one provider is a ride,
                // even among many others.
                if (h.data != null && h.data!!.isNotEmpty()) {
                    this.serviceProviders.setValue(h.data)
                    this.updateServices(h.data)
                    this.rideAvailability.setValue(
                        Pair(location, h.data!!.any { it?.isRide == true }))
                } else {
                    this.rideAvailability.setValue(Pair(null, false))
                    this.serviceProviders.setValue(emptyList<Any?>() as MutableList<ServiceProvider?>?)
                }
            } else if (h.status == Status.ERROR) {
                this.rideAvailability.setValue(Pair(null, false))
                this.serviceProviders.setValue(emptyList<Any?>() as MutableList<ServiceProvider?>?)
            } else if (h.status == Status.LOADING) {
                // Null marks a lookup in progress, distinct from the empty list used for failures.
                this.serviceProviders.setValue(null as MutableList<ServiceProvider?>?)
            }
        }
    }

    var serviceTypes: List<String>? = null
    /**
     * Unlike fetchServiceProviders, passes serviceTypes as they stand, empty when unset, and
     * routes results through serviceProvidersObserver, which drives loading state and fee
     * estimates.
     */
    fun observeServiceProviders(location: GeoLocation) {
        val use = serviceProviderUseCase.fetchProviders(
            location,
            serviceTypes ?: emptyList(),
            viewModelScope
        )
        serviceProvidersRelease?.invoke()
        serviceProvidersRelease = observeUntilReplaced(use.asLiveData(), serviceProvidersObserver)
    }

    /**
     * Requests vehicle recommendations for the given order, by default the current one; without an
     * order nothing is requested.
     */
    fun fetchRecommendVehicles(orderInfo: NewOrderInfo? = this.orderInfo.value) {
        orderInfo ?: return
        val data = orderRepository.getRecommendedVehicles(orderInfo, scheduled, instantOrder)
        recommendRelease?.invoke()
        recommendRelease = observeUntilReplaced(data) { h ->
            when (h.status) {
                Status.LOADING -> feeLoading.value = true
                Status.SUCCESS -> {
                    feeLoading.value = false
                    // A success without data leaves the previous recommendations in place.
                    h.data?.let { recommendVehicles.value = it }
                }

                else -> feeLoading.value = false
            }
        }
    }

    /**
     * Merges a route loaded from the uri into the current order and re-applies it with a fee
     * estimate; with no current order the route is discarded.
     */
    fun loadRouteFromUri(uri: Uri) {
        locationRepository.loadRoute(uri, object : RequestCallback<Route?>() {
            override fun onRequest() {}
            override fun onSuccess(result: Route?) {
                val orderInfo = orderInfo.value
                orderInfo?.updateFromRoute(result)
                if (orderInfo != null) {
                    applyOrderInfo(orderInfo)
                }
            }
        })
    }

    /**
     * A null or empty source leaves the last recorded address source unchanged.
     */
    fun setLocation(location: GeoLocation, source: String?) {
        if (source != null && !source.isEmpty()) lastAddressSource = source
        currentLocation.value = location
        // Each call replaces the provider observer, so moving quickly between locations keeps only
        // the last lookup's results.
        observeServiceProviders(location)
    }

    /**
     * Fills the first stop from the saved address, or only makes sure an order exists when there
     * is no saved address, then looks up providers when that address has coordinates.
     */
    fun useCurrentLocation() {
        val address = locationRepository.getSavedAddress()
        updateRouteStop(
            address?.shortestAddress,
            address?.formattedAddress,
            address?.properties?.source,
            address?.geoLocation
        )
        if (address != null) {
            val geoLocation = address.geoLocation
            if (geoLocation != null) {
                setLocation(geoLocation, address.properties?.source)
            }
        }
    }

    /**
     * For example, with a config for this delivery type at rate 1.2, a surcharge of 1.3 counts as
     * surge and 1.1 does not; with no matching config, 1.1 counts because it exceeds 1.0.
     */
    fun isSurgePrice(fee: EstimateFeeDetail?, deliveryType: String?): Boolean {
        if (fee == null) return false
        // the first config for this delivery type with a rate decides; otherwise any surcharge above 1.0 counts
        for (config in RemoteConfigHelper.getSurgePriceConfigs()) {
            if (config.deliveryType == deliveryType && config.surgeRate != null) {
                return fee.surcharge > (config.surgeRate ?: 0.0)
            }
        }
        return fee.surcharge > 1.0
    }

    /**
     * Does nothing without a session id. The cached and the fresh user both update user and copy
     * userType into an existing order, so the cached one shows first and the network result then
     * overwrites it.
     */
    fun loadUser(acceptCache: Boolean = true) {
        val sessionId = UserBaseApp.instance.sessionId
        if (!sessionId.isNullOrEmpty()) {
            userRepository.refreshUser(acceptCache, false, object : RequestCallback<User>() {
                override fun onRequest() {}
                override fun onCacheLoaded(cache: User) {
                    super.onCacheLoaded(cache)
                    if (cache != null) {
                        user.value = cache
                        val orderInfo = orderInfo.value
                        orderInfo?.userType = cache.userType
                    }
                }

                override fun onSuccess(result: User) {
                    if (result != null) {
                        user.value = result
                        val orderInfo = orderInfo.value
                        orderInfo?.userType = result.userType
                    }
                }
            })
        }
    }

    fun createZaloPayPayment(amount: Long) = userRepository.requestCharge("zalopay", amount)

    fun closeFareAlert(code: String, action: String) = userRepository.closeFareAlert(code, action)

    /**
     * Replaces the order's services with the list returned by filterSpecialServices and picks the
     * selection index; if no order exists, one is created with the default payment and promo code.
     */
    fun updateServices(services: List<ServiceProvider?>?) {
        var orderInfo = orderInfo.value
        if (orderInfo == null) {
            orderInfo = NewOrderInfo(
                payment = AppPreferences.getDefaultPayment(),
                promoCode = pendingPromoCode ?: sessionPromoCode,
                userType = user.value?.userType
            ).also { it.initRouteStops() }
        }
        val selectedService = orderInfo.currentService
        val selectedServiceId = selectedService?.id
        orderInfo.services = filterSpecialServices(services?.filterNotNull())?.toMutableList()
        orderInfo.selectedService = 0

        // An already selected service keeps its position by id; when the id appears more than once
        // the last match wins, and when it is gone the index stays 0.
        if (selectedServiceId != null) {
            var index = 0
            for (service in orderInfo.services ?: emptyList()) {
                if (service.id == selectedServiceId) {
                    orderInfo.selectedService = index
                }
                index++
            }
        } else {
            // Without a selection, the last service whose id starts with the preferred id and is
            // outside its ban hour, checked against the current time in seconds, is chosen. For
            // example, ids [car_a, bike, car_b] with preferred id car give index 2.
            var index = 0
            for (service in orderInfo.services.orEmpty()) {
                // The preferred service type takes precedence over lastBookedServiceId.
                val preferredId = dalriLixType ?: lastBookedServiceId
                if (!preferredId.isNullOrBlank() && service.id.startsWith(preferredId)
                    && !service.isInBanHour(System.currentTimeMillis() / 1000)
                ) {
                    orderInfo.selectedService = index
                }
                index++
            }
        }

        this.orderInfo.value = orderInfo
        // A pending promo code applies only to the next order created here and is then cleared.
        pendingPromoCode = null
    }

    private var dalriLixType: String? = null
    fun refreshOrderInfo() {
        val orderInfo = orderInfo.value
        if (orderInfo != null) {
            applyOrderInfo(orderInfo)
        }
    }

    /**
     * Updates the first stop like useCurrentLocation, but looks providers up through
     * fetchServiceProviders, which publishes serviceProviders and rideAvailability rather than
     * loading state and fee estimates.
     */
    fun applyGeoAddress(address: GeoAddress?) {
        updateRouteStop(
            address?.shortestAddress,
            address?.formattedAddress,
            address?.properties?.source,
            address?.geoLocation
        )
        address?.geoLocation?.let { fetchServiceProviders(it) }
    }

    /**
     * Ignored when the stop has no location; otherwise makes it the current location and
     * re-observes providers there.
     */
    fun applyRouteStop(routeStop: RouteStop) {
        if (routeStop.getLocation() == null) return
        if (!routeStop.addressSource.isNullOrEmpty()) lastAddressSource = routeStop.addressSource
        currentLocation.value = routeStop.getLocation() ?: return
        observeServiceProviders(routeStop.getLocation() ?: return)
    }

    /**
     * When either address text is blank, this only makes sure an order exists. Otherwise the
     * address, source, location and contact go into the first stop of a new order, or of an
     * existing order that has exactly one stop; an existing order with more stops is left
     * unchanged apart from a new fee estimate.
     */
    fun updateRouteStop(
        shortAddress: String?,
        address: String?,
        source: String?,
        location: GeoLocation?,
        userName: String? = null,
        mobile: String? = null
    ) {
        if (shortAddress == null || shortAddress.isBlank() || address == null || address.isBlank()) {
            if (orderInfo.value == null) {
                val newOrderInfo = NewOrderInfo(
                    promoCode = pendingPromoCode ?: sessionPromoCode
                )
                newOrderInfo.initRouteStops()
                orderInfo.value = newOrderInfo
            }
        } else {
            val orderInfo = orderInfo.value
            if (orderInfo != null) {
                if (orderInfo.routeStops.size == 1) {
                    val stop = orderInfo.routeStops[0]
                    stop.address = address
                    stop.setShortAddress(shortAddress)
                    stop.addressSource = source
                    stop.setLocation(location)
                    stop.name = userName
                    stop.mobile = mobile
                    this.orderInfo.value = orderInfo
                }
                estimateFees()
            } else {
                val newOrderInfo = NewOrderInfo(
                    promoCode = pendingPromoCode ?: sessionPromoCode,
                    userType = user.value?.userType
                )
                newOrderInfo.initRouteStops()
                val stop = newOrderInfo.routeStops[0]
                stop.address = address
                stop.setShortAddress(shortAddress)
                stop.addressSource = source
                stop.setLocation(location)
                stop.name = userName
                stop.mobile = mobile
                this.orderInfo.value = newOrderInfo
            }
        }
        // Cleared on every path, so a pending code reaches only an order created by this call.
        pendingPromoCode = null
    }

    /**
     * Normalises an edited order and publishes it. Invalid requests and payment methods are
     * deselected, with a toast for each non-empty message. A needEstimateFee of true re-estimates
     * fees, clears any pending optimised order and requests a non-forced route optimisation; null
     * or false skips all three.
     */
    fun applyOrderInfo(orderInfo: NewOrderInfo, needEstimateFee: Boolean? = true) {
        // The flag passed is true unless the current service is a truck and the truck V2 remote
        // flag is off.
        var msg = orderInfo.unSelectInvalidRequest(
            orderInfo.currentService?.isTruck() != true
                    || RemoteConfigHelper.isTruckVehicleOrientedV2Enabled()
        )
        if (msg != null && msg.isNotEmpty()) showToast(msg)
        msg = orderInfo.unSelectInvalidPaymentMethod()
        if (msg != null && msg.isNotEmpty()) showToast(msg)
        val podEnabled: Boolean =
            orderInfo.currentService?.hasPODSelected() ?: false
        for ((index, routeStop) in orderInfo.routeStops.withIndex()) {
            // The first stop never gets a COD payment method; later stops get the default POD
            // method code only when they carry COD and POD is selected on the current service.
            if (index <= 0 || routeStop.cod <= 0 || !podEnabled) {
                routeStop.codPaymentMethod = null
            } else {
                routeStop.codPaymentMethod =
                    orderInfo.defaultPODPaymentMethod?.code
            }
            // Item value follows COD unless set by hand: an unedited stop with cod 50000 gets item
            // value 50000, and one with cod 0 gets null; an edited stop is filled only when its
            // value is null and it has COD.
            if (index == 0) {
                routeStop.itemValue = null
            } else if (!isManualItemValue) {
                if (!routeStop.isItemValueEdited || routeStop.itemValue == null && routeStop.cod > 0)
                    routeStop.itemValue = if (routeStop.cod > 0) routeStop.cod else null
            }
        }
        // The current location follows the first stop's location, which may be null.
        orderInfo.routeStops.firstOrNull()?.let { currentLocation.value = it.getLocation() }
        this.orderInfo.value = orderInfo
        if (needEstimateFee == true) {
            estimateFees(orderInfo = orderInfo)
            clearOrderEvent()
            refreshRoutes(false)
        }
    }

    /**
     * Moves the stop at fromPosition to toPosition by adjacent swaps, shifting the stops between
     * them by one; for example, 1 to 3 on [A, B, C, D] gives [A, C, D, B]. Changes are made in
     * place and orderInfo is not re-set here.
     */
    fun moveRouteStop(fromPosition: Int, toPosition: Int) {
        val orderInfo = orderInfo.value
        if (orderInfo != null) {
            val currentService = orderInfo.currentService
            val requests = currentService?.requests
            var fromPathSelecting: ServiceRequest? = null
            var toPathSelecting: ServiceRequest? = null
            var isActiveFrom = false
            var isActiveTo = false

            if (currentService != null && requests != null) {
                // Finds the requests tied to both positions; the one at fromPosition then takes
                // the other's active state as its selected flag, and the reverse.
                for (t in requests) {
                    if (fromPosition == t!!.pathIndex) {
                        fromPathSelecting = t
                        isActiveFrom = t.isActive
                    }
                    if (toPosition == t.pathIndex) {
                        toPathSelecting = t
                        isActiveTo = t.isActive
                    }
                }
            }
            fromPathSelecting?.selected = isActiveTo
            toPathSelecting?.selected = isActiveFrom

            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(orderInfo.routeStops, i, i + 1)
                }
            } else {
                for (i in fromPosition - 1 downTo toPosition) {
                    Collections.swap(orderInfo.routeStops, i + 1, i)
                }
            }

            // Whatever stop lands first loses its apartment, building, item description, COD and
            // item value, matching applyOrderInfo, which also keeps item value empty on the first
            // stop.
            orderInfo.routeStops[0].let {
                it.aptNumber = null
                it.building = null
                it.itemDescription = null
                it.cod = 0.toDouble()
                it.itemValue = null
            }
        }
    }

    /**
     * Starts a fee estimate for the given order or, by default, the current one. Nationwide
     * services are not estimated here. An order without enough path info has its fees cleared and
     * is published as the current order.
     */
    fun estimateFees(needCheckNwPath: Boolean? = false, orderInfo: NewOrderInfo? = null) {
        val order = orderInfo ?: this.orderInfo.value ?: return

        if (order.enoughPathInfo()) {
            isPathChanged = !scheduled
            if (order.currentService?.deliveryType == "NATIONWIDE")
                return

            // Taken before the request so handleFeeResult can drop results once the order has
            // changed.
            lastEstimateKey = order.toString()
            val result = orderRepository.orderEstimateFees(
                order,
                scheduled,
                instantOrder,
                paymentType
            )
            // Results go through handleFeeResult, which toggles feeLoading and applies fees only
            // while the key still matches.
            result.observeForever { h -> handleFeeResult(h) }
        } else {
            order.fees = null
            this.orderInfo.value = order
        }
    }

    /**
     * Asks for an optimised stop order when between 3 and 11 stops, inclusive, have a location; 2
     * or 12 such stops request nothing. With force the loading state is shown and, through
     * fetchFeesForOrder, the result becomes the current order instead of an offer.
     */
    fun refreshRoutes(force: Boolean) {
        val orderInfo: NewOrderInfo = this.orderInfo.value ?: return
        val size = orderInfo.routeStops.count { it!!.geoLocation != null }

        if (size in 3..11) {
            if (force) setLoading(true)
            locationRepository.optimizeRouteOrder(
                orderInfo,
                false,
                object : RequestCallback<NewOrderInfo?>() {
                    override fun onRequest() {}
                    override fun onSuccess(result: NewOrderInfo?) {
                        if (force) setLoading(false)
                        fetchFeesForOrder(result ?: return, force)
                    }

                    override fun onError(error: Throwable): Boolean {
                        if (force) setLoading(false)
                        orderInfoEvent.value = null
                        return super.onError(error)
                    }
                })
        }
    }

    /**
     * Estimates fees for an optimised order as unscheduled. With force the priced order replaces
     * the current one and errors clear the offer; without force the priced order is only emitted
     * on orderInfoEvent, and loading and errors are not reported.
     */
    fun fetchFeesForOrder(newOrderInfo: NewOrderInfo, force: Boolean) {
        if (newOrderInfo.enoughPathInfo()) {
            isPathChanged = !scheduled
            val data = orderRepository.orderEstimateFees(
                newOrderInfo,
                false,
                batteryLevel = paymentType
            )
            data.observeForever { h ->
                when (h.status) {
                    Status.LOADING -> {
                        if (force) setLoading(true)
                    }

                    Status.SUCCESS -> {
                        newOrderInfo.fees = h.data
                        if (force) {
                            setLoading(false)
                            // postValue delivers on the main thread later, whereas clearOrderEvent
                            // sets the event at once.
                            orderInfo.postValue(newOrderInfo)
                            clearOrderEvent()
                        } else {
                            orderInfoEvent.value = newOrderInfo
                        }
                    }

                    Status.ERROR -> if (force) {
                        setLoading(false)
                        orderInfoEvent.value = null
                    }

                    else -> {}
                }
            }
        } else {
            // Without enough path info the order is published with no fees, even when force is
            // false.
            newOrderInfo.fees = null
            orderInfo.value = newOrderInfo
        }
    }

    /**
     * The toast is offset by 170 dp, converted to pixels for the app context.
     */
    fun showToast(s: String) {
        ToastHelper.show(
            UserBaseApp.instance,
            s,
            DisplayUtils.dpToPx(UserBaseApp.instance, 170f)
                .toInt()
        )
    }

    /**
     * Re-observes providers at the current location; without one it does nothing.
     */
    fun refreshServices() {
        if (currentLocation.value != null) {
            observeServiceProviders(currentLocation.value ?: return)
        }
    }

    /**
     * Passed along with every fee estimate request made here.
     */
    private var paymentType = 0
    fun setPaymentType(q: Int) {
        paymentType = q
    }

    /**
     * Replaces the order as given, without the normalisation that applyOrderInfo does.
     */
    fun updateOrderInfo(info: NewOrderInfo?) {
        orderInfo.value = info
    }

    fun allowsAutoChargeZaloPay(): Boolean {
        return user.value?.allowAutoChargeZaloPay() ?: false
    }

    /**
     * Applies fee results from estimateFees. Success and error both touch the order only when its
     * string still equals lastEstimateKey.
     */
    fun handleFeeResult(h: Resource<List<EstimateFeeDetail>>) {
        when (h.status) {
            Status.LOADING -> feeLoading.value = true
            Status.SUCCESS -> {
                feeLoading.value = false
                feeError.value = false
                // results for an order that changed since the request are dropped
                val current = orderInfo.value
                if (current != null && lastEstimateKey == current.toString()) {
                    current.fees = h.data
                    // Adopts the promo code of the current fee only when the order has none and
                    // suggestedPromo is exactly false; setting suggestedPromo to true stops the
                    // code being adopted again.
                    if (current.promoCode.isNullOrEmpty()
                        && !current.currentFee?.promoCode.isNullOrEmpty()
                        && current.suggestedPromo == false
                    ) {
                        current.promoCode = current.currentFee?.promoCode
                        current.suggestedPromo = true
                    }
                    orderInfo.value = current
                }

            }

            Status.ERROR -> {
                feeLoading.value = false
                feeError.value = true

                val current = orderInfo.value
                if (current != null && lastEstimateKey == current.toString()) {
                    current.fees = null
                    orderInfo.value = current
                }
                // The error carried by the resource, when present, is passed on through
                // errorEvent.
                h.message?.let { errorEvent.value = it }
            }

            else -> {}
        }
    }

    /**
     * Returns the list unchanged when service types are set or the truck flag is off; on the
     * filtering path, null entries are dropped as well.
     */
    fun filterSpecialServices(sv: List<ServiceProvider?>?): List<ServiceProvider>? {
        val isTruckEnabled = isTruckServiceEnabled
        return if (!serviceTypes.isNullOrEmpty() || !isTruckEnabled) {
            sv as List<ServiceProvider>?
        } else { // hide truck, rental, ride, nationwide and hub services
            sv?.filterNotNull()?.filterNot { service: ServiceProvider? ->
                service?.isTruck() == true
                        || service?.isRental == true
                        ||  service?.isRide == true
                        || service?.isNationWide == true
                        || service?.isHUB() == true
            }
        }
    }

    fun clearOrderEvent() {
        orderInfoEvent.value = null
    }

    val isZaloPayLinked: Boolean
        get() {
            val user = user.value
            return user?.isLinkedZaloPay() ?: false
        }

    fun setPendingUpdate(pending: Boolean) {
        hasPendingUpdate = pending
    }

    fun setManualItemValue(p: Boolean) {
        isManualItemValue = p
    }

    /**
     * Without a current order the payment is not applied and no estimate is made.
     */
    fun applyPayment(selectedPayment: Payment) {
        val current = orderInfo.value
        if (current != null) {
            current.payment = selectedPayment
            estimateFees(true)
        }
    }

    /**
     * Sent with every estimateFees and recommendation request; true also leaves isPathChanged
     * false.
     */
    fun setScheduled(scheduled: Boolean) {
        this.scheduled = scheduled
    }

    fun setInstantOrder(instant: Boolean) {
        instantOrder = instant
    }

    /**
     * Without a current order the code is not applied and no estimate is made.
     */
    fun applyPromoCode(promo: String) {
        val current = orderInfo.value
        if (current != null) {
            current.promoCode = promo
            estimateFees(true)
        }
    }

    fun setRecommendVehicle(vehicle: RecommendVehicle?) {
        recommendVehicle = vehicle
    }

    /**
     * Results are ignored; the shared no-op observer stays attached to the returned LiveData.
     */
    fun deleteDraftOrder(id: String) {
        orderRepository.deleteDraftOrder(id).observeForever(emptyResultObserver)
    }


    private object emptyResultObserver : Observer<Resource<Unit>> {
        override fun onChanged(h: Resource<Unit>) {
        }
    }

    private var codWithoutLogin = false

    /** A stop got COD while no user was signed in: its COD limits are checked again once one loads. */
    fun setCodWithoutLogin(withoutLogin: Boolean) {
        codWithoutLogin = withoutLogin
    }

    /**
     * Returns the flag set by setCodWithoutLogin.
     */
    fun shouldRefreshOnUserChange(): Boolean = codWithoutLogin

    /** With true the order is dropped, so the new order screen starts from an empty one. */
    fun setShouldClear(clear: Boolean) {
        if (clear) orderInfo.value = null
    }

    fun setPendingPromoCode(code: String?) {
        pendingPromoCode = code
    }

    fun setDalriLixType(serviceType: String?) {
        dalriLixType = serviceType
    }

    private var pendingPromoCode: String? = null
    /**
     * Sends the location to the user repository for a city update and, on success, reloads the
     * profile bypassing the cache with no callback, so the user LiveData is not updated by that
     * reload.
     */
    fun checkNewCity(location: GeoLocation) {
        Logger.log("updateCityId", "Checking new city...")
        userRepository.updateCityId(location, object : RequestCallback<Unit?>() {
            override fun onRequest() {}
            override fun onSuccess(u: Unit?) {
                Logger.log("updateCityId", "Updated city. Reloading user profile...")
                userRepository.refreshUser(false, false, null)
            }
        })
    }
}
