/*
 * Uploads an identity document file as a multipart request and picks one of three endpoints. It
 * uses the eKYC endpoint when useEkyc is set, a video endpoint for the video document type, and an
 * ID-document endpoint otherwise. This resource uses the LiveData-based NetworkBoundResource,
 * where createCall returns LiveData of TaskResult and processResponse extracts its data.
 * shouldFetch returns false unless both the file path and the base64 data are non-blank, and those
 * are the values createCall asserts non-null.
 */
package app.repository

import androidx.lifecycle.LiveData
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.ekyc.DocumentType
import org.json.JSONObject
import livedata.repository.NetworkBoundResource
import app.config3.AppConfig
import app.task.AppExecutors
import app.task.TaskResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

internal class DocumentUploadResource(
    private val filePath: String?,
    private val base64Data: String?,
    private val documentTypeName: String,
    private val useEkyc: Boolean,
    private val userRepo: UserRepository,
    private val json: JSONObject?,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<Unit, Unit>(appExecutors) {

    /**
     * Called to create the API call.
     *
     * @return LiveData of [TaskResult] which contains the response.
     */
    override fun createCall(): LiveData<TaskResult<Unit>> {
        // filePath!! throws if the path is null; shouldFetch returns false in that case.
        val file = File(filePath!!)

        val isVideo = documentTypeName == DocumentType.TYPE_VIDEO.type
        val reqFile = if (isVideo) file.asRequestBody("video/*".toMediaTypeOrNull())
        else file.asRequestBody("image/*".toMediaTypeOrNull())

        // The document type name is sent as a text part labelled application/base64.
        val docType = documentTypeName.toRequestBody("application/base64".toMediaTypeOrNull())

        // The eKYC path sends only the type and the file under form field "file". The device
        // token, language and eKYC token are not sent.
        if (useEkyc) {
            val body = MultipartBody.Part.createFormData("file", file.name, reqFile)
            return userRepo.userApi.uploadEkycDocument(docType, body)
        }

        // base64Data is sent as the device token part; the !! throws on null, a case shouldFetch
        // rejects.
        val deviceToken = base64Data!!.toRequestBody("application/base64".toMediaTypeOrNull())
        // The app language is required on both non-eKYC paths; a null from getLanguage() throws
        // here.
        val lang = BaseApplication.getInstance().getLanguage()!!.toRequestBody("application/base64".toMediaTypeOrNull())
        if (isVideo) {
            return userRepo.userApi.uploadVideoDocument(
                AppConfig.getInstance().getEkycToken(),
                lang,
                deviceToken,
                docType,
                reqFile
            )
        }
        val reqId = AppConfig.getInstance().getEkycToken()
        // Supplier info is optional: a null json yields a null part.
        val supplierInfo = json?.toString()?.toRequestBody("application/json".toMediaTypeOrNull())
        return userRepo.userApi.uploadIdDocument(
            reqId,
            lang,
            deviceToken,
            docType,
            supplierInfo,
            reqFile
        )
    }

    override fun processResponse(response: TaskResult<Unit>): Unit? {
        return response.data
    }

    override fun shouldFetch(data: Unit?): Boolean {
        // Both inputs must be non-blank, even for eKYC uploads, which do not send base64Data.
        return !filePath.isNullOrBlank() && !base64Data.isNullOrBlank()
    }
}
