/*
 * Holds the eKYC state for the document screens: the latest user from the repository, the picked
 * image path and its extra data, and the triggers that start uploads and verification. Uploads and
 * verification run through switchMap, so setDocumentInfo and triggerVerifyTime only change a
 * trigger value, and the repository call happens through the mapped LiveData. The remaining
 * helpers all read the cached userResult: the front ID lookup, its local copy or download, the 24
 * hour countdown and the review check. They return null, zero or false until observeUserUpdates
 * has delivered a user.
 */
package com.garrefen.user.verification.ui.ekyc

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.garrefen.library.model.User
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.user.App
import com.squareup.picasso.Picasso
import common.Resource
import org.json.JSONObject
import repository.UserRepository
import java.io.File
import javax.inject.Inject
import util.LogUtils

class EKYCViewModel @Inject constructor(
    val userRepository: UserRepository
) : ViewModel() {
    private var imagePath: String? = null
    private var extraInfo: JSONObject? = null
    val userResult = MutableLiveData<Resource<User>>()
    private val currentType = MutableLiveData<DocumentType>()
    private val verifyTime = MutableLiveData<Long>()

    /**
     * Each new currentType starts a fresh upload using imagePath and extraInfo as they are at that
     * moment, which is why setDocumentInfo stores them before setting the type.
     */
    val documentUploadResult = Transformations.switchMap(currentType) { uploadDocument(it) }
    /**
     * The timestamp only fires the switch, because verifyDocument ignores its argument.
     */
    val verifyResult = Transformations.switchMap(verifyTime) { verifyDocument(it) }
    /**
     * Snapshot taken by startCountdown and lowered by one second on each formatCountdown call.
     */
    private var remainingMillis = 0L
    /**
     * Keeps a strong reference to the Picasso target, which Picasso itself holds only weakly, so
     * the callback is not collected before the download finishes.
     */
    private var frontIdDownloadTarget: FrontIdDownloadCallback? = null

    fun observeUserUpdates() {
        userRepository.getUserLiveData().j(::forwardUserResult)
    }

    private fun forwardUserResult(res: Resource<User>?){
        userResult.setValue(res)
    }

    fun startCountdown() {
        remainingMillis = getVerifyCountdownMillis()
    }

    fun getRepositoryStatus() = userRepository.getStatus()

    fun setDocumentInfo(docType: DocumentType, path: String?, extraInfo: JSONObject? = null) {
        // A null path changes nothing: no upload starts, and the previous path and extras are
        // kept.
        path?.let {
            this.imagePath = it
            this.extraInfo = extraInfo
            currentType.setValue(docType)
        }
    }

    fun triggerVerifyTime() {
        // Skipped when the phone is null, which verifyDocument relies on because it unwraps the
        // phone with !!.
        App.instance.phone?.let {
            verifyTime.setValue(System.currentTimeMillis())
        }
    }

    private fun uploadDocument(type: DocumentType?) =
        userRepository.userUploadDocument(
            imagePath,
            App.instance.phone,
            type!!.type,
            isUseBelrabex(),
            extraInfo
        )

    private fun verifyDocument(time: Long?) = userRepository.userVerifyDocument(App.instance.phone!!)

    fun copyFrontIdImage() {
        // Only the last type set through setDocumentInfo counts, so the copy happens only right
        // after a front ID was picked; the target name comes from the front ID URL, and an
        // existing file there is overwritten.
        if(currentType.getValue() != DocumentType.TYPE_ID_FRONT) {
            LogUtils.debug("EKYC", "Unnecessary to copy Front ID image")
            return
        }
        imagePath?.let {
            val toDir = getFrontIdLocalPath()
            if (toDir != null) {
                LogUtils.debug("EKYC", "Copying Front ID image...")
                File(it).copyTo(File(toDir), true)
                LogUtils.debug("EKYC", "Copy Front ID image successful")
            }
        }
    }

    fun downloadFrontIdImage() {
        getFrontIdUrl()?.let{
            val dest = File(getFrontIdLocalPath() ?: "nothing.jpg")
            // An existing file, whether copied by copyFrontIdImage or downloaded earlier, stops
            // the download.
            if(dest.exists()){
                LogUtils.debug("EKYC", "Front ID image already exist")
                return
            }
            LogUtils.debug("EKYC", "Downloading front ID image....")
            val target = FrontIdDownloadCallback(dest)
            frontIdDownloadTarget = target
            Picasso.get().load(it).into(target)
        }
    }

    fun getFrontIdUrl(): String? {
        val frontId = userResult.getValue()?.data?.extra?.documents?.find { it.isFrontID }
        if(frontId != null)
            return frontId.imageUrl
        return null
    }

    fun getFrontIdLocalPath(): String? {
        return getFrontIdUrl()?.let {
            val directory = ContextWrapper(App.instance).getDir("ekyc", Context.MODE_PRIVATE)
            // The file name is the URL without its scheme and with slashes turned into
            // underscores, so host/ids/front.jpg becomes host_ids_front.jpg inside the app-private
            // ekyc directory.
            val filename = it.replace("https://", "").replace("http://", "").replace("/", "_")
            val file = File(directory, filename)
            file.absolutePath
        }
    }

    // Time left of the 24 hours following the latest document submission
    fun getVerifyCountdownMillis(): Long {
        var maxSubmitTime = 0.0
        userResult.getValue()?.data?.extra?.documents?.forEach {
            if ((it.submitTime ?: 0.0) > maxSubmitTime) maxSubmitTime = it.submitTime ?: 0.0
        }
        val nowMillis = System.currentTimeMillis()
        // submitTime is in seconds. If the latest submission was 2 hours ago, the result is 22
        // hours, or 79,200,000 ms. With no documents, or a latest submission older than a day, the
        // result is 0.
        return (maxSubmitTime * 1000 + 24 * 60 * 60 * 1000 - nowMillis).let { if (it < 0) 0 else it.toLong() }
    }

    fun formatCountdown(): String {
        // The value is formatted before the decrement, so 3,725,000 ms gives 01:02:05 and leaves
        // 3,724,000 for the next call.
        val seconds = remainingMillis / 1000
        remainingMillis -= 1000
        val second = seconds % 60
        val minute = (seconds / 60) % 60
        val hour = seconds / 60 / 60
        return String.format("%02d:%02d:%02d", hour, minute, second)
    }

    fun isAllDocumentsInReviewOrApproved(): Boolean {
        val reviewingCount = userResult.getValue()?.data?.extra?.documents?.count { it.isInReview } ?: 0
        val approvedCount = userResult.getValue()?.data?.extra?.documents?.count { it.isApproved } ?: 0
        // True only with at least one document in review and a review-plus-approved total of
        // exactly three, so two approved and one in review passes, while three approved does not.
        return (reviewingCount > 0) && (approvedCount + reviewingCount == 3)
    }

    fun isUseBelrabex(): Boolean {
        return App.instance.isBelrabexEnabled()
    }
}
