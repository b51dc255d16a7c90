/*
 * Exposes saved geo addresses as a StateFlow that callbacks fill in. getGeoAddresses creates a
 * state holding an empty list, passes a callback over that state to the facade's fetch, and
 * returns the state right away. Cached results and fresh results both overwrite the list as they
 * arrive.
 */
package app.domain

import app.repository.OrderFacade
import app.task.RequestCallback
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.ListOfGeoAddress
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class GetGeoAddressesUseCase @Inject constructor(private val mDataRepository: OrderFacade) {

    class GeoAddressCallback(
        private val state: MutableStateFlow<List<GeoAddress>>
    ) : RequestCallback<ListOfGeoAddress>() {
        override fun onCacheLoaded(cache: ListOfGeoAddress) {
            cache.let { geoAddresses ->
                state.update {
                    // A null address list keeps the current value, so a response missing that
                    // field never clears addresses already emitted.
                    geoAddresses.addresses ?: it
                }
            }
        }

        override fun onSuccess(result: ListOfGeoAddress) {
            result.let { geoAddresses ->
                state.update {
                    geoAddresses.addresses ?: it
                }
            }
        }

        override fun onRequest() {
        }
    }

    fun getGeoAddresses(): Flow<List<GeoAddress>> {
        val state = MutableStateFlow<List<GeoAddress>>(listOf())
        mDataRepository.fetchSavedAddresses(GeoAddressCallback(state))
        return state
    }
}
