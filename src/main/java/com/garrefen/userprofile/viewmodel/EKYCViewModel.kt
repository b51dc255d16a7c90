/*
 * Drives identity-document verification around one user. ekycType, currentType and verifyTime are
 * trigger LiveData. Posting to one of them makes its switchMap start a new repository request,
 * exposed as updateResult, uploadResult or verifyResult. observeUser copies the repository user
 * into userResult, and the document helpers read from that value: remaining wait time, submission
 * count and the front ID URL and local path. The front ID image is cached in the app-private
 * "ekyc" directory, copied from the uploaded file or downloaded with Picasso. saveRemainingTime
 * must run before getRemainingTimeText, which counts down the stored value.
 */
package com.garrefen.userprofile.viewmodel

import android.content.Context
import android.content.ContextWrapper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import logging.Logger2

import com.garrefen.library.model.User
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.usercore.api.request.UpdateProfileBody
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso

import app.UserBaseApp

import app.repository.UserRepository

import java.io.File

import javax.inject.Inject

import resource.Resource

import org.json.JSONObject

class EKYCViewModel @Inject constructor(
    val userRepository: UserRepository,
) : ViewModel() {
    private var frontIdPath: String? = null
    private var extraJson: JSONObject? = null
    private var remainingTime: Long = 0
    /**
     * Kept in a field because Picasso holds a Target only weakly, so an unreferenced target could
     * be collected before the download finishes.
     */
    private var frontIdDownloadTarget: FrontIdDownloadCallback? = null
    private val userResult = MutableLiveData<Resource<User>>()
    /**
     * Undo action for the current forever observer, so it can be removed on a new observeUser call
     * or in onCleared.
     */
    private var removeUserObserver: (() -> Unit)? = null
    private val userObserver = Observer<Resource<User>?> { getUserResult().postValue(it) }

    private val ekycType = MutableLiveData<String>()
    /**
     * Each posted provider name starts a new profile-extra update; switchMap stops following the
     * previous request's LiveData.
     */
    val updateResult = Transformations.switchMap(
        ekycType,
    ) { ekycBy: String? ->
        val extra = JsonObject().apply {
            addProperty("ekyc_by", ekycBy)
        }
        userRepository.userUpdateProfileExtra(UpdateProfileBody(extra))
    }

    fun selectEkycProvider() {
        val ekycBy = if (isBelrabex()) {
            "BELRABEX"
        } else {
            "FPT"
        }
        ekycType.postValue(ekycBy)
    }

    private val currentType = MutableLiveData<DocumentType>()

    /**
     * setDocument stores frontIdPath and extraJson before posting the type, so the upload started
     * here reads the matching file and extra data.
     */
    val uploadResult = Transformations.switchMap(
        currentType,
    ) { type: DocumentType? ->
        userRepository.userUploadDocument(
            frontIdPath,
            UserBaseApp.instance.phone,
            type!!.type,
            isBelrabex(),
            extraJson,
        )
    }

    private val verifyTime = MutableLiveData<Long>()

    /**
     * The timestamp value is ignored; posting it only starts a new verify request for the current
     * phone.
     */
    val verifyResult = Transformations.switchMap(
        verifyTime,
    ) {
        userRepository.userVerifyDocument(UserBaseApp.instance.phone!!)
    }

    fun isBelrabex() = UserBaseApp.instance.isUseBelrabex()

    fun getEkycResult() = userRepository.requestEkyc()

    fun observeUser() {
        // Removes the earlier observer first, so repeated calls never stack observers on the user
        // source.
        removeUserObserver?.invoke()
        val source = userRepository.getUser()
        source.observeForever(userObserver)
        removeUserObserver = { source.removeObserver(userObserver) }
    }

    override fun onCleared() {
        removeUserObserver?.invoke()
        removeUserObserver = null
        super.onCleared()
    }

    fun updateVerifyTime() {
        val userId = UserBaseApp.instance.phone
        // Skips the trigger when no phone is known, since the verify request needs it.
        if (userId != null) {
            verifyTime.postValue(System.currentTimeMillis())
        }
    }

    fun setDocument(type: DocumentType?, path: String?, extra: JSONObject? = null) {
        // A null path leaves the stored path, extra and type unchanged and starts no upload.
        if (path != null) {
            frontIdPath = path
            extraJson = extra
            currentType.postValue(type)
        }
    }

    // Time left until 24 hours after the latest document submission
    fun getRemainingMillis(): Long {
        var submitTime = 0.0
        userResult.value?.data?.extra?.documents?.forEach { document ->
            if ((document.submitTime ?: 0.0) > submitTime) {
                submitTime = document.submitTime ?: 0.0
            }
        }

        // submitTime is in seconds. Example: a latest submission 2 hours ago gives 24 h minus 2 h
        // = 79,200,000 ms. With no documents the start is 0, the result is negative and 0 is
        // returned.
        submitTime *= 1000
        submitTime += 24 * 3600 * 1000
        submitTime -= System.currentTimeMillis()

        return if (submitTime < 0) 0 else submitTime.toLong()
    }

    fun saveRemainingTime() {
        remainingTime = getRemainingMillis()
    }

    fun getRemainingTimeText(): String {
        // Formats the stored value, then lowers it by one second, so each call shows the next
        // tick. Example: 3,723,000 ms gives "01:02:03".
        var seconds = remainingTime / 1000

        remainingTime -= 1000

        val secondText = seconds % 60
        val minutes = seconds / 60
        val minuteText = minutes % 60
        seconds = minutes / 60
        val hourText = seconds

        return String.format("%02d:%02d:%02d", hourText, minuteText, secondText)
    }

    private fun getRequiredDocumentCount(): Int {
        return if (isBelrabex()) 3 else 4
    }

    fun isAllDocumentsSubmitted(): Boolean {
        // Missing user, extra or document list counts as 0, which makes the check below false.
        val inReview = userResult.value?.data?.extra?.documents?.count { it.isInReview() } ?: 0
        val approved = userResult.value?.data?.extra?.documents?.count { it.isApproved() } ?: 0

        // At least one document must be in review, and in-review plus approved must equal 3 for
        // Belrabex or 4 otherwise.
        return (inReview > 0) && (approved + inReview) == getRequiredDocumentCount()
    }

    fun getUserResult(): MutableLiveData<Resource<User>> = userResult

    fun downloadFrontIdImage() {
        val frontIdUrl = getFrontIdUrl()
        if (frontIdUrl != null) {
            // getLocalFrontIdPath returns null only when there is no front ID URL, which was just
            // checked, so the fallback name is not reached here.
            val localPath = getLocalFrontIdPath() ?: "nothing.jpg"
            val file = File(localPath)
            // A cached file with the same URL-derived name is reused instead of being downloaded
            // again.
            if (file.exists()) {
                Logger2.log("EKYC", "Front ID image already exist")
                return
            }
            Logger2.log("EKYC", "Downloading front ID image....")
            Picasso.get().load(frontIdUrl).into(FrontIdDownloadCallback(file).also { frontIdDownloadTarget = it })
        }
    }

    fun copyFrontIdImage() {
        // Only a front ID upload has a source file worth caching as the front ID image.
        if (currentType.value != DocumentType.TYPE_ID_FRONT) {
            Logger2.log("EKYC", "Unnecessary to copy Front ID image")
            return
        }

        val frontIdPath = frontIdPath
        if (frontIdPath != null) {
            val toPath = getLocalFrontIdPath()
            if (toPath != null) {
                Logger2.log("EKYC", "Copying Front ID image...")
                val fromFile = File(frontIdPath)
                val toFile = File(toPath)

                // Overwriting replaces a copy left by an earlier upload under the same URL-derived
                // name.
                fromFile.copyTo(toFile, overwrite = true)

                Logger2.log("EKYC", "Copy Front ID image successful")
            }
        }
    }

    fun getFrontIdUrl(): String? {
        return userResult.value?.data?.extra?.documents?.find {
            it.isFrontID()
        }?.imageUrl
    }

    fun getLocalFrontIdPath(): String? {
        val frontIdUrl = getFrontIdUrl() ?: return null

        val cw = ContextWrapper(UserBaseApp.instance)
        // getDir creates the private directory when it does not exist yet.
        val directory = cw.getDir("ekyc", Context.MODE_PRIVATE)
        val filePath = frontIdUrl
            .replace("https://", "")
            .replace("http://", "")
            .replace("/", "_")
        return File(directory, filePath).absolutePath
    }
}
