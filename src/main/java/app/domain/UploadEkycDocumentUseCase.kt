/*
 * Uploads an eKYC image for a document type and reduces the repository's resource stream to a
 * nullable boolean. The repository returns LiveData, which is turned into a flow. Each collection
 * wraps the collector so that every resource becomes true on success, false on error and null for
 * any other status. The request carries the app's Firebase token, the document type's value as sub
 * path and a remote-config flag.
 */
package app.domain

import androidx.lifecycle.asFlow
import app.client.util.RemoteConfigHelper
import app.repository.UserRepository
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.usercore.UserBaseApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import livedata.repository.Resource
import livedata.repository.Status
import javax.inject.Inject

class UploadEkycDocumentUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    fun uploadEkycDocument(imagePath: String, documentType: DocumentType): Flow<Boolean?> {
        val upstream = userRepository.uploadEkycImage(
            imagePath = imagePath,
            token = UserBaseApp.getInstance().firebaseToken,
            subPath = documentType.type,
            useFptAiEkyc = RemoteConfigHelper.isFptAiEkycEnabled()
        ).asFlow()
        // Every upstream resource produces one emission, so statuses other than success or error
        // reach collectors as null instead of being skipped.
        return BooleanFlow(upstream)
    }

    // Maps success to true, error to false and any other status to null
    private class BooleanFlow(
        private val upstream: Flow<Resource<Unit>>
    ) : Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            upstream.collect(BooleanMappingCollector(collector))
        }

        private class BooleanMappingCollector(
            private val collector: FlowCollector<Boolean?>
        ) : FlowCollector<Resource<Unit>> {
            override suspend fun emit(value: Resource<Unit>) {
                val isSuccess = when (value.status) {
                    Status.SUCCESS -> true
                    Status.ERROR -> false
                    else -> null
                }
                collector.emit(isSuccess)
            }
        }
    }
}
