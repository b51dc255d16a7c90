package app.repository

import androidx.lifecycle.LiveData
import app.api.model.SavePlaceBody
import app.task.AppExecutors
import app.task.TaskResult
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.request.FareAlertBody
import livedata.repository.NetworkBoundResource

/**
 * Posts a fare alert built from the route stops for the service, its distance and alert type.
 */
internal class FareAlertRequest(
    private val routeStops: List<RouteStop>,
    private val serviceId: String,
    private val distance: Double?,
    private val type: String,
    private val repository: UserRepository,
    appExecutors: AppExecutors
) : NetworkBoundResource<MessageResponse, MessageResponse>(appExecutors) {

    override fun processResponse(response: TaskResult<MessageResponse>): MessageResponse? {
        return response.data
    }

    /** Each stop's location (its raw lat/lng fields may still hold their -91/-181 defaults) as [lng, lat], as places are sent. */
    override fun createCall(): LiveData<TaskResult<MessageResponse>> {
        // Needs at least one route stop, since indexing an empty list throws.
        val pickup = routeStops[0].let {
            SavePlaceBody(
                address = it.address,
                contact_name = it.name,
                contact_number = it.mobile,
                location = it.getLocation()?.let { l -> listOf(l.longitude, l.latitude) }
            )
        }
        // The first route stop is the pickup, the rest are delivery stops
        val stops = routeStops.withIndex().filter { it.index > 0 }.map {
            // With a single route stop, the delivery stop list is empty.
            SavePlaceBody(
                address = it.value.address,
                contact_name = it.value.name,
                contact_number = it.value.mobile,
                location = it.value.getLocation()?.let { l -> listOf(l.longitude, l.latitude) }
            )
        }

        return repository.userApi.createFareAlert(
            FareAlertBody(
                from = pickup,
                to = stops,
                service = serviceId,
                distance = distance,
                type = type
            )
        )
    }
}
