/*
 * Drives a business verification screen in which the user picks a user type, enters a website or
 * registration id, compresses and uploads document images, links a Facebook page and submits it
 * all through UserRepository.updateUserInfo. Results reach the UI only through MutableLiveData
 * fields, posted with postValue, so callbacks may run on any thread. The form state
 * (selectedUserType, user, website, registrationId, imagePaths, uploadedImageUrls) is shared by
 * validateForm and the request builders. Load the user with fetchUser before submitting, because
 * submissions compare the stored user's type with the selected one.
 */
package com.garrefen.user.verification.ui.information

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.BaseRepository
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.FacebookPage
import com.garrefen.library.model.ListOfFacebookPage
import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.general.ImageCompressor
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import document.DocumentNames
import exception.ServerException
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import observer.BaseObserver
import repository.UserRepository
import request.UserRequest
import validation.ValidationPatterns

/**
 * Both repositories come in through constructor injection; UserRepository handles user data and
 * updates, and BaseRepository handles file uploads.
 */
class VerifyBusinessViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val baseRepository: BaseRepository
) : ViewModel() {

    companion object

    /**
     * Set by loginWithFacebook: the parsed page list, or null when parsing the Graph response
     * throws.
     */
    val facebookPages: MutableLiveData<ListOfFacebookPage> = MutableLiveData()
    /**
     * Filled only from the repository's cache callback; once it holds a non-empty list,
     * loadUserTypes returns early.
     */
    val userTypes: MutableLiveData<List<UserType>> = MutableLiveData()
    /**
     * Posted by submitEmail and linkFacebookAccount with the response's success flag, or false
     * when the link call fails.
     */
    val registerSuccess: MutableLiveData<Boolean> = MutableLiveData()
    /** Emits loading state. */
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    /** Emits (image key or progress text, in progress) while an image is compressed or uploaded. */
    val imageUploadState: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()
    /** Emits (throwable or null, message resId) for errors. */
    val errorMessage: MutableLiveData<Pair<Throwable?, Int>> = MutableLiveData()
    /** Emits true when the selected user type differs from the user's, otherwise the result of a submission. */
    val userTypeMismatch: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Its accessToken is sent as the social id by linkFacebookAccount and by
     * buildSmeRequest(false).
     */
    var facebookPage: FacebookPage? = null
    /**
     * Picks the validateForm branch and the request builder, and its code goes into every
     * UserRequest built here.
     */
    val selectedUserType: MutableLiveData<UserType> = MutableLiveData()
    /**
     * Sent by submitEmail and buildIndividualRequest.
     */
    var email: String? = null
    /**
     * Set from both cached and network results in fetchUser; its userType feeds isUserTypeChanged,
     * and its phone and createTime feed upload document names.
     */
    private var user: User? = null
    private var website: String? = null
    private var registrationId: String? = null

    /** Emits true when SME form is fully valid. */
    val smeFormValid: MutableLiveData<Boolean> = MutableLiveData()
    /** Emits true when Corp form is fully valid. */
    val corpFormValid: MutableLiveData<Boolean> = MutableLiveData()
    /** Emits failed image type key after upload error. */
    val failedImageType: MutableLiveData<String> = MutableLiveData()

    /**
     * Local file path per image key; uploadImage reads the entry for its type, and an upload error
     * sets that entry back to null.
     */
    val imagePaths: HashMap<String, String?> = HashMap()
    /** Tracks which images have been successfully uploaded (key -> URL). */
    val uploadedImageUrls: HashMap<String, String> = hashMapOf()

    fun getUser(): User? = user

    fun setUser(user: User?) {
        this.user = user
    }

    fun getWebsite(): String? = website

    fun setWebsite(value: String) {
        // Inner spaces are removed as well as outer ones, so " my site.com " becomes "mysite.com";
        // validateForm then re-posts the form state.
        website = value.trim().replace(" ", "")
        validateForm()
    }

    fun getRegistrationId(): String? = registrationId

    fun setRegistrationId(value: String) {
        // Same normalisation as the website, followed by revalidation, which matters for the
        // corporation form.
        registrationId = value.trim().replace(" ", "")
        validateForm()
    }

    val isUserTypeChanged: Boolean
        get() {
            // If no user is loaded yet but a type is selected, null differs from the code and the
            // result is true, which blocks both submit methods until fetchUser has run.
            val currentType = user?.userType
            val selectedType = selectedUserType.value?.code
            return currentType != selectedType
        }

    val isCorporationType: Boolean
        get() {
            // This and the two checks below return false when no type is selected.
            val selected = selectedUserType.value
            return selected?.isCorporation() ?: false
        }

    val isIndividualType: Boolean
        get() {
            val selected = selectedUserType.value
            return selected?.isIndividual() ?: false
        }

    val isSmeType: Boolean
        get() {
            val selected = selectedUserType.value
            return selected?.isSME() ?: false
        }

    // --- Email submission ---

    fun submitEmail() {
        val req = UserRequest(
            App.preferences.userToken,
            selectedUserType.value?.code ?: null,
            email
        )
        // An "Email existed" server message maps to its own toast and returns true without calling
        // super.onError; any other error posts the generic toast and defers to the base handling.
        userRepository.updateUserInfo(req, object : BaseObserver<MessageResponse>() {
            override fun onSuccess(t: MessageResponse?) {
                registerSuccess.postValue(t?.success ?: false)
            }

            override fun onError(e: Throwable): Boolean {
                if (e is ServerException && "Email existed" == e.serverMessage) {
                    errorMessage.postValue(Pair(null, R.string.toast_email_exist))
                    return true
                }
                errorMessage.postValue(Pair(e, R.string.toast_one_error))
                return super.onError(e)
            }

            // The Facebook session is logged out once the call completes.
            override fun onComplete() {
                LoginManager.getInstance().logOut()
            }
        })
    }

    // --- User data fetching ---

    fun fetchUser(refresh: Boolean, loading: Boolean, saveUser: Boolean? = false) {
        // The caller's flag is posted first, and onComplete resets it to false.
        this.loading.postValue(loading)
        userRepository.getUser(refresh, false, object : BaseObserver<User>() {
            // A network result replaces user, is persisted only when saveUser is true, and its
            // name, phone, email and Facebook id are copied into preferences.
            override fun onSuccess(value: User?) {
                setUser(value)
                if (saveUser == true) {
                    this@VerifyBusinessViewModel.saveUser(value)
                }
                App.preferences.saveName(value?.name)
                App.preferences.savePhone(value?.phone)
                App.preferences.saveEmail(value?.email)
                App.preferences.saveFacebookId(value?.facebookId)
            }

            override fun onComplete() {
                this@VerifyBusinessViewModel.loading.postValue(false)
            }

            // A cached value updates user but leaves preferences untouched.
            override fun onCache(value: User?) {
                super.onCache(value)
                setUser(value)
            }
        })
    }

    // --- User types ---

    fun loadUserTypes() {
        // The call is skipped when types are already loaded.
        if ((userTypes.value?.size ?: 0) > 0) return
        userRepository.getUserTypes(object : BaseObserver<List<UserType>>() {
            // Only onCache publishes the list, so userTypes changes only when the repository
            // serves cached data.
            override fun onSuccess(t: List<UserType>) {}
            override fun onCache(list: List<UserType>) {
                userTypes.postValue(list)
            }
            override fun onComplete() {}
        })
    }

    // --- Corporation and SME submission ---

    fun submitCorporation() {
        // When the selected type differs from the user's type, true is posted and no request is
        // sent; on a real response the same field carries the success flag.
        if (isUserTypeChanged) {
            userTypeMismatch.postValue(true)
            return
        }
        loading.postValue(true)
        userRepository.updateUserInfo(buildCorporationRequest(), object : BaseObserver<MessageResponse>() {
            override fun onSuccess(t: MessageResponse?) {
                userTypeMismatch.postValue(t?.success ?: false)
            }

            override fun onError(e: Throwable): Boolean {
                errorMessage.postValue(Pair(e, R.string.toast_upload_failed))
                return super.onError(e)
            }

            override fun onComplete() {
                loading.postValue(false)
            }
        })
    }

    fun submitSme() {
        if (isUserTypeChanged) {
            userTypeMismatch.postValue(true)
            return
        }
        loading.postValue(true)
        // buildSmeRequest(true) sends the uploaded store image URL and the website, not the
        // Facebook token.
        userRepository.updateUserInfo(buildSmeRequest(true), object : BaseObserver<MessageResponse>() {
            override fun onSuccess(t: MessageResponse?) {
                userTypeMismatch.postValue(t?.success ?: false)
            }

            override fun onError(e: Throwable): Boolean {
                errorMessage.postValue(Pair(e, R.string.toast_upload_failed))
                return super.onError(e)
            }

            override fun onComplete() {
                loading.postValue(false)
            }
        })
    }

    // --- Image compression and upload ---

    /**
     * Compresses an image in a background task.
     * Falls back to the original path when compression fails.
     */
    suspend fun compressImage(context: Context, sourceUri: String, imagePath: String): Uri {
        // The same progressText is posted with true before compression and false after, so
        // observers can toggle a progress indicator.
        imageUploadState.postValue(Pair(progressText, true))
        // Any exception from ImageCompressor.compress turns into Uri.parse(imagePath), so a
        // failure yields the original path instead of an error; the caller suspends in await.
        val task = GlobalScope.async {
            try {
                ImageCompressor.compress(context, sourceUri, imagePath)
            } catch (_: Exception) {
                Uri.parse(imagePath)
            }
        }
        val result = task.await()
        imageUploadState.postValue(Pair(progressText, false))
        return result
    }

    /** Text reported in [imageUploadState] while an image is compressed. */
    var progressText: String = ""

    /**
     * Uploads a single image (store, front_corp, or back_corp).
     * On success, stores the URL in [uploadedImageUrls] and calls [validateForm].
     */
    fun uploadImage(type: String) {
        imageUploadState.postValue(Pair(type, true))

        // The user's createTime, or the current time when no user is loaded, goes into the name as
        // a Double.
        val timestamp = user?.createTime ?: System.currentTimeMillis()
        var documentName = ""
        // Only these three keys get a built document name; any other type uploads with an empty
        // name.
        when (type) {
            "back_corp_image", "store_image", "front_corp_image" ->
                documentName = DocumentNames.buildDODocumentName(user?.phone, timestamp.toDouble(), type)
        }

        // A missing path entry becomes File(""), which the repository then tries to upload.
        baseRepository.uploadFile(
            File(imagePaths[type] ?: ""),
            documentName,
            object : BaseObserver<String>() {
                // The URL is stored before revalidation, so validateForm already sees this image.
                override fun onSuccess(t: String) {
                    uploadedImageUrls[type] = t
                    validateForm()
                }

                // The UI gets the error and the failed key, and the path is cleared so the image
                // must be picked again.
                override fun onError(e: Throwable): Boolean {
                    errorMessage.postValue(Pair(e, R.string.toast_upload_failed))
                    failedImageType.postValue(type)
                    imagePaths[type] = null
                    return super.onError(e)
                }

                override fun onComplete() {
                    imageUploadState.postValue(Pair(type, false))
                }
            }
        )
    }

    /**
     * Validates the current form state and updates the appropriate form validation LiveData.
     * Called after each image upload success and when website/registrationId changes.
     */
    fun validateForm() {
        // SME is checked before corporation; for an individual type or no selection, neither
        // validity LiveData is posted.
        when {
            isSmeType -> {
                // A given website must be valid; without one, the store image is required.
                if (!website.isNullOrEmpty() && !ValidationPatterns.WEBSITE_PATTERN.matcher(website).matches()) {
                    smeFormValid.postValue(false)
                    return
                }
                // Example: website empty and no store_image URL gives false; website empty with a
                // store URL gives true; a website that matches the pattern gives true even without
                // an image.
                if (website.isNullOrEmpty() && uploadedImageUrls["store_image"].isNullOrEmpty()) {
                    smeFormValid.postValue(false)
                    return
                }
                smeFormValid.postValue(true)
            }
            isCorporationType -> {
                val hasReg = !registrationId.isNullOrEmpty()
                val hasFront = !uploadedImageUrls["front_corp_image"].isNullOrEmpty()
                val hasBack = !uploadedImageUrls["back_corp_image"].isNullOrEmpty()
                // All three are required: registration id, front image URL and back image URL.
                corpFormValid.postValue(hasReg && hasFront && hasBack)
            }
        }
    }

    // --- Facebook account linking ---

    fun linkFacebookAccount() {
        // The page access token is sent as the social id.
        val socialId = facebookPage?.accessToken
        val req = UserRequest(
            App.preferences.userToken,
            selectedUserType.value?.code,
            null,
            socialId
        )
        userRepository.updateUserInfo(req, object : BaseObserver<MessageResponse>() {
            override fun onSuccess(t: MessageResponse?) {
                registerSuccess.postValue(t?.success ?: false)
                userTypeMismatch.postValue(t?.success ?: false)
            }

            // Failure posts false and returns false without calling super.onError.
            override fun onError(e: Throwable): Boolean {
                registerSuccess.postValue(false)
                return false
            }

            // Loading is reset here even though this method never sets it to true.
            override fun onComplete() {
                loading.postValue(false)
            }
        })
    }

    fun loginWithFacebook(loginResult: LoginResult) {
        // Asks the Graph API for the pages of the logged-in account; executeAsync runs the request
        // and the callback parses the JSON into ListOfFacebookPage.
        GraphRequest.newGraphPathRequest(
            loginResult.accessToken,
            "me/accounts"
        ) { response ->
            val jsonObject = response.jsonObject
            val listOfFacebookPage = ListOfFacebookPage()
            try {
                listOfFacebookPage.parse(jsonObject)
                facebookPages.postValue(listOfFacebookPage)
            } catch (ex: Exception) {
                facebookPages.postValue(null)
            }
        }.executeAsync()
    }

    /**
     * Builds the UserRequest containing all form data for API submission.
     */
    fun buildRequest(updateImage: Boolean): UserRequest? {
        // Types are checked in the order individual, SME, corporation; with no matching selection
        // the result is null.
        val selected = selectedUserType.value
        return when {
            selected?.isIndividual() == true -> buildIndividualRequest()
            selected?.isSME() == true -> buildSmeRequest(updateImage)
            selected?.isCorporation() == true -> buildCorporationRequest()
            else -> null
        }
    }

    fun buildIndividualRequest(): UserRequest =
        UserRequest(App.preferences.userToken, selectedUserType.value?.code ?: null, email)

    fun buildSmeRequest(updateImage: Boolean): UserRequest {
        // With updateImage, the store image URL and website fill the fifth and sixth constructor
        // slots; otherwise only the Facebook page token is sent, as the fourth argument.
        if (updateImage) {
            val url = uploadedImageUrls["store_image"]
            return UserRequest(
                App.preferences.userToken,
                selectedUserType.value?.code ?: null,
                null, null, url, website
            )
        }
        val socialId = facebookPage?.accessToken
        return UserRequest(App.preferences.userToken, selectedUserType.value?.code ?: null, null, socialId)
    }

    /**
     * The registration id and both corporation image URLs follow four null slots, and the URLs are
     * null if their uploads have not succeeded.
     */
    fun buildCorporationRequest(): UserRequest =
        UserRequest(
            App.preferences.userToken,
            selectedUserType.value?.code ?: null,
            null, null, null, null,
            registrationId,
            uploadedImageUrls["front_corp_image"],
            uploadedImageUrls["back_corp_image"]
        )

    /**
     * Called from fetchUser only when its saveUser argument is true.
     */
    private fun saveUser(user: User?) {
        userRepository.saveUser(user)
    }
}
