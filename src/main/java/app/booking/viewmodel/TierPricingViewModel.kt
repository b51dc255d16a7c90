/*
 * Holds the editable state of an order's per-stop tier requests and one quantity-based request,
 * and publishes the per-stop list, the quantity and a running total as state flows. loadOrder
 * fills this state from the order's current service. replaceTier, incrementQuantity and
 * decreaseQuantity edit it and recompute the total. applyRequestsToService writes the edited
 * requests back into the service's request list.
 */
package app.booking.viewmodel

import androidx.lifecycle.ViewModel
import app.api.model.ServiceRequest
import app.extensions.orZero
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.order.RequestTier
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TierPricingViewModel @Inject constructor() : ViewModel() {
    var orderInfo: NewOrderInfo? = null
        private set
    /**
     * Number of route stops, which caps how many per-stop entries loadOrder builds.
     */
    private var stopCount: Int = 0
    private var currencySymbol: String? = null
    var currentRequest: ServiceRequest? = null
        private set
    var extraRequest: ServiceRequest? = null
        private set

    private val _requests = MutableStateFlow<List<ServiceRequest>>(listOf())
    val requests = _requests.asStateFlow()

    private val _selectedIndex = MutableStateFlow(0)
    val selectedIndex = _selectedIndex.asStateFlow()

    private val _total = MutableStateFlow(0.0)
    val total = _total.asStateFlow()

    fun loadOrder(newOrderInfo: NewOrderInfo) {
        orderInfo = newOrderInfo
        stopCount = newOrderInfo.routeStops.size
        newOrderInfo.currentService?.also { service ->
            currencySymbol = service.currencySymbol
            // Only the first request that requiresLoaders is tracked, and its quantity becomes the
            // selected index only when it is active.
            service.requests?.firstOrNull { it.requiresLoaders() }?.also {
                currentRequest = it.clone()
                if (it.isActive) {
                    _selectedIndex.value = it.quantity.toInt()
                }
            }
            val bocxepRequests = service.requests?.filter {
                it.isBocxepTier
            } ?: listOf()
            // Unselected template with pathIndex -1; it is null when no isBocxepTier request
            // exists, and then stops without a matching request are skipped, so the list can be
            // shorter than stopCount.
            extraRequest = bocxepRequests.firstOrNull()?.clone()?.also { req ->
                req.pathIndex = -1
                req.selected = false
            }
            val list = mutableListOf<ServiceRequest>()
            // Example: with 3 stops and isBocxepTier requests at pathIndex 0 and 2, stop 1 gets a
            // clone of the template with pathIndex 1, unselected.
            repeat(stopCount) { pathIndex ->
                val req = bocxepRequests.firstOrNull { it.pathIndex == pathIndex }
                    ?: extraRequest?.clone()?.also {
                        it.pathIndex = pathIndex
                        it.selected = false
                    }
                if (req != null) {
                    list.add(req)
                }
            }
            _requests.value = list
        }
        updateTotal()
    }

    fun replaceTier(tierItem: RequestTier?, pathIndex: Int) {
        val existings = snapshotRequests()
        // An out-of-range index or a null tier leaves all state unchanged.
        if (pathIndex >= 0 && pathIndex < existings.size && tierItem != null) {
            val req = existings[pathIndex].clone()
            req.selected = true
            req.pathIndex = pathIndex
            req.selectedTier = tierItem.copy()
            existings[pathIndex] = req
            _requests.value = existings
            // Runs after the list is replaced, so the tier total it checks already includes the
            // new tier.
            resetSelection()
            updateTotal()
        }
    }

    fun decreaseQuantity() {
        currentRequest?.also {
            // The return exits decreaseQuantity itself, so at quantity 0 the request is only
            // unselected and updateTotal is skipped.
            if (it.quantity.toInt() == 0) {
                it.selected = false
                return
            }
            it.quantity -= 1
            _selectedIndex.value = it.quantity.toInt()
        }
        updateTotal()
    }

    fun incrementQuantity() {
        currentRequest?.also {
            val q = it.quantity.toInt()
            // Reaching the max also returns early without updating the total, and a null max puts
            // no cap on increments.
            it.getMaxInput()?.also { max ->
                if (q == max) return
            }
            it.quantity += 1
            it.selected = true
            _selectedIndex.value = it.quantity.toInt()
        }
        updateTotal()
    }

    fun applyRequestsToService() {
        orderInfo?.currentService?.requests?.also { requests ->
            // Drop the service's old loader requests before adding the edited ones
            requests.removeIf { req -> req.isBocxepTier || req.requiresLoaders() }
            // The per-stop list is added when it is non-empty; only when it is empty is the
            // extraRequest template added instead.
            val existingLoaders = snapshotRequests()
            val loaderRequestAdded = if (existingLoaders.isNotEmpty()) requests.addAll(existingLoaders) else null
            if (loaderRequestAdded == null) {
                extraRequest?.also {
                    requests.add(it)
                }
            }
            currentRequest?.also {
                requests.add(it)
            }
        }
    }

    fun getCurrencySymbol(): String? {
        return currencySymbol
    }

    fun getTierAt(pathIndex: Int): RequestTier? {
        // Matches on each entry's pathIndex field, not its list position, and gives null when
        // nothing matches.
        return snapshotRequests().firstOrNull { it.pathIndex == pathIndex }?.resolveTier(false)
    }

    private fun updateTotal() {
        val tierTotal = computeTotal()
        currentRequest?.also {
            // Example: tier total 30.0, quantity 2 and baseAmount 5.0 give a total of 40.0.
            _total.value = tierTotal + (it.quantity * it.baseAmount)
        } ?: run {
            _total.value = tierTotal
        }
    }

    private fun snapshotRequests(): MutableList<ServiceRequest> {
        // Returns a fresh mutable copy, so callers can edit it and publish it as a new list.
        return _requests.value.toMutableList()
    }

    private fun resetSelection() {
        // Any positive tier total keeps the quantity selection; otherwise currentRequest is
        // unselected and the index goes to 0.
        if (computeTotal() > 0) return
        currentRequest?.selected = false
        _selectedIndex.value = 0
    }

    fun computeTotal(): Double {
        // Sums each entry's resolved tier price, passing a missing tier or price through orZero.
        return snapshotRequests().fold(0.0) { acc, req ->
            acc + req.resolveTier(false)?.price.orZero()
        }
    }

}
