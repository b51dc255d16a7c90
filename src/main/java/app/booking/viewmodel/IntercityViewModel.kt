/*
 * Holds the state for booking an intercity order: route stops, recipient address levels, package
 * sizes and photos, payment, promo code and fee estimates. It also sends the estimate,
 * billable-weight and create requests. Screens read the StateFlow and LiveData fields and receive
 * one-off events from uiEventsFlow. Each network call returns a LiveData observed with
 * observeForever, whose results are written back into _estimateState, _recipientInfo, _statusFlow
 * and _loadingFlow. A session starts with initializeOrder or loadOrder, which store the provider,
 * stops and selected stop, start the province and user loads, and fill missing admin areas through
 * ensureRecipientInfo before going on; package edits go through replacePackage and a debounced
 * estimateBillableWeight.
 */
package app.booking.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.InputObject
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.User
import com.garrefen.library.model.nationwide.AdminAreaRequest
import com.garrefen.library.model.nationwide.AreaPoint
import com.garrefen.library.model.nationwide.DimensionMinMax
import com.garrefen.library.model.nationwide.IntercityOrderBillableWeightBody
import com.garrefen.library.model.nationwide.IntercityOrderBillableWeightResponse
import com.garrefen.library.model.nationwide.IntercityOrderCreateBody
import com.garrefen.library.model.nationwide.IntercityOrderEstimateBody
import com.garrefen.library.model.nationwide.IntercityOrderEstimateData
import com.garrefen.library.model.nationwide.IntercityOrderEstimateResponse
import com.garrefen.library.model.nationwide.IntercityOrderEstimateService
import com.garrefen.library.model.nationwide.IntercityOrderPackageDetail
import com.garrefen.library.model.nationwide.IntercityOrderPath
import com.garrefen.library.model.nationwide.NWLocation
import com.garrefen.library.model.nationwide.NWPackageDetail
import com.garrefen.library.model.nationwide.NWRecipientInfoV2
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.library.model.nationwide.PackageSizeInfo
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import app.client.util.RemoteConfigHelper
import app.exception.ApiException
import app.extensions.orZero
import image.crop.ImageCropper
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util2.toArrayList
import app.api.LocationRepository
import app.repository.UserOrderRepository
import app.repository.UserRepository
import livedata.repository.Resource
import livedata.repository.Status
import app.api.model.ServiceRequest
import app.task.RequestCallback
import app.domain.ServiceProviderListUseCase
import app.util.Debouncer

/**
 * Request helpers here attach observers with observeForever, which LiveData only allows on the
 * main thread, so the public methods that start requests have to be called from it.
 */
class IntercityViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val orderRepository: UserOrderRepository,
    private val getServiceProviderListUseCase: ServiceProviderListUseCase,
    private val imageCropper: ImageCropper
) : ViewModel() {

    /**
     * Providers offered for the booking; set by initializeOrder and replaced by the
     * nationwide-only list from a successful provider load. Full-service estimates and lookups by
     * id read it.
     */
    var services: List<ServiceProvider>? = null
        private set

    /**
     * Mode recorded by the last buildEstimateBody call; read through isFullServiceEstimate().
     */
    private var fullServiceEstimate = false

    /**
     * Stops of the route in order. Index 0 is handled apart: only stops after it carry the package
     * item value in built paths.
     */
    var routeStops: ArrayList<RouteStop>? = null
        private set

    /**
     * Set by loadStopAddress, and only from a non-empty address source.
     */
    private var addressSource: String? = null

    /**
     * Taken from the app's current user at session start and replaced when loadUser succeeds; the
     * two linked-payment properties read it.
     */
    var user: User? = null

    /**
     * Payment methods set from outside; buildEstimateBody returns null while this is null or
     * empty, so no fee is estimated.
     */
    var payments: List<Payment>? = null

    var selectedRequest: ServiceRequest? = null

    private var lastLocation: GeoLocation? = null

    /**
     * Current provider. The selectedProvider getter reads it, so provider changes go through this
     * LiveData's value, which has to be set on the main thread.
     */
    val selectedProviderLiveData = MutableLiveData<ServiceProvider?>()

    /**
     * Index into routeStops of the stop being edited; -1 means none, and then getOrNull lookups
     * give null and the recipient form falls back to an empty NWRecipientInfoV2.
     */
    var selectedStopIndex = -1
        private set

    var step: DeliveryRoute = DeliveryRoute.RecipientInfo

    /**
     * Collapses bursts of package edits so estimateBillableWeight runs once after they stop; a
     * delay value of 600 is passed.
     */
    private val debouncer = Debouncer(600L)

    /**
     * Choices for the province, district and ward pickers; districts and wards are replaced as a
     * whole on each load.
     */
    val provincesLiveData = MutableLiveData<List<NWLocation>>()

    val districtsLiveData = MutableLiveData<List<NWLocation>>()

    val wardsLiveData = MutableLiveData<List<NWLocation>>()

    val stepLiveData = MutableLiveData<DeliveryRoute>()


    /**
     * Default limits used by validForEstimate until loadPackageDimensionLimits replaces them with
     * the loaded values.
     */
    private val _dimensionLimits = MutableStateFlow(
        PackageDimensionMinMax(
            DimensionMinMax(0.001, 50.0),
            DimensionMinMax(1.0, 300.0),
            DimensionMinMax(1.0, 300.0),
            DimensionMinMax(1.0, 300.0)
        )
    )

    /**
     * Recipient form for the selected stop. It is copied to and from the stop's nwRecipientInfoV2
     * rather than shared, so edits reach the stop only through updateRecipientFromPackage or
     * clearRecipientServices.
     */
    private val _recipientInfo = MutableStateFlow(NWRecipientInfoV2())

    val dimensionLimitsFlow: StateFlow<PackageDimensionMinMax> = _dimensionLimits.asStateFlow()

    val recipientInfoFlow : StateFlow<NWRecipientInfoV2> = _recipientInfo.asStateFlow()

    /**
     * Fee, payment, promo, packages, photos and notes for the order; every estimate and create
     * body is built from its current value.
     */
    private val _estimateState = MutableStateFlow(IntercityState())

    val estimateStateFlow: StateFlow<IntercityState> = _estimateState.asStateFlow()

    /**
     * Fee or booking alert shown to the user; Initial means no alert.
     */
    private val _statusFlow = MutableStateFlow<FareAlertState>(FareAlertState.Initial)

    val statusFlow: StateFlow<FareAlertState> = _statusFlow.asStateFlow()

    private val _loadingFlow = MutableStateFlow(false)

    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()

    /**
     * Admin area picked from a map point; reset to empty shortly after it becomes complete.
     */
    private val _locationState = MutableStateFlow(NWAdminLocation())

    /**
     * Raw estimate responses: one entry in single-service mode, the full list in full-service
     * mode, empty after an error with no data.
     */
    private val _estimateResponses = MutableStateFlow<List<IntercityOrderEstimateResponse>>(emptyList())

    /**
     * No replay and no buffer, so events emitted while nothing collects are dropped, and emit
     * suspends until the current collectors take them.
     */
    private val _uiEvents = MutableSharedFlow<IntercityEvent>()

    val locationStateFlow: StateFlow<NWAdminLocation> = _locationState.asStateFlow()

    val estimateResponsesFlow: StateFlow<List<IntercityOrderEstimateResponse>> = _estimateResponses.asStateFlow()

    val uiEventsFlow : SharedFlow<IntercityEvent> = _uiEvents.asSharedFlow()

    /**
     * Kept as one instance so loadStopAddress can detach it from the previous source before
     * attaching it to the next.
     */
    private val providersObserver = Observer<Resource<List<ServiceProvider>>> { resource ->
        handleProviderListResult(resource)
    }
    private var providersSource: LiveData<Resource<List<ServiceProvider>>>? = null

    private val locationsMediator = MediatorLiveData<List<NWLocation>>()

    /**
     * Suspend emitters for the screen; each waits on uiEventsFlow as described at _uiEvents, so
     * they are called from a coroutine such as viewModelScope.
     */
    val confirmRecipientAction: suspend () -> Unit = { _uiEvents.emit(IntercityEvent.ConfirmRecipientInfoEvent) }

    val confirmPackageAction: suspend () -> Unit = { _uiEvents.emit(IntercityEvent.ConfirmPackageInfoEvent) }

    val showErrorAction: suspend (String) -> Unit = { msg -> _uiEvents.emit(IntercityEvent.ShowErrorMessageEvent(msg)) }

    /**
     * Private because only createOrder reports a new order id.
     */
    private val orderCreatedAction: suspend (String) -> Unit = { orderId -> _uiEvents.emit(IntercityEvent.OrderCreatedEvent(orderId)) }

    val selectDropOffAction: suspend (RouteStop?, GeoAddress?) -> Unit = { stop, inputAddress -> _uiEvents.emit(IntercityEvent.SelectDropOffEvent(stop, inputAddress)) }

    val confirmCancelAction: suspend () -> Unit = { _uiEvents.emit(IntercityEvent.ConfirmCancelCreateIntercityEvent) }

    val selectedProvider: ServiceProvider?
        get() = selectedProviderLiveData.value

    /**
     * Clears the map-picked admin area once all levels are set, so the next pick starts empty; the
     * complete value stays for 500 ms before the reset.
     */
    private fun resetAdminLocationIfNeeded() {
        if (!_locationState.value.isComplete) return
        viewModelScope.launch {
            delay(500)
            _locationState.update { NWAdminLocation() }
        }
    }

    /**
     * Applies a provider-list load. LOADING shows the spinner and ERROR clears the provider and
     * raises ServiceError. SUCCESS keeps only nationwide providers, keeps the current provider if
     * it is still listed and otherwise takes the first, restores its earlier requests and
     * estimates the fee once recipient info is complete.
     */
    private fun handleProviderListResult(resource: Resource<List<ServiceProvider>>) {
        when (resource.status) {
            Status.LOADING -> {
                _loadingFlow.value = true
            }

            Status.ERROR -> {
                _loadingFlow.value = false
                selectedProviderLiveData.value = null
                // StateFlow ignores an equal value, so a repeated ServiceError first goes to
                // Initial, which makes the second assignment a real change.
                if (_statusFlow.value == FareAlertState.ServiceError){
                    setStatus(FareAlertState.Initial)
                }
                setStatus( FareAlertState.ServiceError)
            }

            Status.SUCCESS -> {
                _loadingFlow.value = false

                // Copied before the provider is replaced, because restoreRequests compares them
                // with the new provider's requests.
                val oldRequests = ArrayList<ServiceRequest>()

                oldRequests.addAll(selectedProvider?.requests ?: emptyList())

                val oldServiceId: String? = selectedProvider?.id

                val serviceProviders = resource.data?.filter { it.isNationWide }

                // An empty nationwide list counts as a service error even though the load
                // succeeded.
                if(serviceProviders.isNullOrEmpty()){
                    _loadingFlow.value = false
                    selectedProviderLiveData.value = null
                    setStatus(FareAlertState.ServiceError)
                }else{
                    services = serviceProviders

                    // Example: with current id A and list B, A, C, provider A stays; with list B,
                    // C, provider B is chosen.
                    val currentProvider = serviceProviders.firstOrNull { it.id == selectedProvider?.id } ?: serviceProviders.firstOrNull()

                    selectedProviderLiveData.value = currentProvider

                    restoreRequests(oldServiceId, oldRequests)

                    // The estimate waits until every stop has province, district and ward, since
                    // the path carries those ids.
                    ensureRecipientInfo { estimateFee() }
                }
            }
            else -> Unit
        }
    }

    /**
     * Sends a billable-weight request only when every package passes the current dimension limits.
     * The answer is merged by position: package i gets entry i of packageWeightDetails plus the
     * shared dimFactor, and the response totals replace the state's totals.
     */
    private fun estimateBillableWeight() {
        val sizes = _estimateState.value.packageSizes

        val allValid = sizes.all { it.validForEstimate(_dimensionLimits.value) }

        if (!allValid) return

        val details = ArrayList<IntercityOrderPackageDetail>()
       // Packages whose body conversion gives null are skipped here, whereas buildEstimateBody
       // gives up on the whole body.
       sizes.forEach { packageSizeInfo ->
            packageSizeInfo.toBillableWeightPackageDetailBody()?.let { packageDetail ->
                details.add(packageDetail)
            }
        }

        requestBillableWeight(details, { status ->
            _estimateState.update { it.copy(totalBillableWeightStatus = status) }
        }, { response ->
            _estimateState.update { currentState ->
                val updatedPackages = currentState.packageSizes.mapIndexed { index, info ->
                    val weight = response.packageWeightDetails.getOrNull(index)
                    // If the response has fewer entries than there are packages, the extra
                    // packages get null volumetric and billable weights.
                    info.copy(
                        volumetricWeight = weight?.volumetricWeight,
                        billableWeight = weight?.billableWeight,
                        dimFactor = response.dimFactor
                    )
                }
                currentState.copy(
                    packageSizes = updatedPackages,
                    totalVolumetricWeight = response.totalVolumetricWeight,
                    totalBillableWeight = response.totalBillableWeight
                )
            }
        })
    }

    /**
     * Builds the billable-weight body from the route and the selected provider and reports each
     * status through onStatusUpdate. onSuccess runs only for SUCCESS with non-null data. Nothing
     * is sent for an empty package list or when no provider is selected.
     */
    private fun requestBillableWeight(packageDetails: List<IntercityOrderPackageDetail>, onStatusUpdate: (Status) -> Unit, onSuccess: (IntercityOrderBillableWeightResponse) -> Unit) {
        if (packageDetails.isEmpty()) return

        // A missing address, name or area id becomes an empty string rather than dropping the
        // stop, so the path keeps one entry per stop.
        val path = (routeStops ?: emptyList()).map { stop ->
            IntercityOrderPath(
                address = stop.address ?: "",
                name = stop.name ?: "",
                mobile = stop.mobile,
                provinceId = stop.nwRecipientInfoV2?.province?.id ?: "",
                districtId = stop.nwRecipientInfoV2?.district?.id ?: "",
                wardId = stop.nwRecipientInfoV2?.ward?.id ?: ""
            )
        }

        val serviceId = selectedProvider?.id ?: return

        // The service carries only its id; its request list is sent empty.
        val service = IntercityOrderEstimateService(
            id = serviceId,
            requests = emptyList()
        )

        val body = IntercityOrderBillableWeightBody(
            path = path,
            packageDetail = packageDetails,
            service = service
        )

        val request = orderRepository.getIntercityBillableWeight(body)
        request.observeForever { result ->
            onStatusUpdate(result.status)
            if (result.status == Status.SUCCESS) {
                result.data?.let { onSuccess(it) }
            }
        }
    }

    private fun setStatus(value: FareAlertState) {
        _statusFlow.value = value
    }

    /**
     * Prefers a payment that is default, enabled and allowed for the selected provider, and
     * otherwise takes the first enabled payment allowed for it. Gives null when none qualifies or
     * payments is null. Example: with a default cash entry not allowed for the provider and an
     * enabled, allowed card, the card is returned.
     */
    private fun findDefaultPayment(): Payment? {
        var payment: Payment? = null
        this.payments?.let {
            payment = it.find { item: Payment -> item.isDefault == true && item.enableForService(selectedProvider?.id) && item.enable == true }
        }
        if (payment == null) {
            this.payments?.let { item: List<Payment?> -> payment = item.find { item1: Payment? -> item1!!.enableForService(selectedProvider?.id) && item1.enable==true } }
        }
        return payment
    }

    /**
     * Clearing loading here ends the spinner that setPayment and setPromoCode start.
     */
    private fun setEstimateFee(fee: IntercityOrderEstimateData?) {
        _estimateState.update { it.copy(fee = fee, loading = false) }
    }

    /**
     * Resolves ids to entries of the loaded province list and the given district and ward lists,
     * and stores each entry with its list position in the recipient form and in the map-picked
     * admin area. An id that is missing or not found gives position -1 and a null entry, since
     * getOrNull(-1) is null.
     */
    private fun applyAddressSelection(provinceId: String?, districtId: String?, wardId: String?, districts: List<NWLocation>?, wards: List<NWLocation>?) {
        districtsLiveData.value = districts ?: emptyList()
        wardsLiveData.value = wards ?: emptyList()

        val provinces = provincesLiveData.value
        var provincePosition = -1
        var province: NWLocation? = null
        if (!provinces.isNullOrEmpty()) {
            provincePosition = provinces.indexOfFirst { it.id == provinceId }
            province = provinces.getOrNull(provincePosition)
        }

        var districtPosition = -1
        var district: NWLocation? = null
        if (!districtId.isNullOrEmpty()) {
            districtPosition = districts?.indexOfFirst { it.id == districtId } ?: -1
            _recipientInfo.value.curDistrictPos = districtPosition
            district = districts?.getOrNull(districtPosition)
        }

        var wardPosition = -1
        var ward: NWLocation? = null
        if (!wardId.isNullOrEmpty()) {
            wardPosition = wards?.indexOfFirst { it.id == wardId } ?: -1
            _recipientInfo.value.curWardPos = wardPosition
            ward = wards?.getOrNull(wardPosition)
        }

        // The form object is changed in place and then copied, so the flow is handed a new
        // instance holding the updated levels and positions.
        _recipientInfo.update {
            it.updateProvince(province)
            it.curProvincePos = provincePosition
            it.updateDistrict(district)
            it.curDistrictPos = districtPosition
            it.updateWard(ward)
            it.curWardPos = wardPosition
            it.copy()
        }

        _locationState.update {
            locationStateFlow.value.copy(
                province = province,
                district = district,
                ward = ward
            )
        }

        resetAdminLocationIfNeeded()
    }

    /**
     * Returns null when there are no payments, no selected provider, or any package that cannot be
     * converted. With isEstFullService false the body asks for the selected provider only; with
     * true it asks for every provider in services, each with its own order requests.
     */
    fun buildEstimateBody(isEstFullService: Boolean = false): IntercityOrderEstimateBody? {
        val currentPayments = payments
        if (currentPayments.isNullOrEmpty() || selectedProvider == null) {
            return null
        }
        val serviceEstimates = ArrayList<IntercityOrderEstimateService>()
        if (!isEstFullService) {
            fullServiceEstimate = true
            val serviceId = selectedProvider?.id ?: ""
            val requests = selectedProvider?.toOrderRequests()
            serviceEstimates.add(IntercityOrderEstimateService(id = serviceId, requests = requests))
        } else {
            fullServiceEstimate = false
            services?.forEach { provider ->
                serviceEstimates.add(IntercityOrderEstimateService(id = provider.id, requests = provider.toOrderRequests()))
            }
        }

        val estimateState = _estimateState.value  // IntercityState instance

        // Only stops after the first carry the package item value: for three stops, stop 0 gets
        // null and stops 1 and 2 get packageDetail.value.
        val path = (routeStops ?: emptyList()).mapIndexed { index, stop ->
            val itemValue = if (index > 0) _estimateState.value.packageDetail.value else null
            stop.toIntercityOrderPath(itemValue = itemValue)
        }

        val packageDetails = ArrayList<IntercityOrderPackageDetail>()
        estimateState.packageSizes.forEach { packageSize ->
            val detail = packageSize.toBillableWeightPackageDetailBody() ?: return null
            packageDetails.add(detail)
        }

        // With no payment chosen, an empty method id is sent.
        val paymentMethod = estimateState.payment?.methodId ?: ""
        val promoCode = estimateState.promoCode

        return IntercityOrderEstimateBody(
            path = path,
            services = serviceEstimates,
            packageDetail = packageDetails,
            paymentMethodId = paymentMethod,
            promoCode = promoCode,
            suggestPromotion = estimateState.needSuggestPromo
        )
    }

    fun setInputObject(value: InputObject?) {
        _estimateState.update { it.copy(note = value) }
    }

    /**
     * Replaces the package at index. Index 0 on an empty list inserts the first package; any other
     * out-of-range index leaves the list unchanged, because mapIndexed never matches it.
     */
    private fun replacePackage(index: Int, value: PackageSizeInfo) {
        if (index == 0 && _estimateState.value.packageSizes.isEmpty()) {
            _estimateState.update {
                it.copy(packageSizes = listOf(value))
            }
        } else {
            val updatedList = _estimateState.value.packageSizes
                .mapIndexed { currentIndex, info ->
                    if (currentIndex == index) value else info
                }
            _estimateState.update {
                it.copy(packageSizes = updatedList)
            }
        }
    }

    /**
     * Fills provincesLiveData when the nationwide location list loads; waitForLiveData in
     * ensureRecipientInfo waits for this.
     */
    private fun observeProvinces() {
        val request = userRepository.getNationwideLocations()
        request.observeForever { result ->
            if (result.status == Status.SUCCESS) {
                provincesLiveData.value = result.data ?: listOf()
            }
        }
    }

    /**
     * The default argument is evaluated at each call, so setPayment() picks findDefaultPayment for
     * the provider selected at that moment. loading is set only when an estimate follows.
     */
    fun setPayment(value: Payment? = findDefaultPayment(), needEstimateFee: Boolean = true) {
        _estimateState.update { it.copy(payment = value, loading = needEstimateFee) }
        if(needEstimateFee){
            estimateFee()
        }
    }

    /**
     * A code set here turns off promo suggestions, so a later estimate's suggested promotion does
     * not overwrite it.
     */
    fun setPromoCode(value: String?, needEstimateFee: Boolean = true) {
        _estimateState.update { state ->
            state.copy(promoCode = value, needSuggestPromo = false, loading = needEstimateFee)
        }
        if (needEstimateFee) {
            estimateFee()
        }
    }

    /**
     * Applies a suggested or passed-in code only while suggestions are still on, and turns them
     * off, so once the flag is off later suggestions are ignored.
     */
    private fun applyPromoCode(promoCode: String?) {
        if (!_estimateState.value.needSuggestPromo) {
            return
        }
        _estimateState.update { state ->
            state.copy(promoCode = promoCode, needSuggestPromo = false)
        }
    }

    /**
     * Suspends until liveData holds a value that satisfies predicate. observeForever delivers the
     * current value at once if one is set, so an already-loaded list resumes immediately. The
     * observer removes itself on the first match and is removed on the UI thread on cancellation.
     */
    private suspend fun <T> waitForLiveData(
        liveData: LiveData<T>,
        predicate: (T) -> Boolean
    ) {
        coroutineScope {
            suspendCancellableCoroutine<Unit> { continuation ->
                val observer = object : Observer<T> {
                    override fun onChanged(value: T) {
                        if (predicate(value)) {
                            liveData.removeObserver(this)
                            if (continuation.isActive) {
                                continuation.resume(Unit)
                            }
                        }
                    }
                }
                liveData.observeForever(observer)
                continuation.invokeOnCancellation {
                    ThreadUtils.runOnUiThread { liveData.removeObserver(observer) }
                }
            }
        }
    }

    /**
     * Looks up the province, district and ward containing a point and passes them to onSuccess; a
     * level absent from the answer is passed as null, and onSuccess is not called for other
     * statuses.
     */
    private fun fetchAdminArea(lat: Double, lng: Double, onSuccess: (NWLocation?, NWLocation?, NWLocation?) -> Unit) {
        val request = AdminAreaRequest(point = AreaPoint(lat, lng))
        val liveData = locationRepository.findAdminArea(request)
        liveData.observeForever { result ->
            if (result.status == Status.SUCCESS) {
                // The areas come as levels: 2 = province, 3 = district, 4 = ward.
                val area = result.data
                fun level(n: Int) = area?.firstOrNull { it.level == n }?.let { NWLocation(it.id, it.nameVn, it.level) }
                onSuccess(level(2), level(3), level(4))
            }
        }
    }

    /**
     * Runs d at once when the stop list is empty or every stop already has enough recipient info.
     * Otherwise it creates missing recipient info from each stop's address and inspection
     * policies. For each stop still lacking info it looks up the admin area, waits for provinces,
     * and fills the levels. With routeStops null, d is not called.
     */
    private fun ensureRecipientInfo(d: () -> Unit) {
        if (routeStops?.isEmpty() == true || routeStops?.all { it.nwRecipientInfoV2?.enoughInfo() == true } == true) {
            d()
            return
        }
        routeStops?.forEachIndexed { index, stop ->
            if (stop.nwRecipientInfoV2 == null) {
                stop.nwRecipientInfoV2 = NWRecipientInfoV2(
                    addressDetail = stop.address,
                    inspectionPolicies = stop.inspectionPolicies
                )
            }
            stop.nwRecipientInfoV2?.apply {
                if (!enoughInfo()) {
                    fetchAdminArea(stop.geoLocation?.latitude ?: -91.0, stop.geoLocation?.longitude ?: -181.0) { province, district, ward ->
                        viewModelScope.launch {
                            // Province positions are resolved against the loaded province list
                            waitForLiveData(provincesLiveData) { !it.isNullOrEmpty() }
                            stop.nwRecipientInfoV2?.apply {
                                updateProvince(province)
                                updateDistrict(district)
                                updateWard(ward)
                            }
                            // Only the coroutine of the stop at the last index calls d, after that
                            // stop's own lookup has finished.
                            if (index == routeStops?.lastIndex) {
                                d()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Carries request choices across a provider reload when the provider id is unchanged: each new
     * request is replaced by an old active request of the same category. Example: an active old
     * request in category X replaces the new X entry, while categories with no active old entry
     * keep the new one.
     */
    private fun restoreRequests(oldServiceId: String?, oldRequests: List<ServiceRequest>?) {
        if (oldRequests.isNullOrEmpty()) {
            return
        }
        // Requests from a different provider are not mixed in.
        if (oldServiceId != selectedProvider?.id) {
            return
        }
        val requests = selectedProvider?.requests ?: ArrayList()
        requests.forEachIndexed { index, item ->
            val old = oldRequests.find {old -> old.category == item.category && old.isActive }
            if (old != null) {
                requests[index] = old
            }
        }
        selectedProvider?.requests = requests
    }

    /**
     * Resets every stop's cod to 0.0 when the new provider's maxCOD or maxCODPS differs from the
     * old one's, including when only one of the two providers is null.
     */
    private fun updateCodLimits(newService: ServiceProvider?, oldService: ServiceProvider?) {
        if (newService?.maxCOD != oldService?.maxCOD || newService?.maxCODPS != oldService?.maxCODPS) {
            routeStops?.forEach {
                it.cod = 0.0
            }
        }
    }

    /**
     * Sets fee and promo to null and back, so an estimate that returns the same fee still moves
     * the state through a different value; loading ends in both steps.
     */
    private fun syncEstimateFee() {
        val fee = _estimateState.value.fee
        val promoCode  = _estimateState.value.promoCode
        _estimateState.update {it.copy(fee = null, promoCode = null, loading = false)  }
        _estimateState.update {it.copy(fee = fee, promoCode = promoCode, loading = false)  }
    }

    /**
     * Sends the order built from the current state: the route with package detail on stops after
     * the first, all packages, payment, promo, the last estimated total, note images and text, and
     * uploaded photo URLs. It returns without sending if any package cannot be converted. On
     * success the order id, or an empty string, is emitted as OrderCreatedEvent; on error a
     * BookError alert is set.
     */
    fun createOrder() {
        val orderPaths = (routeStops ?: emptyList()).mapIndexed { position, stop ->
            val packageDetails =
                if (position > 0)  estimateStateFlow.value.packageDetail else null

            stop.toIntercityOrderPath(packageDetails)
        }

        val packageDetails = ArrayList<IntercityOrderPackageDetail>()
        estimateStateFlow.value.packageSizes.forEach { pack ->
            val detail = pack.toBillableWeightPackageDetailBody() ?: return
            packageDetails.add(detail)
        }

        val paymentMethodId = estimateStateFlow.value.payment?.methodId ?: ""
        val promoCode = estimateStateFlow.value.promoCode
        val provider = selectedProvider?.id ?: ""
        val requestIds =  selectedProvider?.toOrderRequests()

        val service = IntercityOrderEstimateService(
            id = provider,
            requests = requestIds
        )

        val totalPrice = estimateStateFlow.value.fee?.totalPrice
        val notes = estimateStateFlow.value.note?.array
        val request = estimateStateFlow.value.note?.input

        val photos = ArrayList<String>()
        // Photos without a remote URL, such as ones still uploading, are left out.
        estimateStateFlow.value.photos.forEach { it.remoteUrl?.let { url -> photos.add(url) } }

        val body = IntercityOrderCreateBody(
            path = orderPaths,
            service = service,
            packageDetail = packageDetails,
            paymentMethodId = paymentMethodId,
            promoCode = promoCode,
            totalPrice = totalPrice,
            images = notes,
            remarks = request,
            packageImages = photos
        )

        val createResult = orderRepository.createIntercityOrder(body)
        createResult.observeForever { result ->
            when(result.status){
                Status.SUCCESS -> {
                    _loadingFlow.value = false
                    viewModelScope.launch {
                        orderCreatedAction(result.data?.orderId ?: "")
                    }
                }
                Status.ERROR -> {
                    _loadingFlow.value = false
                    setStatus(FareAlertState.BookError(result.message))
                }
                Status.LOADING -> {
                    _loadingFlow.value = true
                }
                else->{}
            }
        }
    }

    fun removePackage(index: Int) {
        if (index in _estimateState.value.packageSizes.indices) {
            _estimateState.update {
                val list = it.packageSizes.toMutableList()
                list.removeAt(index)
                it.copy(
                    packageSizes = list.toList())
            }

            estimateBillableWeight()
        }
    }

    /**
     * Restores a saved order. With isViewPackageInfo the step is package input and saved photos
     * are shown as already uploaded. Otherwise the step is confirmation, photos start empty,
     * provinces and the user are loaded, and once recipient info is complete the last stop's form
     * is copied and providers are loaded for the first stop's location.
     */
    fun loadOrder(order: Order, isViewPackageInfo: Boolean) {
        step = if (isViewPackageInfo) {
            DeliveryRoute.PackageDetailedInput
        } else{
            DeliveryRoute.ConfirmOrder
        }
        selectedProviderLiveData.value = order.provider
        routeStops = order.path?.toArrayList()
        val packageSizes = order.packageDetail?.map { item ->
            PackageSizeInfo(
                weight = item.weight?.toDouble(),
                length = item.length?.toDouble(),
                width = item.width?.toDouble(),
                height = item.height?.toDouble(),
                volumetricWeight = item.volumetricWeight,
                billableWeight = item.billableWeight,
                dimFactor = order.packageDimensions?.dimFactor,
                name = item.text,
                quantity = item.quantity
            )
        } ?: emptyList()

        // Item name, value, code and description come from the second path entry, the first stop
        // after index 0.
        val recipientInfo = order.path?.getOrNull(1)
        val name = recipientInfo?.itemName ?: ""
        val itemValue = recipientInfo?.itemValue
        val orderId = recipientInfo?.itemOrderId ?: ""
        val note = recipientInfo?.itemDescription ?: ""
        val packageDetail = NWPackageDetail(
            type = note,
            code = orderId,
            name = name,
            value = itemValue
        )
        val billableWeight = order.packageDimensions?.billableWeight
        val volumetricWeight = order.packageDimensions?.volumetricWeight

        val photos = if (isViewPackageInfo) {
            order.packageImages?.map { remoteUrl ->
                PhotoState(
                    localPath = remoteUrl,
                    uploadStatus = Status.SUCCESS,
                    remoteUrl = remoteUrl
                )
            } ?: emptyList()
        } else {
            emptyList()
        }
        _estimateState.update { it.copy(
            photos = photos,
            packageSizes = packageSizes,
            packageDetail = packageDetail,
            totalVolumetricWeight = volumetricWeight,
            totalBillableWeight = billableWeight)
        }
        // The last stop becomes the selected one; -1 when there are no stops.
        selectedStopIndex = routeStops?.lastIndex ?: -1
        user = UserBaseApp.getInstance().user
        if (!isViewPackageInfo) {
            observeProvinces()
            loadUser()
            ensureRecipientInfo {
                _recipientInfo.update { routeStops?.getOrNull(selectedStopIndex)?.nwRecipientInfoV2?.copy() ?: NWRecipientInfoV2() }
                loadStopAddress(routeStops?.firstOrNull())
            }
        }
    }

    /**
     * Removes every photo whose local path matches; restored photos use their URL as local path,
     * so passing the URL removes those.
     */
    fun removeImage(value: String) {
        val list = _estimateState.value.photos.toMutableList()
        list.removeIf { it.localPath == value }
        _estimateState.value = _estimateState.value.copy(
            photos = list.toList())
    }

    /**
     * Copies the package detail, the photos that have a remote URL and the package sizes into the
     * recipient form, then stores a copy of that form on the selected stop, if there is one.
     */
    fun updateRecipientFromPackage() {
        _recipientInfo.update { it.copy(
            packageDetails = estimateStateFlow.value.packageDetail.copy(
                images = estimateStateFlow.value.photos.filter { it.remoteUrl != null }.map { it.remoteUrl!! }
            ),
            packageSizes = estimateStateFlow.value.packageSizes)
        }
        val selectedStop = routeStops?.getOrNull(selectedStopIndex)
        if (selectedStop != null) {
            selectedStop.nwRecipientInfoV2 = recipientInfoFlow.value.copy()
        }
    }

    /**
     * Requests an estimate and routes the result. In single-service mode, a fee updates the state
     * (or only resyncs when equal), applies its suggested promotion while suggestions are on and
     * clears the alert; a missing response or fee clears the fee and raises EstimateFeeError.
     * Full-service mode only stores the response list.
     */
    fun estimateFee(isEstFullService: Boolean = false, showLoading: Boolean = true) {
        val body = buildEstimateBody(isEstFullService) ?: return
        val request =  orderRepository.estimateIntercityOrder(body)
        request.observeForever { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    _loadingFlow.value = false
                    if (!isEstFullService) {
                        val response = result.data?.firstOrNull()
                        val fee = response?.data
                        if (response != null && fee != null) {
                            // Equal fees take the sync path because assigning an equal state would
                            // not reach collectors.
                            if (fee == estimateStateFlow.value.fee) {
                                syncEstimateFee()
                            } else {
                                setEstimateFee(fee)
                                applyPromoCode(fee.suggestedPromotion)
                            }
                            _estimateResponses.update { listOf(response) }
                            setStatus(FareAlertState.Initial)
                        } else {
                            setEstimateFee(null)
                            _estimateResponses.update { emptyList() }
                            val description = response?.error?.description ?: ""
                            setStatus(FareAlertState.EstimateFeeError(description))
                        }
                    } else {
                        _estimateResponses.update { result.data ?: emptyList() }
                    }
                }
                Status.ERROR -> {
                    _loadingFlow.value = false
                    _estimateResponses.update { result.data ?: emptyList() }
                    setEstimateFee(null)
                    val responseError = result.data?.firstOrNull()?.error
                    val description: String?
                    val code: String?
                    if (responseError != null) {
                        description = responseError.description
                        code = responseError.code
                    } else {
                        // Falls back to the exception carried in the message when no response
                        // error exists.
                        val apiException = result.message as? ApiException
                        description = apiException?.errorMessage
                        code = apiException?.errorCode
                    }
                    setStatus(FareAlertState.EstimateFeeError(description, code))
                }
                Status.LOADING ->{
                    // With showLoading false the estimate runs without the spinner; SUCCESS and
                    // ERROR still turn it off.
                    if (showLoading) {
                        _loadingFlow.value = true
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A success with null data keeps the current limits.
     */
    fun loadPackageDimensionLimits() {
        val request = orderRepository.getPackageDimensionMinMax()
        request.observeForever { result ->
            if (result.status == Status.SUCCESS) {
                val value = result.data ?: return@observeForever
                _dimensionLimits.value = value
            }
        }
    }

    /**
     * Drops unsaved form edits by copying the selected stop's recipient info again, or an empty
     * form when there is none.
     */
    fun resetRecipientInfo() {
        _recipientInfo.update {
            routeStops?.getOrNull(selectedStopIndex)?.nwRecipientInfoV2?.copy() ?: NWRecipientInfoV2()
        }
    }

    /**
     * Moves the recipient form's packages and photos into the estimate state. At least one empty
     * package is kept so the form has a row to edit, photos are marked as already uploaded, and an
     * empty detail is used when none exists; billable weight then follows through the debouncer.
     */
    suspend fun fillPackageUiState() {
        val state = _estimateState.value
        val sizesFromRecipient = _recipientInfo.value.packageSizes
            ?.toMutableList()
            ?: mutableListOf()
        if (sizesFromRecipient.isEmpty()) {
            sizesFromRecipient.add(PackageSizeInfo())
        }
        val photosFromRecipient = _recipientInfo.value.packageDetails
        val details = photosFromRecipient ?: NWPackageDetail()

        val imageStates = _recipientInfo.value.packageDetails?.images?.map { url ->
            PhotoState(localPath = url, uploadStatus = Status.SUCCESS, remoteUrl = url)
        } ?: emptyList()

        _estimateState.emit(state.copy(
            photos = imageStates,
            packageSizes = sizesFromRecipient,
            packageDetail = details
        ))

        debouncer.debounce {
            estimateBillableWeight()
        }
    }

    /**
     * Deselects requests that transfer COD but are not payment on delivery, changing the
     * provider's request objects in place.
     */
    fun resetRequestFlags() {
        selectedProvider?.run { requests?.forEach {
            val request = it
                if (request.isTransferCod && request.isPaymentOnDelivery.not()) {
                    request.selected = false
                }
            }
        }
    }

    fun setRecipientAddress(value: String) {
        _recipientInfo.update { it.copy(
            addressDetail = value
        ) }
    }

    fun setAllPackageOption(value: Boolean) {
        val newPackageSize = _estimateState.value.packageSizes.map { info ->
            info.copy(isCollapse = value)
        }
        _estimateState.update { it.copy(
            packageSizes = newPackageSize)  }
    }

    /**
     * Changes the current form object in place without assigning a new value, so recipientInfoFlow
     * emits nothing for this call; setProvince and the position setters below work the same way.
     */
    fun setDistrict(district: NWLocation?) {
        _recipientInfo.value.updateDistrict(district)
    }

    /**
     * Does nothing when selectedStopIndex is out of range.
     */
    fun setStopLocation(location: GeoLocation) {
        val stop = routeStops?.getOrNull(selectedStopIndex)
        stop?.setLocation(location)
    }

    /**
     * An out-of-range index does nothing.
     */
    fun setPackageOption(index: Int, value: Boolean) {
        val current = _estimateState.value.packageSizes.getOrNull(index) ?: return
        val updated = current.copy(isCollapse = value)
        replacePackage(index, updated)
    }

    fun setPackageDetail(value: NWPackageDetail) {
        _estimateState.update {
            it.copy(packageDetail = value)
        }
    }

    /**
     * The package name is stored in the detail's type field.
     */
    fun setPackageName(value: String) {
        val packageDetail = _estimateState.value.packageDetail.copy(type = value)
        setPackageDetail(packageDetail)
    }

    /**
     * Loads districts for a province from the layer keyed by its id; a null or empty id keeps the
     * current list.
     */
    fun loadDistricts(provinceId: String?) {
        if (provinceId.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            userRepository.getNWAddressDetail(provinceId, null) { layers ->
                districtsLiveData.value = layers[provinceId] ?: emptyList()
            }
        }
    }

    /**
     * The debounced call is posted to the UI thread because estimateBillableWeight attaches a
     * LiveData observer with observeForever, which must run on the main thread.
     */
    fun updatePackage(index: Int, value: PackageSizeInfo) {
        replacePackage(index, value)
        debouncer.debounce {
            ThreadUtils.runOnUiThread { estimateBillableWeight() }
        }
    }

    fun loadWards(districtId: String?) {
        if (districtId.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            userRepository.getNWAddressDetail(null, districtId) { layers ->
                wardsLiveData.value = layers[districtId] ?: emptyList()
            }
        }
    }

    /**
     * Adds an empty package; no billable-weight request follows until a package is edited or the
     * step changes.
     */
    fun addPackage() {
        _estimateState.update {
            it.copy(
                packageSizes = it.packageSizes + PackageSizeInfo()
            )
        }
    }

    fun updateStep(value: DeliveryRoute) {
        stepLiveData.value = value
    }

    /**
     * Also refreshes billable weight, which is skipped while any package is outside the limits.
     */
    fun moveToStep(value: DeliveryRoute) {
        updateStep(value)
        estimateBillableWeight()
    }

    /**
     * Starts a new booking: stores providers, the selected provider and stops, and copies the
     * focused stop's recipient info into the form. It then loads provinces and the user, and
     * applies promoCode once recipient info is complete.
     */
    fun initializeOrder(
        services: ArrayList<ServiceProvider>?,
        provider: ServiceProvider?,
        stops: ArrayList<RouteStop>?,
        focusedStopIndex: Int,
        promoCode: String?
    ) {
        this.services = services
        selectedProviderLiveData.value = provider
        routeStops = stops

        selectedStopIndex = focusedStopIndex
        _recipientInfo.update {
            stops?.getOrNull(focusedStopIndex)?.nwRecipientInfoV2?.copy()
                ?: NWRecipientInfoV2()
        }
        user = UserBaseApp.getInstance().user

        observeProvinces()
        loadUser()

        ensureRecipientInfo {
            applyPromoCode(promoCode)
        }
    }

    /**
     * Crops the image and, while fewer than five photos are held, adds it as a local photo and
     * starts its upload; a null crop result or a photo beyond the fifth is ignored.
     */
    fun addPhoto(value: Uri) {
        viewModelScope.launch {
            val localPath = imageCropper.cropImage(value) ?: return@launch
            val currentValue = _estimateState.value.photos
            if (currentValue.size < 5) {
                val value = currentValue.toMutableList()
                value.add(PhotoState(localPath = localPath))
                _estimateState.value = _estimateState.value.copy(photos = value.toList())
                uploadProof(localPath)
            }
        }
    }

    /**
     * Fills the admin area for a map point. A lookup without a province id stops here; otherwise
     * districts for the province and wards for the district are loaded in one call and applied by
     * id.
     */
    fun updateLocationAdminAreas(lat: Double?, lng: Double?) {
        if (lat == null || lng == null) {
            return
        }
        fetchAdminArea(lat, lng) { province, district, ward ->
            if (province == null || province.id.isNullOrEmpty()) {
                return@fetchAdminArea
            }
            val provinceId = province.id ?: ""
            val districtId = district?.id
            val wardId = ward?.id
            viewModelScope.launch {
                userRepository.getNWAddressDetail(provinceId, districtId) { layers ->
                    applyAddressSelection(provinceId, districtId, wardId, layers[provinceId], districtId?.let { layers[it] })
                }
            }
        }
    }

    fun clearRecipientServices() {
        _recipientInfo.update { it.copy(
            packageDetails = null,
            packageType = null,
            packageSizes = emptyList()
        ) }
        val selectedStop: RouteStop? = routeStops?.getOrNull(selectedStopIndex)
        if (selectedStop != null) {
            selectedStop.nwRecipientInfoV2 = recipientInfoFlow.value.copy()
        }
    }

    /**
     * Zeroes stop COD values if the limits change, then switches provider. A known fee is applied
     * at once and clears the alert; otherwise a new estimate is requested.
     */
    fun selectServiceProvider(
        newService: ServiceProvider?,
        newFee: IntercityOrderEstimateData?
    ) {
        updateCodLimits(newService, selectedProvider)
        selectedProviderLiveData.value = newService
        if (newFee != null) {
            setEstimateFee(newFee)
            setStatus(FareAlertState.Initial)
        } else {
            estimateFee()
        }
    }

    /**
     * An unknown id or a null services list does nothing.
     */
    fun selectServiceProviderById(serviceId: String?, newFee: IntercityOrderEstimateData?) {
        val targetService = services?.firstOrNull { it.id == serviceId } ?: return
        selectServiceProvider(targetService, newFee)
    }

    /**
     * Starts a nationwide provider load for the stop's location that feeds
     * handleProviderListResult; a stop without a location does nothing.
     */
    fun loadStopAddress(stop: RouteStop?) {
        if (stop == null ||stop.getLocation() == null) {
            return
        }
        val source = stop.addressSource?.takeIf { it.length > 0 }
        if (source != null) {
            addressSource = stop.addressSource
        }
        lastLocation = stop.getLocation() ?: return
        val flow = getServiceProviderListUseCase.fetchProviders(stop.getLocation() ?: return, listOf( "NATIONWIDE" ), this.viewModelScope)
        val observerInstance = flow.asLiveData()
        // Each call moves providersObserver to a new LiveData built from the flow, so an older
        // stop's answer is no longer applied.
        providersSource?.removeObserver(providersObserver)
        providersSource = observerInstance
        observerInstance.observeForever(providersObserver)
    }

    /**
     * Uploads a photo and tracks it by local path: SUCCESS and LOADING store the status and
     * returned URL on that photo, and ERROR removes it. If the photo was removed meanwhile, the
     * list is reassigned unchanged.
     */
    fun uploadProof(localPath: String) {
        val request = userRepository.uploadFile(localPath, "order_proof", RemoteConfigHelper.isUploadAssetVnEnabled())
        request.observeForever { result ->
            val current = _estimateState.value.photos.toMutableList()
            val index = current.indexOfFirst { it.localPath == localPath }
            when (result.status) {
                Status.SUCCESS, Status.LOADING -> {
                    if (index >= 0) {
                        val item = current[index].copy(
                            uploadStatus = result.status,
                            remoteUrl = result.data
                        )
                        current[index] = item
                    }
                    _estimateState.value = _estimateState.value.copy(
                        photos = current.toList()
                    )
                }
                Status.ERROR -> {
                    if (index >= 0) {
                        current.removeAt(index)
                    }
                    _estimateState.value = _estimateState.value.copy(
                        photos = current.toList()
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Empty unless a provider is selected and the current fee has a distance; the last stop's COD,
     * or 0 when missing, is passed to getValidRequest.
     */
    val validRequests: List<ServiceRequest>
        get() {
            val serviceProvider: ServiceProvider = selectedProvider ?: return emptyList()
            val stops = routeStops ?: emptyList()
            val fee = estimateStateFlow.value.fee ?: return emptyList()
            val distance = fee.distance ?: return emptyList()
            val lastStop = routeStops?.lastOrNull()
            return serviceProvider.getValidRequest(stops, distance, lastStop?.cod.orZero(), true) ?: emptyList()
        }

    /**
     * update gets back the same mutated instance, so the flow keeps that object and emits nothing
     * for this call.
     */
    fun setWard(ward: NWLocation?) {
       _recipientInfo.update {
           it.updateWard(ward)
           it }
    }

    fun setDistrictPos(id: Int) {
        _recipientInfo.value.curDistrictPos = id
    }

    fun setProvincePos(id: Int) {
        _recipientInfo.value.curProvincePos = id
    }

    fun setWardPos(id: Int) {
        _recipientInfo.value.curWardPos = id
    }

    /**
     * Only a successful refresh changes user.
     */
    fun loadUser() {
        userRepository.refreshUser(false, false, object :
            RequestCallback<User>() {

            override fun onRequest() {}

            override fun onSuccess(result: User) {
                if (result != null) {
                    user = result
                }
            }
        })
    }

    /**
     * False when no user is loaded.
     */
    val isShopeePayLinked: Boolean
        get() = user?.isLinkedShopeePay() ?: false

    val isZaloPayLinked: Boolean
        get() = user?.isLinkedZaloPay() ?: false

    fun setProvince(province: NWLocation?) {
        _recipientInfo.value.updateProvince(province)
    }

    fun isFullServiceEstimate(): Boolean = fullServiceEstimate

    /**
     * Maps the two switches to inspection policies: both on gives both, view only gives the
     * inspect policy, and test without view or neither gives null.
     */
    fun setInspectionOptions(enableView: Boolean, enableTest: Boolean) {
        _recipientInfo.update {
            it.copy(inspectionPolicies = when {
                enableView && enableTest -> listOf(
                    "ALLOW_TO_INSPECT_GOODS",
                    "ALLOW_TO_TRY_GOODS"
                )

                enableView && !enableTest -> listOf(
                    "ALLOW_TO_INSPECT_GOODS"
                )

                else -> null
            })
        }
    }
}
