package app.repository

import com.garrefen.library.api.request.OrderRateBody
import com.garrefen.library.model.Rate
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

/**
 * [NetworkBoundResource] that submits an order rating made by the user.
 */
internal class OrderRateFetcher(
    callback: RequestCallback<Unit>?,
    private val rateInfo: Rate,
    private val userRepository: UserOrderRepository,
    appExecutors: AppExecutors,
) : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {
    override fun convert(response: Unit): Unit? = response

    override fun createCall(): Call<out Unit>? {
        val rate: Int = rateInfo.rate
        val userId: String? = rateInfo.userId
        val comment: String? = rateInfo.comment
        val badgeIds: List<String>? = rateInfo.badgeIds
        // The rater role is fixed to "user"; userId and comment may be null and are sent
        // unchanged.
        val orderRateBody = OrderRateBody("user", userId, rate, comment, badgeIds)
        // This request goes through apiService, not userApiService as the other fetchers here
        // do.
        return userRepository.apiService.rateOrder(rateInfo.orderId!!, orderRateBody)
    }
}
