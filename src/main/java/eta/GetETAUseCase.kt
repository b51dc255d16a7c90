package eta

import app.api.LocationRepository
import app.client.util.RemoteConfigHelper
import app.task.RequestCallback
import com.garrefen.library.api.response.ETAResponse
import com.garrefen.library.api.response.ETAResponseNew
import flow.ApiState
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * GetETAUseCase retrieves ETA data from the repository.
 * This encapsulates the business logic for getting ETA information.
 */
class GetETAUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) {

    /**
     * Fetch ETA for an order and service id
     */
    suspend fun fetchEtaForServices(orderId: String, serviceId: String?): ApiState<ETAResponse> {
        val remoteConfig = RemoteConfigHelper
        val json = remoteConfig.getJsonObjectFlag(remoteConfig.toKey("user_new_eta_supported_services"))
        // When the remote flag sets "enable_all_service", every service uses the new API and the
        // id list is not read.
        if (json != null && json.optBoolean("enable_all_service")) {
            return invoke(orderId, true)
        }

        //fixme only enable new API for SGN BIKE
        val serviceIds = if (json != null) {
            val array = json.optJSONArray("enable_service_ids")
            if (array != null) {
                val ids = mutableListOf<String>()
                for (i in 0 until array.length()) runCatching { ids.add(array.getString(i)) }
                // Entries that are not strings are skipped. If none remain, the default list
                // applies, so an empty or invalid array never turns the new API off.
                if (ids.isEmpty()) defaultServiceIds.value else ids.toTypedArray()
            } else {
                defaultServiceIds.value
            }
        } else {
            defaultServiceIds.value
        }
        // Substring match against the full service id. A null service id never matches and falls
        // back to the old API.
        val newServiceEta = serviceIds.any { serviceId?.contains(it) == true }
        return invoke(orderId, newServiceEta)
    }

    /**
     * Fetches ETA information from the repository
     * @param orderId The ID of the order to fetch ETA for
     * @param newEta Whether to use the new ETA API
     * @return ApiState with success or failed state and ETAResponse data
     */
    suspend fun invoke(orderId: String, newEta: Boolean): ApiState<ETAResponse> {
        if (!newEta) {
            // Bridges the callback API to a coroutine. EtaCallback resumes once, with either a
            // success or a failure.
            return suspendCancellableCoroutine { continuation ->
                locationRepository.getOrderEta(orderId, EtaCallback(continuation))
            }
        }
        // Any exception from the new API, including a cast failure on the response data, becomes a
        // FailedState instead of propagating.
        return try {
            val result = locationRepository.fetchOrderEta(orderId)
            if (result!!.isSuccess) {
                ApiState.SuccessState((result.data!! as ETAResponseNew).toEtaResponse())
            } else {
                ApiState.FailedState(result.error!!)
            }
        } catch (e: Throwable) {
            ApiState.FailedState(e)
        }
    }

    private class EtaCallback(
        private val continuation: CancellableContinuation<ApiState<ETAResponse>>
    ) : RequestCallback<ETAResponse?>() {
        override fun onRequest() = Unit

        override fun onSuccess(result: ETAResponse?) {
            continuation.resume(ApiState.SuccessState(result!!)) {}
        }

        override fun onError(error: Throwable): Boolean {
            continuation.resume(ApiState.FailedState(error)) {}
            return true
        }
    }

    companion object {
        private val defaultServiceIds = lazy(fun(): Array<String> {
            return arrayOf("SGN-BIKE")
        })
    }

}
