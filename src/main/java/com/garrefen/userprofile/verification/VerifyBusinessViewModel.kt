/*
 * Backs business verification for three user types. An individual links a Facebook user. An SME
 * either fills a form (website and store photo) or links a Facebook page. A corporation gives a
 * registration id plus front and back licence photos. Images flow from pendingImagePaths (a local
 * file per image key) through uploadDocument into uploadedImageUrls; validateForm then posts
 * validity and the request builders read those URLs. userType must be set before validating or
 * building requests, since every check and builder branches on it.
 */
package com.garrefen.userprofile.verification

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.FacebookPage
import com.garrefen.usercore.model.ListOfFacebookPage
import com.garrefen.userprofile.R
import com.garrefen.userwidget.CameraIntentHelperFragment
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.io.File
import app.api.RemoteRepository
import app.api.model.VerifyBody
import app.exception.ApiException
import app.repository.UserRepository
import app.task.RequestCallback
import app.util.AppUtil
import android.util.Patterns
import javax.inject.Inject
import kotlinx.coroutines.async

class VerifyBusinessViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val baseRepository: RemoteRepository
) : ViewModel() {

    var user: User? = null
    var userType: UserType? = null
    /** The Facebook user id an individual links (VerifyBusinessFragment's login). */
    var individualId: String? = null

    private fun saveUser(user: User?) {
        userRepository.saveUser(user)
    }

    /** The Facebook pages of the signed-in Facebook user (loginWithFacebook); null when they can't be read. */
    val facebookPagesLiveData = MutableLiveData<ListOfFacebookPage?>()
    var facebookPage: FacebookPage? = null
    val userTypesLiveData = MutableLiveData<List<UserType>>()

    val successLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Pairs an image key with whether compression or upload of it is running.
     */
    val uploadStateLiveData = MutableLiveData<Pair<String, Boolean>>()
    /**
     * Pairs an optional error with the string resource to show for it.
     */
    val errorLiveData = MutableLiveData<Pair<Throwable?, Int>>()
    /**
     * Set to true when the chosen type differs from the user's stored type, or to the success flag
     * of a corporate or SME submission.
     */
    val submitErrorLiveData = MutableLiveData<Boolean?>()
    val formValidLiveData = MutableLiveData<Boolean>()
    val corporateValidLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the image key whose upload failed.
     */
    val uploadKeyLiveData = MutableLiveData<String?>()

    /**
     * Local file path per image key. The caller writes it before uploadDocument, and a failed
     * upload sets the entry to null.
     */
    val pendingImagePaths = HashMap<String, String?>()
    /**
     * Uploaded URL per image key. Upload success fills it, and validateForm and the request
     * builders read it.
     */
    val uploadedImageUrls = HashMap<String, String?>()

    /**
     * Image key used by compressImage's progress updates. It is not taken from compressImage's
     * type argument.
     */
    var currentImageKey: String = ""


    var website: String? = null
        private set

    var registrationId: String? = null
        private set

    /**
     * Strips surrounding whitespace and every inner space, e.g. " my shop.com " becomes
     * "myshop.com", then revalidates.
     */
    fun updateWebsite(website: String) {
        this.website = website.trim().replace(" ", "")
        validateForm()
    }

    fun updateRegistrationId(id: String) {
        registrationId = id.trim().replace(" ", "")
        validateForm()
    }

    companion object


    /**
     * These three flags are false while userType is null.
     */
    val isCorporation: Boolean
        get() = userType?.isCorporation() ?: false

    val isIndividual: Boolean
        get() = userType?.isIndividual() ?: false

    val isSme: Boolean
        get() = userType?.isSME() ?: false

    /** Links the individual's Facebook user, or a shop's chosen Facebook page (its request without the form). */
    fun linkFacebookAccount() {
        // Returns early when userType is null or matches none of the three types. For an SME,
        // false picks the Facebook page request.
        val verifyRequest = buildRequest(false) ?: return
        this.userRepository.verifyAccount(verifyRequest, object : RequestCallback<MessageResponse>() {
            override fun onError(error: Throwable): Boolean {
                // An already-linked account gets its own message and counts as handled, skipping
                // the base error handling.
                if (error is ApiException && "Email existed" == error.code) {
                    errorLiveData.value = Pair(null, R.string.fb_account_already_linked)
                    return true
                }
                errorLiveData.value = Pair(error, R.string.individual_link_fb_failed)
                return super.onError(error)
            }

            override fun onRequest() {
                // Signs out of the Facebook SDK login in the onRequest hook.
                LoginManager.getInstance().logOut()
            }

            override fun onSuccess(result: MessageResponse) {
                this@VerifyBusinessViewModel.successLiveData.value = result?.success ?: false
            }
        })
    }

    fun loadUser(
        isLoading: Boolean,
        persist: Boolean? = false,
        onComplete: (() -> Unit)? = null
    ) {
        // Passes false, false to refreshUser, whereas the form view model's refreshUser passes
        // isCache and true.
        loadingLiveData.value = isLoading
        this.userRepository.refreshUser(false, false, object : RequestCallback<User>() {
            override fun onCacheLoaded(cache: User) {
                super.onCacheLoaded(cache)
                this@VerifyBusinessViewModel.user = cache
            }

            override fun onSuccess(result: User) {
                this@VerifyBusinessViewModel.user = result

                if (persist == true) {
                    saveUser(result)
                }

                // Update global user name, phone, email and Facebook id from API response
                UserBaseApp.instance.setUserName(result?.name)
                UserBaseApp.instance.setPhone(result?.phone)
                UserBaseApp.instance.email = result?.email
                UserBaseApp.instance.facebookId = result?.facebookId
            }

            override fun onRequest() {
                loadingLiveData.value = false
                // User types are loaded from the same hook that clears loading.
                loadUserCategories()
                onComplete?.invoke()
            }
        })
    }

    fun loadUserCategories() {
        // Skips loading when a non-empty list is already held.
        val types = userTypesLiveData.value
        if (types != null && types.size > 0) {
            return
        }

        // Reads types from the bundled user_category raw resource. Only onCacheLoaded publishes
        // the list.
        userRepository.loadUserTypes(R.raw.user_category, object : RequestCallback<List<UserType>?>() {
            override fun onRequest() {
            }

            override fun onCacheLoaded(cache: List<UserType>?) {
                cache?.let {
                    userTypesLiveData.value = it
                }
            }

            override fun onSuccess(result: List<UserType>?) {
            }
        })
    }

    fun submitCorporate() {
        // Posts true and sends nothing when the chosen type no longer matches the user's stored
        // type.
        if (isUserTypeChanged()) {
            submitErrorLiveData.value = true
            return
        }

        loadingLiveData.value = true
        userRepository.verifyAccount(buildCorporateRequest(), object : RequestCallback<MessageResponse>(
        ) {
            override fun onError(error: Throwable): Boolean {
                errorLiveData.value = Pair(error, R.string.something_went_wrong)
                return super.onError(error)
            }

            override fun onRequest() {
                loadingLiveData.value = false
            }

            override fun onSuccess(result: MessageResponse) {
                submitErrorLiveData.value = result?.success ?: false
            }
        })
    }

    fun submitSme() {
        if (isUserTypeChanged()) {
            submitErrorLiveData.value = true
            return
        }

        loadingLiveData.value = true
        // Submits the form variant of the SME request, with the store image URL and website.
        userRepository.verifyAccount(buildSmeRequest(true), object : RequestCallback<MessageResponse>(
        ) {
            override fun onError(error: Throwable): Boolean {
                errorLiveData.value = Pair(error, R.string.something_went_wrong)
                return super.onError(error)
            }

            override fun onRequest() {
                loadingLiveData.value = false
            }

            override fun onSuccess(result: MessageResponse) {
                submitErrorLiveData.value = result?.success ?: false
            }
        })
    }

    fun uploadDocument(type: String) {
        uploadStateLiveData.value = Pair(type, true)
        // Falls back to the current time when the user has no creation time
        val createTime: Number = user?.createTime ?: System.currentTimeMillis()
        // Only the three known image keys get a remote name built from phone, creation time and
        // type. Any other key uploads under an empty name.
        val key: String = when (type) {
            "front_corp_image",
            "store_image",
            "back_corp_image" -> {
                AppUtil.buildDODocumentName(user?.phone, createTime.toDouble(), type)
            }
            else -> ""
        }
        // A missing path becomes an empty path rather than stopping the upload.
        val path = pendingImagePaths.get(type) ?: ""
        baseRepository.uploadImage(File(path), key, object : RequestCallback<String?>() {
            override fun onError(error: Throwable): Boolean {
                errorLiveData.value = Pair(error, R.string.something_went_wrong)
                // Publishes the failed key and drops its local path.
                uploadKeyLiveData.value = type
                pendingImagePaths.put(type, null)
                return super.onError(error)
            }

            override fun onRequest() {
                uploadStateLiveData.value = Pair(type, false)
            }

            override fun onSuccess(result: String?) {
                this@VerifyBusinessViewModel.uploadedImageUrls.put(type, result)
                // Revalidates so the new URL can make the form valid.
                validateForm()
            }
        })
    }

    fun validateForm() {
        // For an SME, a non-empty website decides alone: it is valid only if it matches
        // Patterns.WEB_URL, and the store image is not checked. Without a website, the store image
        // URL must be non-empty. For example, website "example.com" with no photo gives true, and
        // an empty website with a store URL also gives true.
        if (isSme) {
            val url = this.website
            if (!url.isNullOrEmpty()) {
                if (!Patterns.WEB_URL.matcher(url).matches()) {
                    formValidLiveData.value = false
                    return
                } else return formValidLiveData.setValue(true)
            }

            if (this.uploadedImageUrls.get("store_image").isNullOrEmpty()) {
                formValidLiveData.value = false
                return
            }

            formValidLiveData.value = true
            return
        }

        // A corporation needs a registration id and both licence image URLs. Individuals get no
        // validity update at all.
        if (isCorporation) {
            if (this@VerifyBusinessViewModel.registrationId.isNullOrEmpty()) {
                corporateValidLiveData.value = false
                return
            }

            val frontCorpUrl = uploadedImageUrls.get("front_corp_image")
            if (frontCorpUrl == null || frontCorpUrl.isEmpty()) {
                corporateValidLiveData.value = false
                return
            }

            val backCorpUrl = uploadedImageUrls.get("back_corp_image")
            if (backCorpUrl == null || backCorpUrl.isEmpty()) {
                corporateValidLiveData.value = false
                return
            }

            corporateValidLiveData.value = true
        }
    }

    suspend fun compressImage(context: Context, type: String, uri: Uri): Uri {
        // Uses setValue, so callers must be on the main thread. Both the true and false updates
        // are tagged with currentImageKey.
        uploadStateLiveData.value = Pair(this.currentImageKey, true)
        // Compression failures fall back to the original image
        val result = viewModelScope.async {
            try {
                CameraIntentHelperFragment.compressPhoto(context, type, uri)
            } catch (e: Exception) {
                uri
            }
        }
        // Suspends the caller until compression finishes, then clears the progress flag.
        val resultUri = result.await()
        uploadStateLiveData.value = Pair(this.currentImageKey, false)
        return resultUri
    }

    /** Reads the pages of the Facebook user just signed in into facebookPagesLiveData. */
    fun loginWithFacebook(loginResult: LoginResult) {
        // Asks the Graph API for me/accounts. postValue lets the result be published from whatever
        // thread runs the callback.
        GraphRequest.newGraphPathRequest(loginResult.accessToken, "me/accounts") { response ->
            facebookPagesLiveData.postValue(
                try {
                    response.jsonObject?.let { ListOfFacebookPage().apply { parse(it) } }
                } catch (ex: Exception) {
                    null
                }
            )
        }.executeAsync()
    }

    /**
     * Checks individual first, then SME, then corporation. Returns null when userType is null or
     * none match. isForm only matters for SMEs.
     */
    fun buildRequest(isForm: Boolean): VerifyBody? {
        userType?.let {
            if (it.isIndividual()) {
                return buildIndividualRequest()
            }
            if (it.isSME()) {
                return buildSmeRequest(isForm)
            }
            if (it.isCorporation()) {
                return buildCorporateRequest()
            }
        }
        return null
    }

    fun buildIndividualRequest(): VerifyBody {
        // facebookToken carries individualId, the linked Facebook user id.
        return VerifyBody(
            token = UserBaseApp.instance.sessionId,
            userType = this@VerifyBusinessViewModel.userType?.code,
            facebookToken = this.individualId
        )
    }

    fun buildSmeRequest(isForm: Boolean): VerifyBody {
        // true builds the form request (store image URL and website). false builds the Facebook
        // page request from facebookPage's access token, which is null when no page is chosen.
        if (isForm) {
            return VerifyBody(
                token = UserBaseApp.instance.sessionId,
                userType = this@VerifyBusinessViewModel.userType?.code,
                storeImageUrl = uploadedImageUrls.get("store_image"),
                onlineStoreUrl = this.website
            )
        }

        return VerifyBody(
            token = UserBaseApp.instance.sessionId,
            userType = this@VerifyBusinessViewModel.userType?.code,
            facebookPageToken = this@VerifyBusinessViewModel.facebookPage?.accessToken
        )
    }

    fun buildCorporateRequest(): VerifyBody {
        // Values missing from registrationId or uploadedImageUrls are sent as null.
        return VerifyBody(
            token = UserBaseApp.instance.sessionId,
            userType = this@VerifyBusinessViewModel.userType?.code,
            businessTaxId = this.registrationId,
            businessLicenseFrontImageUrl = this.uploadedImageUrls.get("front_corp_image"),
            businessLicenseBackImageUrl = this.uploadedImageUrls.get("back_corp_image")
        )
    }

    /**
     * Compares the user's stored type with the chosen type's code. With no user and a chosen type
     * this is true; with both null it is false.
     */
    fun isUserTypeChanged(): Boolean {
        return this@VerifyBusinessViewModel.user?.userType != this@VerifyBusinessViewModel.userType?.code
    }
}
