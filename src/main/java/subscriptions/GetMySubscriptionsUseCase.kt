/*
 * Loads the caller's subscriptions via getMySubscriptionsV3 and turns each emitted response into
 * an ApiState of MySubscriptionResDTO, unwrapping successes and converting failures.
 */
package subscriptions

import com.garrefen.usercore.api.response.MySubscriptionResDTO
import app.repository.UserRepository
import flow.ApiState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetMySubscriptionsUseCase @Inject constructor(private val userOrderRepository: UserRepository) {

    suspend operator fun invoke(): Flow<ApiState<MySubscriptionResDTO>> {
        return userOrderRepository.getMySubscriptionsV3().map {
            when (it) {
                is ApiState.SuccessState -> {
                    val res = it.data
                    if (res.isSuccess) {
                        // Unlike GetDetailsSubscription, the whole payload from getData() is
                        // passed on, not its inner data field.
                        ApiState.SuccessState(res.getData()!!)
                    } else {
                        ApiState.FailedState<MySubscriptionResDTO>(res.getError()!!)
                    }
                }
                else -> ApiState.FailedState<MySubscriptionResDTO>((it as ApiState.FailedState<*>).exception)
            }
        }.catch {
            // Thrown errors, including those from the non-null assertions above, end the flow with
            // one FailedState.
            emit(ApiState.FailedState(it))
        }
    }

    companion object
}
