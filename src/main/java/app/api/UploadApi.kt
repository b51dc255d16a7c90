/*
 * Declares a multipart Retrofit POST that takes its full URL per call and returns the upload
 * outcome as LiveData.
 */
package app.api

import androidx.lifecycle.LiveData
import app.task.TaskResult
import com.garrefen.library.model.supplier.UploadImageResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface UploadApi {
    @Multipart
    @POST
    fun uploadImage(@Url url: String, @Part file: MultipartBody.Part): LiveData<TaskResult<UploadImageResponse>>
}
