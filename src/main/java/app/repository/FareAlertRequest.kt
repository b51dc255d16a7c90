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
 * Posts a fare alert built from the route stops; price may be null and is passed through as given.
 */
internal class FareAlertRequest(
    private val routeStops: List<RouteStop>,
    private val note: String,
    private val price: Double?,
    private val serviceType: String,
    private val repository: UserRepository,
    appExecutors: AppExecutors
) : NetworkBoundResource<MessageResponse, MessageResponse>(appExecutors) {

    override fun processResponse(response: TaskResult<MessageResponse>): MessageResponse {
        return response.data
    }

    override fun createCall(): LiveData<TaskResult<MessageResponse>> {
        // Needs at least one route stop, since indexing an empty list throws. A stop without
        // geoLocation gives a location of two nulls.
        val pickup = routeStops[0].let {
            SavePlaceBody(
                address = it.address,
                name = it.name,
                mobile = it.mobile,
                location = arrayListOf(it.geoLocation?.latitude, it.geoLocation?.longitude)
            )
        }
        // The first route stop is the pickup, the rest are delivery stops
        val stops = routeStops.withIndex().filter { it.index > 0 }.map {
            // With a single route stop, the delivery stop list is empty.
            SavePlaceBody(
                address = it.value.address,
                name = it.value.name,
                mobile = it.value.mobile,
                location = arrayListOf(it.value.geoLocation?.latitude, it.value.geoLocation?.longitude)
            )
        }

        return repository.userApi.createFareAlert(
            FareAlertBody(
                pickup = pickup,
                deliveryStops = stops,
                note = note,
                price = price,
                serviceType = serviceType
            )
        )
    }
}
