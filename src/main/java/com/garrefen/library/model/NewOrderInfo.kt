/*
 * Holds the editable state of an order being drafted: its route stops, the offered services with
 * the chosen one kept as an index, fee estimates, promo, payment, remarks and package data. Most
 * derived values read currentService and currentFee, which both use selectedService as an index,
 * so services and fees are treated as parallel lists. Stop 0 is the start point and later stops
 * are destinations, which is why many totals skip index 0. Methods prune or reset service requests
 * (delivery options, COD, payment on delivery) as the route or service changes, sum COD, item
 * values and nationwide fees across stops, and build API request bodies.
 */
package com.garrefen.library.model

import android.graphics.Bitmap
import android.os.Parcelable
import app.api.model.AdditionalServiceRequest
import app.api.model.RouteStopRequest
import app.api.model.ServiceRequest
import app.extensions.orZero
import app.util.NumberFormatter
import app.util.StringFormatter
import com.garrefen.library.BaseApplication
import com.garrefen.library.R
import com.garrefen.library.api.response.PackageSizeDefinition
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.reason.EntryPoint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.FileOutputStream

/**
 * selectedService indexes both services and fees. time 0 means no pickup time is set, and
 * clearRoute resets it to 0. In JSON, itemDescriptions uses the key "item_descriptions".
 */
@Parcelize
data class NewOrderInfo constructor(
    var fees: List<EstimateFeeDetail>? = null,
    var selectedService: Int = 0,
    @IgnoredOnParcel
    var services: MutableList<ServiceProvider>? = ArrayList(),
    var routeStops: ArrayList<RouteStop> = ArrayList(),
    var time: Long = 0,
    var timeFrame: TimeFrame? = null,
    var promoCode: String? = null,
    var remarks: InputObject? = null,
    var payment: Payment? = null,
    var openNextScreen: Boolean = false,
    var suggestedPromo: Boolean? = null,
    var routeStopSnapshot: String? = null,
    var fareAlertCode: String? = null,
    var packageDetails: ArrayList<ItemDescription>? = null,
    var draftOrderId: String? = null,
    var userType: String? = null,
    var defaultPODPaymentMethod: Payment? = null,
    var allowedVehicles: List<String>? = null,
    var reuseOrderEntryPoint: EntryPoint? = null,
    var packageSize: String? = null,
    var packageWeight: Double? = null,
    @Expose(deserialize = false, serialize = false)
    var packageSizeDefinition: PackageSizeDefinition? = null,
    @SerializedName("item_descriptions")
    var itemDescriptions: ArrayList<ItemDescription>? = null,
) : Parcelable {

    /**
     * Zeroes COD and clears item value on every stop, the start stop included, when the current
     * service is "NATIONWIDE" or allows a COD of exactly 0.0. With no current service both
     * comparisons are false, so nothing is cleared.
     */
    fun clearCODIfNeed() {
        if (currentService?.deliveryType == "NATIONWIDE" || (currentService?.maxCOD == 0.0)) {
            routeStops.forEach {
                it.cod = 0.0
                it.itemValue = null
            }
        }
    }

    fun clearDataIfNeed() {
        clearCODIfNeed()
    }

    /**
     * Copies a saved route into this order; a null route changes nothing. Stops are replaced only
     * when the route has stops and realRouteStopCount is positive, and the cast needs the list to
     * be an ArrayList at runtime. An existing promo code is kept when the route's coupon is blank.
     */
    fun updateFromRoute(route: Route?) {
        route?.let {
            if (!it.routeStops.isNullOrEmpty() && it.realRouteStopCount > 0) {
                routeStops = route.routeStops as ArrayList<RouteStop>
            }
            if (!it.couponCode.isNullOrBlank()) {
                promoCode = route.couponCode
            }
            // return@forEachIndexed only skips to the next element, so the loop keeps going and
            // the last service with a matching id wins. If none matches, selectedService is
            // unchanged.
            services?.forEachIndexed { index, step ->
                if (it.serviceProvider?.id == step.id) {
                    selectedService = index
                    return@forEachIndexed
                }
            }
            // The remark text and the photos share one InputObject, created by whichever of the
            // two arrives first.
            it.remark?.let { remark ->
                if (remarks == null) {
                    remarks = InputObject(input = remark)
                } else {
                    remarks!!.input = remark
                }
            }
            it.photos?.let { arr ->
                if (remarks == null) {
                    remarks = InputObject(array = arr as ArrayList<String>)
                } else {
                    remarks!!.array = arr as ArrayList<String>
                }
            }
            // Always overwritten, even when the route's time is 0.
            time = it.time
        }
    }

    /**
     * Shrinks the route back to its start stop. routeStops[0] throws on an empty list. Building
     * and apartment are cleared on every stop before the list is emptied, so the kept start stop
     * loses them too. Request selections, fees, time and promo are reset, but selectedService and
     * payment are left as they are.
     */
    fun clearRoute() {
        val startStop = routeStops[0]
        routeStops.forEach {
            it.building = null
            it.aptNumber = null
        }
        routeStops.clear()
        routeStops.add(startStop)
        clearExtraService()
        fees = null
        timeFrame = null
        time = 0
        suggestedPromo = null
        promoCode = null
        fareAlertCode = null
        draftOrderId = null
    }

    /**
     * Null when fees is null or has no entry at the selected index.
     */
    val currentFee: EstimateFeeDetail?
        get() = fees?.getOrNull(selectedService)

    /**
     * Null when services is null or selectedService is out of range.
     */
    val currentService: ServiceProvider?
        get() = services?.let {
            if (selectedService < it.size) {
                services?.getOrNull(selectedService)
            } else {
                null
            }
        }

    val currencySymbol: String?
        get() = currentService?.currencySymbol

    fun hasEstimatedFee(): Boolean {
        return (currentFee != null)
    }

    /**
     * Needs two valid stops, or one if any service does not need a destination (requireTo false).
     * For example, with services A (requireTo true) and B (false), min is 1, so a single valid
     * stop is enough. Null or empty services always gives false, because hasServices is false.
     */
    fun enoughPathInfo(): Boolean {
        val min = services?.let {
            var min = 2
            it.forEach { service ->
                if (!service.requireTo()) min = 1
            }
            return@let min
        } ?: 2
        val enoughRouteStops = routeStops.filter { it.isValidRouteStop() }.size >= min
        val hasServices = services?.isNotEmpty() == true
        return (enoughRouteStops && hasServices)
    }

    /**
     * Each stop's location string, joined with "; ", in route order.
     */
    val pathText: String
        get() {
            return routeStops.joinToString("; ") {
                it.getLocation().toString()
            }
        }

    /**
     * Here return leaves the whole function, so the first service with a matching id wins. An
     * unknown id leaves the selection unchanged.
     */
    fun selectService(serviceId: String?) {
        services?.forEachIndexed { index, step ->
            if (serviceId == step.id) {
                selectedService = index
                return
            }
        }
    }

    /** The types of the services this order offers, which the cached service list is looked up by. */
    fun generateServiceTypes(): List<String> = services?.mapNotNull { it.type }?.distinct() ?: emptyList()

    /**
     * Appends a blank stop; it does not check whether the list already has stops.
     */
    fun initRouteStops() {
        routeStops.add(RouteStop())
    }

    /**
     * True only with exactly one destination (two stops) and no POD request selected on the
     * current service. A missing service counts as no POD.
     */
    fun allowCashByRecipient(): Boolean {
        return (routeStops.size - 1) == 1 && (currentService?.hasPODSelected() != true)
    }

    /**
     * When the payment conflicts with POD, it switches payment to defaultPODPaymentMethod if that
     * is non-null, otherwise leaves it unchanged, and returns the message to show. Returns null
     * when nothing conflicts.
     */
    fun unSelectInvalidPaymentMethod(): String? {
        return if (isSelectInvalidPaymentMethod()) {
            defaultPODPaymentMethod?.let { payment = it }
            BaseApplication.getInstance().getString(R.string.pod_invalid_payment_method)
        } else null
    }

    /**
     * Collapses the current service's delivery options back to one template. They are gathered
     * first and removed afterwards, so the list is not changed while it is being iterated. The
     * first one is reset to pathIndex -1 and unselected, then appended at the end of the list.
     */
    private fun clearD2DOptionsIfNeed() {
        val deliveryOptions = ArrayList<ServiceRequest>()
        currentService?.requests?.forEach {
            if (it.isDeliveryOption) {
                // delete all old delivery options
                deliveryOptions.add(it)
            }
        }
        currentService?.requests?.removeAll(deliveryOptions)
        if (deliveryOptions.size > 0) {
            // put back the first delivery option, reset
            val request = deliveryOptions[0].apply {
                pathIndex = -1
                selected = false
            }
            currentService?.requests?.add(request)
        }
    }

    /**
     * Returns the first delivery option that is active and attached to a destination (pathIndex >
     * 0), and return exits the getter directly. Otherwise it returns the last delivery option
     * seen, which is the template. It is null when the service reports no D2D option. With no
     * service, null == false is false, so the loop runs over nothing and returns null.
     */
    val d2dRequest: ServiceRequest?
        get() {
            if (currentService?.hasD2DOption() == false) return null

            var request: ServiceRequest? = null
            currentService?.requests?.forEach {
                if (it.isDeliveryOption) {
                    if (it.isActive && it.pathIndex > 0) {
                        return it
                    }
                    request = it
                }
            }
            return request
        }

    fun isSelectInvalidPaymentMethod(): Boolean {
        return currentService?.hasPODSelected() == true && payment?.isCashByRecipient() == true
    }

    /**
     * One AdditionalServiceRequest per active per-stop delivery option, chosen the same way as
     * getD2dRequests.
     */
    fun getD2DRequestBodyList(serviceId: String? = null): List<AdditionalServiceRequest> {
        return this.getD2dRequests(serviceId).map { AdditionalServiceRequest(it) }
    }

    /**
     * Uses the service with the given id when the id is non-empty and found, otherwise the current
     * service. For example, "" or an unknown id falls back to currentService. It returns only
     * active delivery options attached to a destination.
     */
    fun getD2dRequests(serviceId: String? = null): List<ServiceRequest> {
        val service = services?.find { it.id == serviceId }?.takeIf {
            !serviceId.isNullOrEmpty()
        } ?: this.currentService

        return service?.requests?.filter { it.isDeliveryOption && it.pathIndex > 0 && it.isActive } ?: listOf()
    }

    /**
     * pathIndex >= 0 also accepts the start stop, unlike the delivery-option filters, which need >
     * 0.
     */
    val loadUnloadRequests: List<ServiceRequest>
        get() = currentService?.requests?.filter { it.isBocxepTier && it.isActive && it.pathIndex >= 0 } ?: listOf()

    /**
     * Only active requests are sent. A "MULTI_OPTIONS" request is first split into one request per
     * path index through splitByPathIndexes, then each result is wrapped for the API.
     */
    fun getServiceRequestBodyList(): List<AdditionalServiceRequest> {
        return currentService?.requests?.filter { it.isActive }?.flatMap {
            when (it.type) {
                "MULTI_OPTIONS" -> it.splitByPathIndexes()
                else -> listOf(it)
            }
        }?.map { AdditionalServiceRequest(it) } ?: listOf()
    }

    /**
     * isAll wins over isSameGroup. The same-group list matches on parentId and includes the
     * current service itself. It always returns a new list, which is empty when there is no
     * current service.
     */
    fun getServicesRequestBy(isAll: Boolean, isSameGroup: Boolean): List<ServiceProvider> {
        val requests = ArrayList<ServiceProvider>()
        if (isAll) {
            services?.forEach { requests.add(it) }
        } else if (isSameGroup) {
            currentService?.let { service ->
                services?.forEach {
                    if (service.parentId == it.parentId) {
                        requests.add(it)
                    }
                }
            }
        } else {
            currentService.apply {
                this?.let { requests.add(it) }
            }
        }
        return requests
    }

    /**
     * Only positive COD amounts are added, so a negative value does not lower the total.
     */
    val totalCOD: Double
        get() {
            var cod = 0.0
            routeStops.forEach {
                if (it.cod > 0) cod += it.cod
            }
            return cod
        }

    /** Nationwide orders: the sum of the stops' estimated fees. */
    val nwTotalFee: Double
        get() = routeStops.sumOf { it.nwFee?.totalFee ?: 0.0 }

    /**
     * Null when the total COD is 0. Otherwise the currency is placed directly before the formatted
     * amount, with no space.
     */
    fun getTotalCODString(currency: String): String? {
        return totalCOD.takeIf { it > 0 }?.let { "$currency${NumberFormatter.instance.formatSmart(it)}" }
    }

    /**
     * Counts item value only on stops without a positive COD, then adds totalCOD, so COD takes the
     * place of item value on those stops. Example: stop 1 has cod 100 and itemValue 300, stop 2
     * has cod 0 and itemValue 50, giving 50 + 100 = 150.
     */
    val totalItemValue: Double
        get() {
            var totalValue = 0.0
            routeStops.forEach {
                if (it.cod <= 0 && (it.itemValue ?: 0.0) > 0.0) totalValue += (it.itemValue ?: 0.0)
            }
            return (totalValue + totalCOD)
        }

    /**
     * Sums positive item values on every stop whatever its COD; the example above gives 300 + 50 =
     * 350.
     */
    val deliveryTotalItemValue: Double
        get() {
            var totalValue = 0.0
            routeStops.forEach {
                if ((it.itemValue ?: 0.0) > 0.0) totalValue += (it.itemValue ?: 0.0)
            }
            return totalValue
        }

    /**
     * Only active requests count. A load/unload tier request attached to a stop adds its resolved
     * tier price, or 0 when none resolves. A loader request adds baseAmount × quantity, for
     * example 50 × 2 = 100.
     */
    val totalLoadUnloadPrice: Double
        get() {
            var total = 0.0
            currentService?.requests?.filter { it.isActive }?.forEach {
                if (it.isBocxepTier && it.pathIndex >= 0) {
                    total += it.resolveTier()?.price?.let { price -> price.orZero() } ?: 0.0
                } else if (it.requiresLoaders()) {
                    total += it.baseAmount * (it.quantity)
                }
            }

            return total
        }

    /**
     * Returns the balance of the first stop whose balance is positive, so a zero balance
     * everywhere gives null, not 0.
     */
    fun getNWBalance(): Double? {
        return routeStops.find { it.nwFee?.totalBalance.orZero() > 0.0 }?.nwFee?.totalBalance
    }

    fun getNWBusinessBalance(): Double? {
        return routeStops.find { it.nwFee?.totalBusinessBalance.orZero() > 0.0 }?.nwFee?.totalBusinessBalance
    }

    /**
     * This and the next three totals skip the start stop at index 0 and count a missing nwFee as
     * 0.
     */
    fun getNWTotalDiscount(): Double {
        var total = 0.0
        routeStops.forEachIndexed { index, routeStop ->
            if (index > 0) {
                total += routeStop.nwFee?.discount ?: 0.0
            }
        }
        return total
    }

    /**
     * Unlike nwTotalFee, this skips stop 0, so the two differ whenever the start stop carries a
     * fee.
     */
    fun getNWTotalFee(): Double {
        var total = 0.0
        routeStops.forEachIndexed { index, routeStop ->
            if (index > 0) {
                total += routeStop.nwFee?.totalFee ?: 0.0
            }
        }
        return total
    }

    fun getNWTotalPay(): Double {
        var total = 0.0
        routeStops.forEachIndexed { index, routeStop ->
            if (index > 0) {
                total += routeStop.nwFee?.totalPay ?: 0.0
            }
        }
        return total
    }

    fun getNWTotalPrice(): Double {
        var total = 0.0
        routeStops.forEachIndexed { index, routeStop ->
            if (index > 0) {
                total += routeStop.nwFee?.totalPrice ?: 0.0
            }
        }
        return total
    }

    /**
     * Each check runs on its own, so one request can be deselected by several. SMS needs exactly
     * one destination with a number that isVnMobile accepts. COD insurance must fit the
     * destination count, and when ignoreInsurance is false it also needs a positive totalItemValue
     * if the service requires item value. An active POD request is dropped when the COD total or
     * destination count is not payable, or when transfer COD is selected. Any request whose
     * maxDistanceKm is below the estimated distance is also dropped. Only the POD check sets the
     * returned message.
     */
    fun unSelectInvalidRequest(ignoreInsurance: Boolean = true): String? {
        var message: String? = null
        currentService?.requests?.forEach {
            if (it.isSendSms && !(routeStops.size == 2 && NumberFormatter.instance.isVnMobile(routeStops[1].mobile))) {
                it.selected = false
            }
            if (it.isCodInsurance && !it.isCodInsuranceFor(routeStops.size - 1)) {
                it.selected = false
            }
            if (!ignoreInsurance && it.isCodInsurance && currentService?.isItemValueRequired() == true && totalItemValue <= 0) {
                it.selected = false
            }
            if (it.isPaymentOnDelivery && (!isAllowPOD() || !it.isCodPayableFor(
                    routeStops.size - 1,
                    totalCOD
                ) || hasTransferCodRequestSelected()) && it.isActive
            ) {
                it.selected = false
                message = BaseApplication.getInstance().getString(R.string.pod_not_allowed)
            }

            currentFee?.apply {
                if (distance > it.maxDistanceKm) {
                    it.selected = false
                }
            }
        }
        return message
    }

    /**
     * A request that is both transfer COD and POD keeps its selection.
     */
    fun unselectTransferCod() {
        currentService?.requests?.forEach {
            if (it.isTransferCod && !it.isPaymentOnDelivery) {
                it.selected = false
            }
        }
    }

    /**
     * For each stop, its structured keywords are used when present, otherwise its comma-separated
     * text. Duplicates are skipped while first-seen order is kept, and split pieces are not
     * trimmed. Example: stop 1 has ["shoes","books"] and stop 2 has "books,toys", giving "shoes,
     * books, toys" before capitalizeFirst.
     */
    val pathItemDescriptionText: String
        get() {
            val sets = ArrayList<String>()
            routeStops.forEach { stop ->
                if ((stop.itemDescriptions?.isNotEmpty() == true)) {
                    stop.itemDescriptions?.forEach {
                        if (!sets.contains(it.keyword)) {
                            sets.add(it.keyword)
                        }
                    }
                } else {
                    if (stop.itemDescription.isNullOrEmpty().not()) {
                        stop.itemDescription?.split(",")?.forEach {
                            if (!sets.contains(it)) {
                                sets.add(it)
                            }
                        }
                    }
                }
            }

            return StringFormatter.capitalizeFirst(sets.joinToString(", "))
        }

    /**
     * Delivery options on the current service are collapsed first. Then every request of every
     * service, the re-added template included, loses its selection, path, tier and option.
     */
    fun clearExtraService() {
        clearD2DOptionsIfNeed()
        services?.forEach { service ->
            service.requests?.forEach {
                it.selected = false
                it.pathIndex = -1
                it.selectedTier = null
                it.tierCode = null
                it.optionCode = null
                it.optionDetail = null
            }
        }
    }

    /**
     * True when the selected service allows more stops than there are now; unlike canAddStopPoint,
     * it does not require the existing stops to be valid.
     */
    fun shouldEnableAddStopPoint(): Boolean {
        var enableAddStop = false
        if (services?.isNotEmpty() == true && selectedService < services!!.size) {
            services?.getOrNull(selectedService)?.apply {
                if (maxStopPoints > routeStops.size) enableAddStop = true

            }
        }
        return enableAddStop
    }

    /**
     * Return leaves the function at the first destination that fails isValidNWStop. count includes
     * the start stop, so at least two stops are needed.
     */
    fun isValidNWPath(): Boolean {
        var statusOK = true
        var count = 0
        routeStops.forEachIndexed { index, it ->
            it.takeIf { index > 0 }?.run {
                statusOK = isValidNWStop()
                if (statusOK.not()) {
                    return false
                }
            }
            count++
        }
        return count > 1
    }

    fun canCreateTruckOrder(): Boolean {
        return this.packageDetails?.isNotEmpty() == true && this.currentFee?.currency?.isNotEmpty() == true
    }

    /**
     * Also requires every current stop to be valid, i.e. the valid count equals the list size.
     * With no current service it returns false.
     */
    fun canAddStopPoint(): Boolean {
        currentService?.let { service ->
            return validStopPoint().let {
                (routeStops.size < service.maxStopPoints && it == routeStops.size)
            }
        }
        return false
    }

    fun validStopPoint(): Int {
        return routeStops.filter { it.isValidRouteStop() }.size
    }

    /**
     * One request per stop, in order, carrying its index. The truck flag is false when no service
     * is selected.
     */
    fun generateRouteStopRequest(): List<RouteStopRequest> {
        return routeStops.mapIndexed { index, routeStop ->
            RouteStopRequest(routeStop, index, currentService?.isTruck() ?: false)
        }
    }

    /**
     * The start stop is dropped unless the current service needs a destination (requireTo). A null
     * service also drops it.
     */
    fun generateStopsForNewOrder(): List<RouteStopRequest> {
        val stops = generateRouteStopRequest()
        if (currentService?.requireTo() == true) {
            return stops
        }
        return stops.drop(1)
    }

    /**
     * True only when at least one stop has nwFee and each stop that has one reports isChildAccount
     * true; stops without nwFee are ignored. For example, the values true then false give true &&
     * true, then false && true, which is false, and it stays false.
     */
    fun nwIsChildAccount(): Boolean {
        var childAccount: Boolean? = null
        routeStops.forEach {
            it.nwFee?.let {
                childAccount = (it.isChildAccount == true && (childAccount
                    ?: true))
            }
        }

        return childAccount ?: false
    }

    /**
     * True when any stop's create-order response carries a non-empty error.
     */
    fun hasError(): Boolean {
        var hasErr = false
        routeStops.forEach {
            if (it.createOrderResponse != null) {
                if (it.createOrderResponse?.error.isNullOrEmpty().not()) {
                    hasErr = true
                }
            }
        }
        return hasErr
    }

    /**
     * Destination stops' promo errors are concatenated; any non-empty text counts as an error.
     */
    fun hasNWPromoError(): Boolean {
        var error = ""
        routeStops.forEachIndexed { index, routeStop ->
            if (index > 0) {
                error += routeStop.nwFee?.promoErrorMessage.orEmpty()
            }
        }
        return error.isNotEmpty()
    }


    fun hasTransferCodRequestSelected() = currentService?.hasTransferCodRequestSelected() == true

    /**
     * Always true, so in unSelectInvalidRequest only the payable check and the transfer-COD check
     * can block POD.
     */
    fun isAllowPOD() = true


    /**
     * Applies an existing order's service and requests. An empty id picks the first service, and
     * an unknown id changes nothing. Each enabled request takes value, quantity, tier, option and
     * selection from every order request of the same category, so later matches overwrite earlier
     * ones. Missing destinations 1 until routeStopCount get unselected delivery-option clones.
     * Example: with 3 stops and order requests only at path 1, a clone for path 2 is added.
     */
    fun updateSelectedService(
        routeStopCount: Int = routeStops.size,
        orderServiceId: String?,
        orderRequests: List<ServiceRequest>?,
        autoSelect: Boolean = true
    ) {
        val serviceFound: ServiceProvider? = if (orderServiceId.isNullOrEmpty()) {
            // Select the 1st service by default
            services?.firstOrNull()
        } else {
            services?.find { it.id == orderServiceId }
        }

        serviceFound?.let { opsServiceFound ->
            selectedService = services?.indexOf(opsServiceFound) ?: 0

            val additionalRequestList = ArrayList<ServiceRequest>()
            opsServiceFound.requests?.forEach { request ->
                orderRequests?.forEach { orderRequest ->
                    if (orderRequest.category == request.category && request.isEnabled) {
                        request.value = orderRequest.value
                        request.quantity = orderRequest.quantity
                        request.tierCode = orderRequest.tierCode
                        request.optionCode = orderRequest.optionCode
                        request.optionDetail = orderRequest.optionDetail
                        if (autoSelect) {
                            // Force select request
                            request.selected = true
                        } else {
                            // Request selection follow order
                            request.selected = orderRequest.isActive
                        }
                        // This reads the service request's own pathIndex before it is changed.
                        // Only a request already tied to a stop is cloned; any other one takes the
                        // order's pathIndex.
                        if (request.pathIndex > 0) {
                            // This is D2D request: add a new instance carrying the order's path
                            val additionalRequest = request.clone().apply {
                                pathIndex = orderRequest.pathIndex
                                baseAmount = orderRequest.baseAmount
                                selected = true
                            }
                            additionalRequestList.add(additionalRequest)
                        } else {
                            // This is NOT D2D request
                            request.pathIndex = orderRequest.pathIndex
                        }
                    }
                }
            }

            // Add all D2D requests
            if (opsServiceFound.hasD2DOption()) {
                for (i in 1 until routeStopCount) {
                    // With null orderRequests, none gives null and null == true is false, so no
                    // filler clones are made.
                    if (orderRequests?.none { it.pathIndex == i } == true) {
                        // This path has no request yet
                        opsServiceFound.d2DServiceRequest
                            ?.clone()
                            ?.apply {
                                pathIndex = i
                                selected = false
                                additionalRequestList.add(this)
                            }
                    }
                }
            }

            // A clone is added only when no request in the service already uses its pathIndex, so
            // a second clone for the same path is skipped once the first has been added.
            for (req in additionalRequestList) {
                if (opsServiceFound.requests?.any { it.pathIndex == req.pathIndex } == false) {
                    opsServiceFound.requests?.add(req)
                }
            }
        }
    }

    /**
     * Order requests are matched by category, as in the other overload. Load/unload tiers on a
     * stop become selected clones carrying the order's path, base amount and resolved tier.
     * "MULTI_OPTIONS" requests merge the order's selected path indexes into the request and into
     * its options and values matched by code. Other requests copy the order's fields. autoSelect
     * applies only to this last group.
     */
    fun updateSelectedService(
        orderServiceId: String?,
        orderRequests: List<ServiceRequest>?,
        autoSelect: Boolean = true
    ) {
        val serviceFound: ServiceProvider? = if (orderServiceId.isNullOrEmpty()) {
            // Select the 1st service by default
            services?.firstOrNull()
        } else {
            services?.find { it.id == orderServiceId }
        }

        serviceFound?.let { opsServiceFound ->
            selectedService = services?.indexOf(opsServiceFound) ?: 0

            val additionalRequestList = ArrayList<ServiceRequest>()

            opsServiceFound.requests?.forEach { request ->
                orderRequests?.forEach { orderRequest ->
                    if (orderRequest.category == request.category && request.isEnabled) {
                        when {
                            request.isBocxepTier && orderRequest.pathIndex >= 0 -> {
                                // L&U option coming from orderRequest
                                request.clone().let { clonedRequest ->
                                    clonedRequest.pathIndex = orderRequest.pathIndex
                                    clonedRequest.baseAmount = orderRequest.baseAmount
                                    clonedRequest.selected = true
                                    clonedRequest.selectedTier = orderRequest.resolveTier(false)
                                    additionalRequestList.add(clonedRequest)
                                }
                            }

                            request.type == "MULTI_OPTIONS" && orderRequest.pathIndex >= 0 -> {
                                request.selectedPathIndexes += orderRequest.selectedPathIndexes
                                request.options = request.options?.map { optionUi ->
                                    val optionOd = orderRequest.options
                                        ?.find { it.code == optionUi.code }

                                    if (optionOd == null) {
                                        optionUi.copy()
                                    } else {
                                        optionUi.copy(
                                            selectedPathIndexes = optionUi.selectedPathIndexes + optionOd.selectedPathIndexes,
                                            values = optionUi.values?.map { optionValueUi ->
                                                val optionValueOd =
                                                    optionOd.values?.find { it.code == optionValueUi.code }
                                                if (optionValueOd == null) {
                                                    optionValueUi.copy()
                                                } else {
                                                    optionValueUi.copy(
                                                        selectedPathIndexes = optionValueUi.selectedPathIndexes + optionValueOd.selectedPathIndexes
                                                    )
                                                }
                                            }
                                        )
                                    }
                                }

                                if (request.selectedPathIndexes.isNotEmpty()) {
                                    request.selected = true
                                } else {
                                    request.selected = orderRequest.isActive
                                }

                            }

                            else -> {
                                request.value = orderRequest.value
                                request.quantity = orderRequest.quantity
                                request.tierCode = orderRequest.tierCode
                                request.optionCode = orderRequest.optionCode
                                request.optionDetail = orderRequest.optionDetail
                                if (autoSelect) {
                                    // Force select request
                                    request.selected = true
                                } else {
                                    // Request selection follow order
                                    request.selected = orderRequest.isActive
                                }
                            }
                        }
                    }
                }
            }

            // The load/unload templates are replaced by the clones only when some clone was made;
            // otherwise they stay.
            if (additionalRequestList.isNotEmpty()) {
                opsServiceFound.requests?.removeIf {
                    it.isBocxepTier
                }
                opsServiceFound.requests?.addAll(additionalRequestList)
            }
        }
    }

    // region Image Preparation
    fun updateSnapshot(bitmap: Bitmap?, path: String) {
        // Writes a JPEG at quality 80 to a fixed file name under path, then recycles the bitmap,
        // so callers must not use it afterwards. A null bitmap still creates the file and keeps
        // the path. Any exception resets routeStopSnapshot to null.
        try {
            routeStopSnapshot = "$path/routestopsnapshot.jpg"
            val out = FileOutputStream(routeStopSnapshot!!)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
            out.close()
            bitmap?.recycle()
        } catch (e: Exception) {
            routeStopSnapshot = null
        }
    }

    // endregion



    override fun toString(): String {
        // Stops' strings, then the service id (empty when none), then promoCode, which a null
        // promo appends as "null".
        var detailString = ""
        routeStops.forEach {
            detailString += it.toString()
        }
        detailString += currentService?.id ?: ""
        detailString += promoCode
        return detailString
    }

    /**
     * For a non-truck service, allowedVehicles becomes defaultVehicles with alternativeVehicles
     * added after them. A truck service leaves the field unchanged. The run branch runs only when
     * there is no current service, and then sets an empty list.
     */
    fun setAllowedVehicles() {
        currentService?.apply {
            if (!this.isTruck()) {
                val allowedList = defaultVehicles
                allowedList.addAll(alternativeVehicles)
                this@NewOrderInfo.allowedVehicles = allowedList
            }
        } ?: run {
            allowedVehicles = listOf()
        }
    }
}
