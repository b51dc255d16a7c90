/*
 * Uploads a local image file through the remote repository and exposes the result as a state flow.
 * The flow starts at loading and becomes either success carrying the string the repository
 * returns, or an error. For the three corporate and store image types, the upload name is built
 * from the user's phone, creation time and type. Every other type gets an empty name.
 */
package app.domain

import app.api.RemoteRepository
import app.task.DataRequestCallback
import app.util.AppUtil
import com.garrefen.library.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import livedata.repository.Resource
import java.io.File
import javax.inject.Inject

/**
 * Use case for uploading document
 */
class UploadDocumentUseCase @Inject constructor(
    private val baseRepository: RemoteRepository
) {
    fun uploadDocument(localPath: String, type: String, user: User?): Flow<Resource<String>> {

        val imgPath = localPath
        val resultFlow = MutableStateFlow<Resource<String>>(Resource.loading(null))
        val nameDoc = when (type) {
            "back_corp_image", "store_image", "front_corp_image" -> {
                // Without a user, the current time in milliseconds is used as the creation time,
                // and a null phone is passed to the name builder.
                val createdAt = user?.createTime ?: System.currentTimeMillis()

                AppUtil.buildDODocumentName(user?.phone, createdAt.toDouble(), type)
            }
            else -> ""
        }
        val callback = object : DataRequestCallback<String?>() {
            override fun onRequest() {}

            override fun onSuccess(response: String?) {
                resultFlow.value = Resource.success(response)
            }

            override fun onError(error: Throwable): Boolean {
                resultFlow.value = Resource.error(error, null)
                return super.onError(error)
            }
        }
        val file = File(imgPath)

        baseRepository.uploadImage(file, nameDoc, callback)

        return resultFlow
    }

    companion object
}
