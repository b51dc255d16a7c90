package app.api

import app.api.model.SendLogRequest
import app.config3.AppConfig
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.response.AssetUploadResponse
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Base of the repositories that talk to the upload and log service (UploadService): it sends the
 * app's API error reports.
 */
@Singleton
open class RemoteRepository @Inject constructor(
    protected val apiService: UploadService,
    protected val appExecutors: AppExecutors
) {
    /**
     * Reports a failed API call: the app's name, the called url with its request body, the answer's
     * code and body, to logUrl (the backend's log endpoint when null). Nothing is done with the
     * outcome.
     */
    fun sendLog(app: String, apiUrl: String?, requestBody: String?, code: Int, responseBody: String?, logUrl: String?) {
        val base = BaseApplication.getInstance()
        val request = SendLogRequest(
            shortMessage = responseBody.orEmpty(),
            apiUrl = apiUrl.orEmpty(),
            responseCode = code,
            responseBody = responseBody.orEmpty(),
            userId = "",
            app = app,
            platform = "android",
            appVersion = base.getVersionName(),
            version = base.getVersionCode().toString(),
            requestBody = requestBody.orEmpty()
        )
        val url = logUrl ?: (AppConfig.getInstance().apiUrl() + "api/v3/public/logs")
        apiService.sendLog(url, request).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {}
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {}
        })
    }

    /** Uploads the picture [file] under [name] (its own name when empty); the callback gets its address. */
    fun uploadImage(file: File, name: String, callback: RequestCallback<String?>) {
        object : NetworkBoundResource<String?, AssetUploadResponse?>(appExecutors, callback) {
            override fun createCall(): Call<out AssetUploadResponse?> = apiService.uploadImage(
                MultipartBody.Part.createFormData("file", name.ifEmpty { file.name }, file.asRequestBody("image/*".toMediaTypeOrNull())), "image")
            override fun convert(response: AssetUploadResponse?): String? = response?.url
        }.fetch()
    }

    /**
     * Uploads [file] as a [fileType] asset, to the upload node when [usingVNNode]; the callback gets
     * the uploaded file's address.
     */
    fun uploadFile(file: File, fileType: String, usingVNNode: Boolean, callback: RequestCallback<String>) {
        object : NetworkBoundResource<String, AssetUploadResponse?>(appExecutors, callback) {
            override fun createCall(): Call<out AssetUploadResponse?> {
                val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                return if (usingVNNode) apiService.uploadFileToUrl(AppConfig.getInstance().getUploadUrl(), part, fileType)
                else apiService.uploadImage(part, fileType)
            }
            override fun convert(response: AssetUploadResponse?): String? = response?.url
        }.fetch()
    }
}
