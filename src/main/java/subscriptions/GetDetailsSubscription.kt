/*
 * Turns the repository's subscription-detail flow into ApiState values that carry only the inner
 * SubscriptionDetails, mapping each upstream emission to a success or a failure.
 */
package subscriptions

import com.garrefen.library.cache.CacheManager
import com.garrefen.usercore.api.response.SubscriptionDetails
import app.repository.UserRepository
import flow.ApiState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetDetailsSubscription @Inject constructor(private val userRepository: UserRepository,
                                                 private val cacheDatabase: CacheManager) {

    suspend operator fun invoke(id: String): Flow<ApiState<SubscriptionDetails>> {
        return userRepository.getSubscriptionDetail(id).map {
            when (it) {
                is ApiState.SuccessState -> {
                    val res = it.data
                    // getData() and getError() are asserted non-null, so a response lacking the
                    // side its isSuccess flag selects throws here, and catch below reports it.
                    if (res.isSuccess) {
                        ApiState.SuccessState(res.getData()!!.data)
                    } else {
                        ApiState.FailedState<SubscriptionDetails>(res.getError()!!)
                    }
                }
                else -> ApiState.FailedState<SubscriptionDetails>((it as ApiState.FailedState<*>).exception)
            }
        }.catch {
            // Exceptions from upstream or from the mapping become one final FailedState instead of
            // failing the collector.
            emit(ApiState.FailedState(it))
        }
    }
}
