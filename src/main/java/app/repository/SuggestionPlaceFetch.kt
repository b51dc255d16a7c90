/*
 * Requests place suggestions near the given coordinates and passes the response through unchanged
 * as the result.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.model.SuggestionPlace
import retrofit2.Call

internal class SuggestionPlaceFetch(
    callback: RequestCallback<SuggestionPlace>,
    private val repository: UserRepository,
    private val latitude: Double?,
    private val longitude: Double?,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<SuggestionPlace, SuggestionPlace>(appExecutors, callback) {

    override fun convert(response: SuggestionPlace): SuggestionPlace? {
        return response
    }

    override fun createCall(): Call<out SuggestionPlace>? {
        // Latitude and longitude may be null, and they are passed to getPlaceSuggestions as they
        // are, with no check here.
        return repository.userApi.getPlaceSuggestions(latitude, longitude)
    }
}
