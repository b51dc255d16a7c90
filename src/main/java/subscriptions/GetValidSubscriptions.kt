/*
 * Fetches subscriptions from the repository and keeps the last successful result in a companion
 * field shared by every instance; a call with useCache true and a stored result gets it back as a
 * one-item flow.
 */
package subscriptions

import com.garrefen.library.cache.CacheManager
import com.garrefen.usercore.api.response.SubscriptionResDTO
import flow.ApiState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import app.repository.UserRepository

class GetValidSubscriptions @Inject constructor(
    private val userOrderRepository: UserRepository,
    private val cacheDatabase: CacheManager
) {
    suspend fun fetchValidSubscriptions(
        useCache: Boolean = false
    ): Flow<ApiState<SubscriptionResDTO>> {
        if (useCache && cachedSubscriptions != null)
            return flowOf(ApiState.SuccessState(cachedSubscriptions!!))

        // The cache is written only while the caller collects this flow and only for SuccessState,
        // so errors keep the previous value.
        return userOrderRepository.getSubscriptionsV3().onEach {
            synchronized(this) {
                if(it is ApiState.SuccessState)
                    cachedSubscriptions = it.data
            }
        }
    }

    companion object {
        private var cachedSubscriptions: SubscriptionResDTO? = null
    }
}
