/*
 * Uploads a local image file through UploadApi inside a LiveDataBoundResource and exposes the
 * outcome to callers as LiveData of Resource. The response body is returned unchanged as the
 * result.
 */
package app.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config3.AppConfig
import app.task.AppExecutors
import app.task.TaskResult
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.supplier.UploadImageResponse
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import livedata.repository.LiveDataBoundResource
import livedata.repository.Resource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class UploadRepository @Inject constructor(
    private val mApiService: UploadApi,
    private val mAppExecutors: AppExecutors,
    private val mCacheManager: CacheManager
) {

    companion object

    fun uploadImage(path: String?, supplierId: String?, type: String): LiveData<Resource<UploadImageResponse>> {
        return object : LiveDataBoundResource<UploadImageResponse, UploadImageResponse>(mAppExecutors) {
            override fun createCall(): LiveData<TaskResult<UploadImageResponse>> {
                // If either input is blank, an error result is returned without sending a request;
                // shouldFetch applies the same test.
                if (path.isNullOrBlank() || supplierId.isNullOrBlank()) {
                    return MutableLiveData(TaskResult<UploadImageResponse>(Exception("Invalid data"), null))
                }
                val mediaType = "image/*".toMediaTypeOrNull()
                val requestBody = File(path).asRequestBody(mediaType)

                // The name uses whole seconds and always ends in png, whatever the actual image
                // format. For example, supplier "12", type "logo" and a time of 5000 ms give
                // "12_logo_5.png".
                val fileName = "${supplierId}_${type}_${System.currentTimeMillis() / 1000}.png"
                val part = MultipartBody.Part.createFormData("file", fileName, requestBody)

                // The target is read from AppConfig on each call rather than fixed in UploadApi.
                return mApiService.uploadImage(AppConfig.getInstance().getUploadUrl(), part)
            }

            override fun processResponse(response: TaskResult<UploadImageResponse>): UploadImageResponse? {
                return response.data
            }

            /**
             * Tests the same condition as the guard in createCall, so both treat blank input the
             * same way.
             */
            override fun shouldFetch(data: UploadImageResponse?): Boolean {
                return !path.isNullOrBlank() && !supplierId.isNullOrBlank()
            }
        }.asLiveData()
    }
}
