/*
 * Fetches a subscription detail from UserRepository and returns the repository's ApiState flow as
 * is, adding no mapping or error catching.
 */
package subscriptions

import com.garrefen.usercore.api.response.MySubscriptionDTO
import com.garrefen.usercore.api.response.MySubscriptionDetailDTO
import app.repository.UserRepository
import flow.ApiState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMySubscriptionDetailUseCase @Inject constructor(
    private val userOrderRepository: UserRepository
) {

    companion object

    /**
     * Overload for callers holding a MySubscriptionDTO; only its id is used, so both invoke forms
     * make the same call.
     */
    suspend operator fun invoke(subscription: MySubscriptionDTO): Flow<ApiState<MySubscriptionDetailDTO>> {
        return userOrderRepository.getMySubscriptionDetail(subscription.id)
    }

    suspend operator fun invoke(id: String): Flow<ApiState<MySubscriptionDetailDTO>> {
        return userOrderRepository.getMySubscriptionDetail(id)
    }
}
