package app.config2

import app.api.LocationRepository
import app.repository.UserRepository
import app.task.RequestCallback
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FileUploader @Inject constructor(private val locationRepository: LocationRepository, private val baseRepository: UserRepository) {
    /**
     * Delegates straight to UserRepository. The result arrives only through callback, and
     * usingVNNode is passed through unchanged.
     */
    fun upload(file: File, fileType: String, usingVNNode: Boolean, callback: RequestCallback<String>) {
        baseRepository.uploadFile(file,fileType,usingVNNode, callback)
    }
}
