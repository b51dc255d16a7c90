/*
 * Searches for suppliers near a GeoLocation that match a keyword and passes the returned list
 * through unchanged.
 */
package app.repository

import com.garrefen.library.BaseApplication

import com.garrefen.library.model.GeoLocation
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

/**
 * [NetworkBoundResource] that fetches locations around [location] for the
 * given [keyword].
 */
internal class GeoLocationFetcher(
    callback: RequestCallback<List<GeoLocation>>?,
    private val userRepository: UserOrderRepository,
    private val location: GeoLocation,
    private val keyword: String,
    appExecutors: AppExecutors,
) : NetworkBoundResource<List<GeoLocation>, List<GeoLocation>>(appExecutors, callback) {
    override fun convert(response: List<GeoLocation>): List<GeoLocation>? = response

    /**
     * A missing session token is sent as an empty string.
     */
    override fun createCall(): Call<out List<GeoLocation>>? =
        userRepository.userApiService.getNearbySuppliers(
            BaseApplication.getInstance().sessionToken.orEmpty(),
            location.latitude,
            location.longitude,
            keyword,
        )
}
