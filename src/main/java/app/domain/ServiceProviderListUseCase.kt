/*
 * Loads service providers for a location and a set of delivery types. It fetches fresh providers
 * first, then requests any delivery types the fresh result lacks through the cached path. The
 * outcome goes out as a state flow that begins as loading with an empty list. The saved last
 * location decides whether "service-list" cache entries are evicted before fetching. Each LiveData
 * observer removes itself on its first non-loading value.
 */
package app.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.client.util.AppPreferences
import app.repository.UserOrderRepository
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.repository.Resource
import livedata.repository.Status
import javax.inject.Inject

class ServiceProviderListUseCase @Inject constructor(
    private val userOrderRepository: UserOrderRepository,
    private val cacheDatabase: CacheManager
) {
    /**
     * The two lambdas differ only in the boolean passed to getServiceProviders: true here and
     * false in cachedProvidersFetch.
     */
    private val freshProvidersFetch: (GeoLocation, List<String>?, CoroutineScope) -> LiveData<Resource<List<ServiceProvider>>> =
        { location, list, coroutineScope ->
            userOrderRepository.getServiceProviders(location, list, true, coroutineScope)
        }
    private val cachedProvidersFetch: (GeoLocation, List<String>?, CoroutineScope) -> LiveData<Resource<List<ServiceProvider>>> =
        { location, list, coroutineScope ->
            userOrderRepository.getServiceProviders(location, list, false, coroutineScope)
        }

    fun fetchProviders(
        location: GeoLocation,
        deliveryTypes: List<String>,
        coroutineScope: CoroutineScope
    ): Flow<Resource<List<ServiceProvider>>> {
        val flow = MutableStateFlow<Resource<List<ServiceProvider>>>(Resource.loading(emptyList()))
        val lastLocation: Pair<Double?, Double?>? = AppPreferences.getLastLocation()
        var locationIsTheSame = false
        // Both coordinates must match exactly. A null saved location leaves the flag false, so the
        // cache is evicted.
        if (lastLocation?.first == location.latitude && lastLocation.second == location.longitude) {
            locationIsTheSame = true
        }

        coroutineScope.launch(Dispatchers.Main) {
            if (!locationIsTheSame) { // clear cache when location changed
                // withContext suspends the coroutine, so eviction finishes on the IO dispatcher
                // before the fresh fetch starts.
                withContext(Dispatchers.IO) {
                    cacheDatabase.tripCache.evictBySource("service-list")
                }
            }

            val freshLiveData = freshProvidersFetch(location, deliveryTypes, coroutineScope)
            freshLiveData.observeForever(object : Observer<Resource<List<ServiceProvider>>> {
                override fun onChanged(result: Resource<List<ServiceProvider>>) {
                if (result.status == Status.LOADING) return
                freshLiveData.removeObserver(this)

                val resultDeliveryTypes = result.data?.map { it.deliveryType }?.distinct() ?: emptyList()
                // Example: for requested [A, B, C], if fresh providers only carry A and B, then
                // only [C] goes to the cached fetch.
                val missingCarrierServiceType = deliveryTypes.filter { it !in resultDeliveryTypes }
                if (missingCarrierServiceType.isNotEmpty()) {
                    val cachedLiveData = cachedProvidersFetch(location, missingCarrierServiceType, coroutineScope)
                    cachedLiveData.observeForever(object : Observer<Resource<List<ServiceProvider>>> {
                        override fun onChanged(cachedResult: Resource<List<ServiceProvider>>) {
                            if (cachedResult.status == Status.LOADING) return
                            cachedLiveData.removeObserver(this)
                            // The location is saved only on this branch, so it is not stored when
                            // fresh data already covers every requested type.
                            saveLocation(locationIsTheSame, location)
                            // Null cached data gives null data, and null fresh data also makes the
                            // merge null. The status and other fields come from the cached result,
                            // not the fresh one.
                            flow.value = cachedResult.copy(data = cachedResult.data?.let { cachedList -> result.data?.plus(cachedList) })
                        }
                    })
                } else {
                    flow.value = result
                }
                }
            })
        }

        return flow
    }

    private fun saveLocation(
        locationIsTheSame: Boolean,
        location: GeoLocation
    ) {
        if (!locationIsTheSame) { // update location if changed
            AppPreferences.setLastLocation(Pair(location.latitude, location.longitude))
        }
    }
}
