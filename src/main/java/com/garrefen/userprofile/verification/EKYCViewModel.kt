/*
 * Drives an eKYC flow for the signed-in user: uploading a front-ID image, requesting document
 * verification, recording the chosen eKYC provider and submitting the verification form. Each
 * private trigger LiveData feeds a public switchMap result, so setting a trigger starts the
 * matching repository call once that result is observed. The user profile arrives in userLiveData
 * through observeUser or fetchUser. The front-ID URL, its local file path and the resubmission
 * cooldown are all read from userLiveData, so they return null or zero until a user has loaded.
 * submitVerificationForm reports progress through the isLoading flag.
 */
package com.garrefen.userprofile.verification

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.api.model.VerifyBody
import app.client.util.RemoteConfigHelper
import app.domain.UserProfileUseCase
import app.domain.VerifyAccountUseCase
import app.repository.UserRepository
import app.util.Logger
import com.garrefen.library.model.User
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.UpdateProfileBody
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import livedata.repository.Resource
import livedata.repository.Status
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class EKYCViewModel @Inject constructor(
    val userRepository: UserRepository,
    private val submitVerifyAccountUseCase: VerifyAccountUseCase,
    private val getUserProfileUseCase: UserProfileUseCase
) : ViewModel() {
    /**
     * Starts as null. It is true while a submission runs, null after a successful submission and
     * false after a failed or unsuccessful one.
     */
    private val loadingState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val isLoading: StateFlow<Boolean?> = loadingState.asStateFlow()

    val userLiveData = MutableLiveData<Resource<User>>()

    private var frontIdPath: String? = null
    private var frontIdData: JSONObject? = null
    /**
     * Picasso holds targets only weakly, so this field keeps the anonymous target reachable until
     * its callback runs.
     */
    private var frontIdDownloadTarget: com.squareup.picasso.Target? = null
    private var userSource: LiveData<Resource<User>>? = null
    /**
     * Forwards every emission from userSource into userLiveData unchanged.
     */
    private val userObserver = Observer<Resource<User>> { user ->
        userLiveData.value = user
    }

    /**
     * Setting any of these triggers makes the matching switchMap below drop its previous source
     * and call the repository again.
     */
    private val documentTypeTrigger = MutableLiveData<DocumentType?>()
    private val timeTrigger = MutableLiveData<Long>()
    private val ekycByTrigger = MutableLiveData<String>()

    /**
     * A null path is ignored completely, so the document type stays the same and no upload starts.
     * The path and data are stored before the trigger is set because the upload lambda reads these
     * fields.
     */
    fun setFrontId(type: DocumentType?, path: String?, data: JSONObject? = null) {
        if (path != null) {
            frontIdPath = path
            frontIdData = data
            documentTypeTrigger.value = type
        }
    }

    /**
     * Requires a non-null type, because type!! throws when setFrontId received a null type
     * together with a non-null path.
     */
    val documentUploadResult: LiveData<Resource<Unit>> = documentTypeTrigger.switchMap { type ->
        userRepository.uploadEkycImage(
            frontIdPath,
            UserBaseApp.instance.sessionId,
            type!!.type,
            RemoteConfigHelper.isFptAiEkycEnabled(),
            frontIdData,
        )
    }

    /**
     * The trigger is set only when a session id exists, because timeResult dereferences sessionId
     * with !!.
     */
    fun refreshTime() {
        if (UserBaseApp.instance.sessionId != null) {
            timeTrigger.value = System.currentTimeMillis()
        }
    }

    fun copyFrontIdImage() {
        // Compares against the document type most recently passed to setFrontId.
        if (documentTypeTrigger.value != DocumentType.TYPE_ID_FRONT) {
            Logger.debug("EKYC", "Unnecessary to copy Front ID image")
            return
        }

        frontIdPath?.let { frontIdPathLocal ->
            getFrontIdLocalPath()?.let { frontIdLocalPath ->
                // Create file and copy
                Logger.debug("EKYC", "Copying Front ID image...")
                // The copy goes to the path built from the server URL, so a later
                // downloadFrontIdImage finds the file and skips the network load.
                File(frontIdPathLocal).copyTo(File(frontIdLocalPath), overwrite = true)
                Logger.debug("EKYC", "Copy Front ID image successful")
            }
        }
    }

    fun downloadFrontIdImage() {
        getFrontIdUrl()?.let { frontIdUrl ->
            val file = File(getFrontIdLocalPath() ?: "nothing.jpg")
            // A file that already exists, for example one written by copyFrontIdImage, is never
            // downloaded again.
            if (file.exists()) {
                Logger.debug("EKYC", "Front ID image already exist")
                return
            }
            Logger.debug("EKYC", "Downloading front ID image....")
            Picasso.get()
                .load(frontIdUrl)
                .into(object : com.squareup.picasso.Target {
                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                        // Do nothing
                    }

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                        Logger.debug("EKYC", "Download front ID image failed")
                    }

                    override fun onBitmapLoaded(
                        bitmap: Bitmap?,
                        from: Picasso.LoadedFrom
                    ) {
                        if (bitmap != null) {
                            Logger.debug("EKYC", "Download front ID image successful")
                            var fos: FileOutputStream? = null
                            try {
                                fos = FileOutputStream(file)
                                // Re-encodes the bitmap as JPEG at the highest quality into the
                                // local front-ID file.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close()
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            Logger.debug("EKYC", "Download front ID image failed: null")
                        }
                    }
                }.also { frontIdDownloadTarget = it })
        }
    }

    fun getFrontIdUrl(): String? {
        // Returns null when no user has loaded or when no document satisfies isFrontID; otherwise
        // the first match is used.
        val listDocument = userLiveData.value?.data?.extra?.documents
        val frontId = listDocument?.firstOrNull { it.isFrontID() }
        return frontId?.imageUrl
    }

    fun getFrontIdLocalPath(): String? {
        val frontIdUrl = getFrontIdUrl()
        if (frontIdUrl != null) {
            val contextWrapper = ContextWrapper(UserBaseApp.instance)
            return File(
                contextWrapper.getDir("ekyc", Context.MODE_PRIVATE),
                frontIdUrl.replace("https://", "").replace("http://", "").replace("/", "_")
            ).absolutePath
        } else {
            return null
        }
    }

    fun getRemainingCooldown(): Long {
        // Latest submit time in seconds, never below zero
        val latestSubmitTime =
            userLiveData.value?.data?.extra?.documents?.maxOfOrNull { it.submitTime ?: 0.0 }
                ?.coerceAtLeast(0.0) ?: 0.0
        // The cooldown runs 24 hours from the latest submitTime, which is in seconds. For example,
        // one hour after a submit time of 1,700,000,000 the result is 82,800,000 ms. With no
        // documents the base is 0, so the result is 0.
        val cooldownMillis = latestSubmitTime * 1000 + 86400000 - System.currentTimeMillis()
        return if (cooldownMillis >= 0) cooldownMillis.toLong() else 0L
    }

    fun observeUser() {
        // Removing the old observer first stops repeated calls from forwarding two sources at
        // once. observeForever needs a manual removal, which onCleared performs.
        userSource?.removeObserver(userObserver)
        userSource = userRepository.getUserProfile().also { it.observeForever(userObserver) }
    }

    override fun onCleared() {
        userSource?.removeObserver(userObserver)
        super.onCleared()
    }

    /**
     * A snapshot of the remaining cooldown, refreshed only when updateCooldown is called.
     */
    private var cooldownMillis = 0L

    fun updateCooldown() {
        cooldownMillis = getRemainingCooldown()
    }

    fun getUserStatus(): LiveData<Resource<Unit>> {
        // Starts a new profile request on each call and keeps only its status and message.
        return userRepository.getUserProfile().map { Resource(it.status, Unit, it.message) }
    }

    fun selectFpt() {
        ekycByTrigger.value = "FPT"
    }

    val timeResult: LiveData<Resource<Unit>> = timeTrigger.switchMap {
        userRepository.verifyEkycDocuments(
            UserBaseApp.instance.sessionId!!,
            RemoteConfigHelper.isFptAiEkycEnabled(),
        )
    }

    /**
     * Sends a profile update whose JSON body contains only the ekyc_by field.
     */
    val ekycByResult: LiveData<Resource<Unit>> = ekycByTrigger.switchMap { ekyc ->
        userRepository.updateProfile(
            UpdateProfileBody(
                JsonObject().apply {
                    addProperty("ekyc_by", ekyc)
                }
            )
        )
    }

    private fun saveUser(user: User) {
        userRepository.saveUser(user)
    }

    /**
     * When savedUser is true, each non-null user is stored through the repository before it is
     * published. Null emissions are skipped.
     */
    private fun fetchUser(savedUser: Boolean) {
        viewModelScope.launch {
            val flow = getUserProfileUseCase.fetchUser()

            flow.collect { user ->
                if (user != null) {
                    if (savedUser) {
                        saveUser(user)
                    }

                    userLiveData.value = Resource.Companion.success(user)
                }
            }
        }
    }

    fun submitVerificationForm() {
        // Loading until the result below sets the flag back.
        loadingState.value = true
        viewModelScope.launch {
            val flow = submitVerifyAccountUseCase.verifyAccount(VerifyBody(userType = "Individual"))

            // A SUCCESS whose data is true refetches and saves the user. Any other SUCCESS, and
            // any ERROR, sets the flag to false. Other statuses leave it true.
            flow.collect { result ->
                when (result?.status) {
                    Status.SUCCESS -> {
                        if (result?.data == true) {
                            fetchUser(true)

                            // The loop rereads the current value and retries compareAndSet until
                            // the swap succeeds, so the flag always ends as null even if another
                            // write happens in between.
                            var prev: Boolean?

                            do {
                                prev = loadingState.value
                            } while (!loadingState.compareAndSet(prev, null))
                        } else {
                            var prev: Boolean?
                            do {
                                prev = loadingState.value
                            } while (!loadingState.compareAndSet(prev, false))
                        }
                    }

                    Status.ERROR -> {
                        var prev: Boolean?
                        do {
                            prev = loadingState.value
                        } while (!loadingState.compareAndSet(prev, false))
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
