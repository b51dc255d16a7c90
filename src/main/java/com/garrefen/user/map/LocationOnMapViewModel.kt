/*
 * Keeps the state of a map screen where the user picks a place, as one immutable UI state in a
 * StateFlow that each change replaces by copy. updateLocationState sets the screen's flags and its
 * starting point. updateLocation first tries to reuse an existing suggestion near the point;
 * failing that, it asks the repository to resolve an address and then calls loadSuggestion.
 * loadSuggestion fetches nearby addresses, merges in the current address, sorts them by distance
 * and picks one to select. A request counter drops results from superseded loads, and
 * selectionPending makes the first load after an initial location keep the resolved address.
 */
package com.garrefen.user.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.OrderFacade
import app.task.RequestCallback
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LocationOnMapViewModel @Inject constructor(
    val dataRepository: OrderFacade,
) : ViewModel() {

    /**
     * renderCount rises on every updateSuggestionState call, so each such update gives a state
     * unequal to the last even when address and list are unchanged, and StateFlow still emits it.
     */
    data class LocationOnMapUIState(
        val showLoading: Boolean = false,
        val currentLocation: GeoLocation? = null,
        val currentGeoAddress: GeoAddress? = null,
        val listSuggestion: List<GeoAddress> = listOf(),
        val isPickup: Boolean = false,
        val isRide: Boolean = false,
        val isReportLocation: Boolean = false,
        val trackingScreenName: String = "",
        val currentOrderId: String? = null,
        val currentServiceId: String? = null,
        val isLocationAllowed: Boolean = false,
        val skipLocation: Boolean = false,
        val isButtonConfirmEnable: Boolean = false,
        val renderCount: Int = 0
    )

    private val uiStateFlow: MutableStateFlow<LocationOnMapUIState> by lazy {
        MutableStateFlow(LocationOnMapUIState())
    }

    /**
     * Read-only view, so only this class can change the state.
     */
    val uiState: StateFlow<LocationOnMapUIState>
        get() = uiStateFlow

    // Set when an initial location was given, so the next suggestion result keeps the resolved address selected
    private var selectionPending = false
    private var loadSuggestionJob: Job? = null
    /**
     * Each loadSuggestion call increments this, and callbacks compare it with their captured id so
     * only the newest request's results apply; volatile so callbacks on other threads read the
     * latest value.
     */
    @Volatile
    private var suggestionRequestId = 0

    /**
     * Returns an exact geoLocation match first, otherwise the suggestion whose distanceTo is
     * smallest and no more than 10.0; entries without a geoLocation are skipped. Because the test
     * is <=, a tie picks the later entry: distances 12, 8, 8 select the third. Returns null for an
     * empty list or when no entry qualifies.
     */
    private fun findNearestAddress(geoLocation: GeoLocation): GeoAddress? {
        val currentSuggestions = uiStateFlow.value.listSuggestion
        val exactMatch = currentSuggestions.firstOrNull { it.geoLocation == geoLocation }
        if (exactMatch != null) return exactMatch
        var nearestAddress: GeoAddress? = null
        var nearestDistance = 10.0
        currentSuggestions.forEach { address ->
            val distance = address.geoLocation?.distanceTo(geoLocation) ?: return@forEach
            if (distance <= nearestDistance) {
                nearestDistance = distance
                nearestAddress = address
            }
        }
        return nearestAddress
    }

    /**
     * Sets address, list, the confirm flag and renderCount in one atomic update.
     */
    private fun updateSuggestionState(
        address: GeoAddress?,
        suggestions: List<GeoAddress>
    ) {
        uiStateFlow.update {
            it.copy(
                currentGeoAddress = address,
                listSuggestion = suggestions,
                isButtonConfirmEnable = true,
                renderCount = it.renderCount + 1
            )
        }
    }

    fun selectAddress(suggestAddress: GeoAddress?) {
        if (suggestAddress == null) return
        updateSuggestionState(suggestAddress, uiStateFlow.value.listSuggestion)
    }

    /**
     * A reused suggestion is selected without a repository call, and currentLocation stays
     * unchanged in that case.
     */
    fun updateLocation(location: GeoLocation) {
        val reusedAddress = findNearestAddress(location)
        if (reusedAddress != null) {
            updateSuggestionState(reusedAddress, uiStateFlow.value.listSuggestion)
            return
        }
        uiStateFlow.update {
            it.copy(currentLocation = location)
        }
        dataRepository.resolveLocation(
            location,
            false,
            object : RequestCallback<GeoAddress>() {
                override fun onRequest() {

                }

                override fun onSuccess(result: GeoAddress) {
                    // A result without formattedAddress disables confirm and loads no suggestions.
                    if (result?.formattedAddress != null) {
                        // The resolved address takes the requested point as its location.
                        result.location = location
                        uiStateFlow.update {
                            it.copy(
                                currentGeoAddress = result,
                                isButtonConfirmEnable = true
                            )
                        }
                        loadSuggestion(location)
                    } else {
                        uiStateFlow.update {
                            it.copy(isButtonConfirmEnable = false)
                        }
                    }
                }

                // Even on failure, suggestions are still loaded so the list can fill; the base
                // class's return value is passed through.
                override fun onError(error: Throwable): Boolean {
                    uiStateFlow.update {
                        it.copy(currentLocation = null, isButtonConfirmEnable = false)
                    }
                    loadSuggestion(location)
                    return super.onError(error)
                }
            }
        )
    }

    fun updateLocationState(
        geoLocation: GeoLocation?,
        isPickup: Boolean,
        isRide: Boolean,
        trackingScreenName: String,
        permissionAllowed: Boolean,
        skipLocation: Boolean,
        currentOrderId: String?,
        currentServiceId: String?,
        isReportLocation: Boolean
    ) {
        // The copy below runs after updateLocation returns, so it overwrites any currentLocation
        // set there, but resolve callbacks that arrive later can still change it.
        if (geoLocation != null) {
            selectionPending = true
            updateLocation(geoLocation)
        } else if (!permissionAllowed && skipLocation) {
            // With no location, no permission and skipLocation set, the default point is resolved;
            // in any other case without a location nothing is resolved.
            updateLocation(MapConstants.DEFAULT_LOCATION)
        }
        uiStateFlow.update {
            it.copy(
                currentLocation = geoLocation ?: MapConstants.DEFAULT_LOCATION,
                isPickup = isPickup,
                isRide = isRide,
                isReportLocation = isReportLocation,
                trackingScreenName = trackingScreenName,
                currentOrderId = currentOrderId,
                currentServiceId = currentServiceId,
                isLocationAllowed = permissionAllowed,
                skipLocation = skipLocation
            )
        }
    }

    fun loadSuggestion(location: GeoLocation) {
        // Cancelling the job may not stop a callback already in flight, which is why the id check
        // below is also needed.
        loadSuggestionJob?.cancel()
        val requestId = ++suggestionRequestId
        loadSuggestionJob = viewModelScope.launch(Dispatchers.Default) {
            dataRepository.fetchNearbyAddresses(
                location,
                object : RequestCallback<List<GeoAddress>>() {
                    override fun onRequest() {
                    }

                    override fun onSuccess(addresses: List<GeoAddress>) {
                        if (requestId != suggestionRequestId) return
                        val currentAddress = uiStateFlow.value.currentGeoAddress
                        val currentLocation = uiStateFlow.value.currentLocation
                        val combinedAddresses = mutableListOf<GeoAddress>()
                        // Matched by shortestAddress; if the current address is not among the
                        // results it is put first so it stays in the list.
                        val matchCurrent = addresses?.firstOrNull {
                            it.shortestAddress == currentAddress?.shortestAddress
                        }
                        if (matchCurrent == null && currentAddress != null) {
                            combinedAddresses.add(currentAddress)
                        }
                        if (addresses != null) {
                            combinedAddresses.addAll(addresses)
                        }
                        // Distances are recomputed from currentLocation; an address with
                        // properties but no geoLocation gets 0.0.
                        combinedAddresses.forEach { address ->
                            address.properties?.let {
                                it.distance = address.geoLocation?.distanceTo(currentLocation) ?: 0.0
                            }
                        }
                        // Entries whose properties are null have a null key and sort ahead of all
                        // others.
                        combinedAddresses.sortBy { it.properties?.distance }

                        // Only the first load after an initial location takes this path. It
                        // selects the entry with the same formattedAddress, or else the current
                        // address, and then clears the flag.
                        if (selectionPending && currentAddress != null) {
                            selectionPending = false
                            val selectedIndex = combinedAddresses
                                .firstOrNull { it.formattedAddress == currentAddress.formattedAddress }
                            updateSuggestionState(selectedIndex ?: currentAddress, combinedAddresses)
                            return
                        }
                        // Here a null distance counts as 0.0, so with distances null and 5.0 the
                        // first entry wins; an empty list leaves the state as it was.
                        val defaultAddress = combinedAddresses.minByOrNull {
                            it.properties?.distance ?: 0.0
                        }
                        if (defaultAddress != null) {
                            updateSuggestionState(defaultAddress, combinedAddresses)
                        }
                    }

                    override fun onError(error: Throwable): Boolean {
                        // Results from a superseded request are ignored; for the current request
                        // the list is cleared.
                        if (requestId != suggestionRequestId) return false
                        uiStateFlow.update {
                            it.copy(listSuggestion = listOf())
                        }
                        return false
                    }
                }
            )
        }
    }

    /**
     * Only records the flag; nothing is reloaded.
     */
    fun updatePermissionCheck(checkLocationPermission: Boolean) {
        uiStateFlow.update {
            it.copy(isLocationAllowed = checkLocationPermission)
        }
    }

}
