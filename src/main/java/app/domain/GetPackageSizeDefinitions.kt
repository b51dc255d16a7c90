/*
 * Fetches package size definitions, with the repository flow running on the IO dispatcher. The
 * last successful list is kept in a companion-level cache shared by all instances. Each success
 * overwrites the cache under LOCK before the transform step sees it. A failure is replaced by a
 * success carrying the cached list, but only when that list is non-empty.
 */
package app.domain

import app.repository.UserOrderRepository
import com.garrefen.library.api.response.PackageSizeDefinition
import com.garrefen.library.cache.CacheManager
import flow.ApiState
import flow.ApiState.FailedState
import flow.ApiState.SuccessState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

class GetPackageSizeDefinitions @Inject constructor(
    private val cacheManager: CacheManager,
    private val orderRepository: UserOrderRepository
) {

    companion object {
        private val LOCK = Any()
        /**
         * The transform step and sizeDefinitions read this field without taking the lock.
         */
        private var cachedSizeDefinitions: List<PackageSizeDefinition>? = null
    }

    suspend operator fun invoke(): Flow<ApiState<List<PackageSizeDefinition>>> {
        return orderRepository.getPackageSizeDefinitions()
            .flowOn(Dispatchers.IO)
            .onEach {
                if (it is SuccessState) {
                    synchronized(LOCK) {
                        cachedSizeDefinitions = it.data
                    }
                }
            }
            .transform {
                // Fall back to the last successful result when the request fails
                val cachedValue = cachedSizeDefinitions
                if (it is FailedState && !cachedValue.isNullOrEmpty()) {
                    emit(SuccessState(cachedValue))
                } else {
                    emit(it)
                }
            }
    }

    /**
     * Returns null until a successful fetch, from any instance, has been collected.
     */
    val sizeDefinitions: List<PackageSizeDefinition>?
        get() = cachedSizeDefinitions
}
