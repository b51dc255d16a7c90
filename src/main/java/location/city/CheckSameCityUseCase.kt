/*
 * Answers whether two coordinates lie in the same city by looking up each point's city id through
 * the location repository and comparing them; fetchCityId wraps the callback lookup as a
 * suspending call that is resumed from onSuccess with the response id.
 */
package location.city

import app.task.RequestCallback
import com.garrefen.library.api.response.CityResponse
import com.garrefen.library.model.GeoLocation
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.api.LocationRepository

class CheckSameCityUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) {
    private suspend fun fetchCityId(lat: Double, lng: Double): String? =
        suspendCoroutine { cont ->
            locationRepository.getCityByLocation(lat, lng, object :
                RequestCallback<CityResponse>() {
                override fun onRequest() {}
                override fun onSuccess(result: CityResponse) {
                    cont.resume(result.id)
                }
            })
        }

    suspend operator fun invoke(locationA: GeoLocation, locationB: GeoLocation): Boolean {
        val idA = fetchCityId(locationA.latitude, locationA.longitude)
        val idB = fetchCityId(locationB.latitude, locationB.longitude)
        // Two null ids give false, so unresolved points never match; ids "7" and "7" give true.
        return idA != null && (idA == idB)
    }
}
