/*
 * Loads the rating reasons for a rating key from the user API service and passes the list on
 * unchanged, since the raw and delivered types match. showsLoading answers true for every
 * instance.
 */
package app.repository

import app.api.NetworkBoundResource
import app.gateway.OrderService
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.model.rating.RatingReason
import retrofit2.Call

class RatingReasonsRequest (
        callback: RequestCallback<List<RatingReason>>?,
        val userRepository: UserOrderRepository,
        val ratingKey: String,
        appExecutors: AppExecutors
) : NetworkBoundResource<List<RatingReason>, List<RatingReason>>(appExecutors, callback) {

    override fun convert(response: List<RatingReason>): List<RatingReason>? {
        return response
    }

    override fun showsLoading(): Boolean {
        return true
    }

    override fun createCall(): Call<out List<RatingReason>>? {
        // ratingKey is the only value sent with this request.
        return userRepository.userApiService.getRatingBadges(ratingKey)
    }

}
