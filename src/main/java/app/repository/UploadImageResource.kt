package app.repository

import androidx.lifecycle.LiveData
import com.garrefen.usercore.api.response.UploadImageResponse
import app.config3.AppConfig
import app.task.AppExecutors
import app.task.TaskResult
import livedata.repository.NetworkBoundResource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class UploadImageResource(
    private val filePath: String,
    private val isSupplier: Boolean,
    private val userRepo: UserRepository,
    private val fileName: String,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<String, UploadImageResponse>(appExecutors) {

    /**
     * Called to create the API call.
     *
     * @return LiveData of [TaskResult] which contains the response.
     */
    override fun createCall(): LiveData<TaskResult<UploadImageResponse>> {
        val file = File(filePath)
        val reqFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The part is named "file" and keeps the local file name.
        val body = MultipartBody.Part.createFormData("file", file.name, reqFile)
        // Uploads through the upload node go to its own address; others go to uploadAsset.
        return if (isSupplier) {
            userRepo.userApi.uploadImageToUrl(AppConfig.getInstance().getUploadUrl(), body, fileName)
        } else userRepo.userApi.uploadAsset(body, fileName)
    }


    override fun processResponse(response: TaskResult<UploadImageResponse>): String? {
        // The result is the uploaded URL, or null when the response carries no data.
        return response.data?.url
    }
}
