/*
 * Keeps the latest chosen delivery address and recipient in a state flow that is refreshed from
 * whatever the location repository has saved. Callers write through storeAddress, which persists
 * both values and then re-reads them into the flow. updateLocation first turns a raw coordinate
 * into an address through the order facade, and stores it only once that succeeds.
 * onRouteStopSelected picks one of these two paths, depending on whether the stop already carries
 * an address.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LocationRepository
import app.repository.OrderFacade
import app.task.RequestCallback
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import location.city.CheckSameCityUseCase

class LatestLocationViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val dataRepository: OrderFacade,
    private val checkSameCityUseCase: CheckSameCityUseCase,
) : ViewModel() {

    /**
     * Stays null until resetState first runs. After that it holds a pair, and either part may be
     * null when nothing is saved.
     */
    private val locationState = MutableStateFlow<Pair<GeoAddress?, RecipientInfo?>?>(null)

    val locationFlow: StateFlow<Pair<GeoAddress?, RecipientInfo?>?> = locationState.asStateFlow()

    /**
     * Re-reads both saved values and swaps them in with compareAndSet. If another thread replaced
     * the value between the read and the swap, the loop reads the repository again and retries.
     */
    fun resetState() {
        do {
            val oldValue = locationState.value
            val newValue = Pair(
                locationRepository.getSavedAddress(),
                locationRepository.getSavedRecipient()
            )
        } while (!locationState.compareAndSet(oldValue, newValue))
    }

    fun storeAddress(geoAddress: GeoAddress?, recipientInfo: RecipientInfo?) {
        locationRepository.setSavedAddress(geoAddress)
        locationRepository.setSavedRecipient(recipientInfo)
        // Runs after both setters, so the flow is rebuilt from the repository's stored values
        // rather than from the arguments.
        resetState()
    }

    fun updateLocation(
        location: GeoLocation,
        info: RecipientInfo?,
        skipSameCityCheck: Boolean = true
    ) {
        viewModelScope.launch {
            val latestGeoLocation = locationRepository.getSavedAddress()?.geoLocation
            // The same-city check applies only when a caller passes false. With the default, every
            // location is resolved and stored. With the check on, a point that lies in the saved
            // address's city stores nothing.
            if (!skipSameCityCheck && latestGeoLocation != null && checkSameCityUseCase(
                    location,
                    latestGeoLocation
                )
            ) {
                return@launch
            }
            var currentRecipientInfo = info
            // With no recipient given, the saved recipient is kept if the new location matches the
            // saved one exactly in both latitude and longitude.
            if (currentRecipientInfo == null
                && latestGeoLocation != null && (latestGeoLocation.latitude == location.latitude &&
                        latestGeoLocation.longitude == location.longitude)
            ) {
                currentRecipientInfo = locationRepository.getSavedRecipient()
            }
            // storeAddress runs here only from onSuccess. The resolved address is saved together
            // with the recipient chosen above.
            dataRepository.resolveLocation(
                location, false,
                object : RequestCallback<GeoAddress>() {
                    override fun onRequest() {}

                    override fun onSuccess(result: GeoAddress) {
                        storeAddress(result, currentRecipientInfo)
                    }
                })
        }
    }

    fun onRouteStopSelected(routeStop: RouteStop) {
        // A stop with no address but with a shortest address is geocoded from its coordinates, or
        // ignored when it has none. Any other stop is stored directly from its own fields. Either
        // way the recipient is copied from the stop, so the coordinate-match fallback in
        // updateLocation does not apply.
        if (routeStop.address == null && routeStop.getShortestAddress() != null) {
            val geoLocation = routeStop.geoLocation ?: return
            updateLocation(
                geoLocation, RecipientInfo().cloneFrom(
                    routeStop
                )
            )
        } else {
            storeAddress(GeoAddress(routeStop), RecipientInfo().cloneFrom(routeStop))
        }
    }
}
