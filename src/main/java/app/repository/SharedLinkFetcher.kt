/*
 * Requests the share link of one order, sending an empty token when no session exists, and reduces
 * the response to its link string.
 */
package app.repository

import com.garrefen.library.BaseApplication

import com.garrefen.library.api.response.SharedLinkResponse
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

/**
 * [NetworkBoundResource] that fetches the shared link of an order and
 * returns the link string.
 */
internal class SharedLinkFetcher(
    callback: RequestCallback<String>?,
    private val userRepository: UserOrderRepository,
    private val orderId: String,
    appExecutors: AppExecutors,
) : NetworkBoundResource<String, SharedLinkResponse>(appExecutors, callback) {
    override fun convert(response: SharedLinkResponse): String? {
        // A response without a link yields a null result.
        return response.sharedLink
    }

    override fun createCall(): Call<out SharedLinkResponse>? =
        userRepository
            .userApiService
            .getOrderShareLink(
                BaseApplication.getInstance().sessionToken.orEmpty(),
                orderId,
            )

    /**
     * Opts in to the base class's loading handling, as CreateOrderFetcher also does.
     */
    override fun showsLoading(): Boolean = true
}
