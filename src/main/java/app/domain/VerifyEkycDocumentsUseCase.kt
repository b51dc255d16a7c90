/*
 * Asks the user repository to verify eKYC documents and reduces its resource stream to a nullable
 * boolean. The LiveData result is turned into a flow. Each collection maps every resource to true
 * for success, false for error and null for any other status.
 */
package app.domain

import androidx.lifecycle.asFlow
import app.client.util.RemoteConfigHelper
import app.repository.UserRepository
import com.garrefen.usercore.UserBaseApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import livedata.repository.Resource
import livedata.repository.Status
import javax.inject.Inject

class VerifyEkycDocumentsUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    fun verifyEkycDocuments(): Flow<Boolean?> {
        // The Firebase token must be set before calling. If it is null, the !! throws a
        // NullPointerException here, before any request is made or any flow is returned.
        val token = UserBaseApp.getInstance().firebaseToken!!
        val upstream = userRepository.verifyEkycDocuments(
            token = token,
            useFptAiEkyc = RemoteConfigHelper.isFptAiEkycEnabled()
        ).asFlow()
        return VerifyEkycFlow(upstream)
    }

    // Maps success to true, error to false and any other status to null
    private class VerifyEkycFlow(
        private val upstream: Flow<Resource<Unit>>
    ) : Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            upstream.collect(VerifyEkycMappingCollector(collector))
        }

        private class VerifyEkycMappingCollector(
            private val collector: FlowCollector<Boolean?>
        ) : FlowCollector<Resource<Unit>> {
            override suspend fun emit(value: Resource<Unit>) {
                val result = when (value.status) {
                    Status.SUCCESS -> true
                    Status.ERROR -> false
                    else -> null
                }
                collector.emit(result)
            }
        }
    }
}
