/*
 * Collects and checks the data for a business verification request, uploads its images and sends
 * it through UserRepository, reporting each step through LiveData. The selected userType decides
 * which form applies: individual, SME or corporation. The setters and successful uploads fill
 * businessId, website and uploadedImageUrls, and each of them calls validateForm, so the form
 * flags follow every edit. The request builders read the same fields, so userType, the fields and
 * the uploads must be in place before a submit. Network results arrive through ApiCallback
 * overrides, which post to the LiveData fields.
 */
package com.garrefen.userprofile.viewmodel

import android.content.Context
import android.net.Uri
import androidx.core.util.PatternsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.login.LoginManager
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.User
import com.garrefen.library.model.UserType
import com.garrefen.usercore.model.FacebookPage
import com.garrefen.usercore.model.ListOfFacebookPage
import com.garrefen.userprofile.R
import com.garrefen.userwidget.CameraIntentHelperFragment
import d9.AppContainer
import app.repository.UserRepository
import w6.BaseRepository
import b8.TextUtils2
import x6.BusinessRequest
import x7.ApiException
import y6.ApiCallback
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class VerifyBusinessViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val baseRepository: BaseRepository
) : ViewModel() {

    companion object

    /** Selected user type. */
    var userType: UserType? = null

    /** Upload type key reported in [uploadState] while an image is being compressed. */
    var pendingKey: String = ""

    /** Local file paths of the selected images, keyed by upload type. */
    val localImagePaths = HashMap<String, String?>()

    /** Values returned by a successful upload, keyed by upload type. */
    val uploadedImageUrls = HashMap<String, String?>()

    // ── Internal form data ────────────────────────────────────────────────────
    var user: User? = null
    private var businessId: String? = null
    private var website: String? = null
    private var idNumber: String? = null

    var facebookPage: FacebookPage? = null
        private set

    private val facebookPages = MutableLiveData<ListOfFacebookPage>()

    /** User categories loaded from the raw resource. */
    val userTypes = MutableLiveData<List<UserType>>()

    // ── LiveData ──────────────────────────────────────────────────────────────
    val linkSuccess = MutableLiveData<Boolean>()

    /** Loading flag for user fetches and submissions. */
    val loading = MutableLiveData<Boolean>()

    /** Upload type key and whether its compression or upload is in progress. */
    val uploadState = MutableLiveData<Pair<String, Boolean>>()
    val errorEvent = MutableLiveData<Pair<Throwable?, Int>>()
    val submitSuccess = MutableLiveData<Boolean>()

    /** Validity flags of the SME and corporation forms. */
    val smeFormValid = MutableLiveData<Boolean>()
    val corpFormValid = MutableLiveData<Boolean>()

    /** Upload type of the last failed upload. */
    val uploadTypeEvent = MutableLiveData<String?>()

    // ── Setters ───────────────────────────────────────────────────────────────

    fun setBusinessId(id: String) {
        // Trims the input and removes every inner space, so " 12 34 " becomes "1234". The form is
        // then checked again, so the corporation flag follows each edit.
        this.businessId = id.trim().replace(" ", "")
        validateForm()
    }

    fun getBusinessId(): String? = businessId

    fun setWebsite(website: String) {
        this.website = website.trim().replace(" ", "")
        validateForm()
    }

    fun getWebsite(): String? = website

    // ── Network operations ────────────────────────────────────────────────────

    /**
     * Sends the individual verification request and posts the result to [linkSuccess],
     * then logs out of Facebook.
     */
    fun linkFacebookAccount() {
        // The body carries only the user id, the type code and idNumber. It has no website, images
        // or page token.
        val sendBody = BusinessRequest(
            userId = AppContainer.getInstance().userId,
            userTypeCode = userType?.code,
            idNumber = idNumber
        )
        userRepository.sendRequest(sendBody, object : ApiCallback<MessageResponse>() {
            override fun i(response: MessageResponse?) {
                // A null response or a null success flag both post false.
                linkSuccess.value = response?.success ?: false
            }

            override fun g(e: Throwable): Boolean {
                // "Email existed": report the account as already linked instead of a failure
                if (e is ApiException && "Email existed" == e.errorMessage()) {
                    // The throwable is null here, so observers get only the already-linked
                    // message. This branch returns true without calling super, unlike the generic
                    // branch below.
                    errorEvent.value = Pair(null, R.string.fb_account_already_linked)
                    return true
                }
                errorEvent.value = Pair(e, R.string.individual_link_fb_failed)
                return super.g(e)
            }

            override fun h() {
                // The h override logs out of LoginManager, ending the Facebook session.
                LoginManager.getInstance().logOut()
            }
        })
    }

    fun fetchUser(userId: Boolean, fb: Boolean, save: Boolean? = false, callback: (() -> Unit)? = null) {
        // The loading flag takes the value of fb, so it only turns on when fb is true. The h
        // override clears it and then runs the optional callback.
        loading.value = fb
        userRepository.loadUser(userId, false, object : ApiCallback<User?>() {
            // The f override stores the user as well, after calling super.
            override fun f(t: User?) {
                super.f(t)
                user = t
            }

            override fun i(user: User?) {
                this@VerifyBusinessViewModel.user = user
                // save is nullable, and only an exact true persists the user. Both null and false
                // skip saving.
                if (save == true) {
                    saveUser(user)
                }

                // Copies the name, phone, email and Facebook id into AppContainer. Null values are
                // passed on as they are.
                AppContainer.getInstance().saveName(user?.name)
                AppContainer.getInstance().savePhone(user?.phone)
                AppContainer.getInstance().saveEmail(user?.email)
                AppContainer.getInstance().saveFacebookId(user?.facebookId)
            }

            override fun h() {
                loading.value = false
                callback?.invoke()
            }
        })
    }

    fun loadUserTypes() {
        // A null or empty list counts as not loaded, so the resource is read again. A list with at
        // least one entry stops the call here.
        if ((userTypes.value?.size ?: 0) > 0) return // already loaded
        userRepository.loadRawResource(R.raw.user_category, object : ApiCallback<List<UserType>>() {
            override fun f(result: List<UserType>?) {
                // The list is published only from the f override. The i and h overrides are empty.
                userTypes.value = result
            }

            override fun i(result: List<UserType>?) {
            }

            override fun h() {
            }
        })
    }

    fun submitCorporation() {
        // When the stored user's type differs from the selected code, true is posted to
        // submitSuccess. No request is sent and loading is never set.
        if (isUserTypeMismatch()) {
            submitSuccess.value = true
            return
        }

        loading.value = true
        // The body uses the current businessId and the uploaded corporation image values. A side
        // that has not been uploaded is sent as null.
        val sendBody = buildCorporationRequest()
        userRepository.sendRequest(sendBody, object : ApiCallback<MessageResponse?>() {
            override fun i(response: MessageResponse?) {
                submitSuccess.value = response?.success ?: false
            }

            override fun g(e: Throwable): Boolean {
                errorEvent.value = Pair(e, R.string.something_went_wrong)
                return super.g(e)
            }

            override fun h() {
                loading.value = false
            }
        })
    }

    fun submitSme() {
        if (isUserTypeMismatch()) {
            submitSuccess.value = true
            return
        }

        loading.value = true
        // true selects the website-and-store-image body, not the Facebook page token body.
        val sendBody = buildSmeRequest(true)
        userRepository.sendRequest(sendBody, object : ApiCallback<MessageResponse?>() {
            override fun i(response: MessageResponse?) {
                submitSuccess.value = response?.success ?: false
            }

            override fun g(e: Throwable): Boolean {
                errorEvent.value = Pair(e, R.string.something_went_wrong)
                return super.g(e)
            }

            override fun h() {
                loading.value = false
            }
        })
    }
    // ── Form validation ───────────────────────────────────────────────────────

    /** Validates the active form and posts the result to [smeFormValid] or [corpFormValid]. */
    fun validateForm() {
        // Only one flag is posted per call. When userType is null or individual, neither flag
        // changes.
        if (isSme()) {
            val nothingUploaded = uploadedImageUrls["store_image"].isNullOrEmpty()
            smeFormValid.value = when {
                // A non-empty website must match WEB_URL. An empty website is allowed only if a
                // store image was uploaded. So an empty website with no image gives false, and a
                // valid website with no image gives true.
                !website.isNullOrEmpty() && !PatternsCompat.WEB_URL.matcher(website!!).matches() -> false
                website.isNullOrEmpty() && nothingUploaded -> false
                else -> true
            }
        } else if (isCorporation()) {
            corpFormValid.value = when {
                // All three are required: a business id, a front image value and a back image
                // value.
                businessId.isNullOrEmpty()                         -> false
                uploadedImageUrls["front_corp_image"].isNullOrEmpty() -> false
                uploadedImageUrls["back_corp_image"].isNullOrEmpty()  -> false
                else -> true
            }
        }
    }

    // ── Image compression & upload ────────────────────────────────────────────

    /**
     * Compresses the photo in the background and returns its URI, or [photoUri] parsed when
     * compression fails. Progress is posted to [uploadState] under [pendingKey].
     */
    suspend fun compressImage(context: Context?, photoPath: String?, photoUri: String?): Uri {
        // Progress is keyed by pendingKey, so callers must set pendingKey before calling this.
        uploadState.value = Pair(pendingKey, true)
        val task = GlobalScope.async {
            try {
                // Any exception from compression falls back to the original URI string.
                CameraIntentHelperFragment.compressPhoto(context, photoPath, photoUri)
            } catch (ex: Exception) {
                Uri.parse(photoUri)
            }
        }
        // Suspends until the async task finishes, then clears the progress flag under pendingKey
        // as it is at that moment.
        val result = task.await()
        uploadState.value = Pair(pendingKey, false)
        return result
    }

    fun uploadImage(type: String) {
        uploadState.value = Pair(type, true)

        var uploadFileName: String = ""
        // Falls back to the current time in milliseconds when the user or its createTime is null.
        // The value is passed on as a Double.
        val createTime = user?.createTime ?: System.currentTimeMillis()

        // Only these three types get a generated file name. Any other type keeps the empty name.
        when (type) {
            "store_image", "front_corp_image", "back_corp_image" -> {
                uploadFileName = TextUtils2.buildDODocumentName(user?.phone, createTime.toDouble(), type)
            }
            else -> {
            }
        }

        // A type with no local path produces File("").
        baseRepository.uploadFile(File(localImagePaths[type] ?: ""), uploadFileName, object : ApiCallback<String?>() {
            override fun i(t: String?) {
                // The returned value is stored and the form checked again, so the flag turns true
                // once the last required image arrives.
                uploadedImageUrls[type] = t
                validateForm()
            }

            override fun g(e: Throwable): Boolean {
                errorEvent.value = Pair(e, R.string.something_went_wrong)
                uploadTypeEvent.value = type
                // Clears the local path so the image must be picked again. uploadTypeEvent tells
                // observers which type failed.
                localImagePaths[type] = null
                return super.g(e)
            }

            override fun h() {
                // Clears the in-progress flag for this type only.
                uploadState.value = Pair(type, false)
            }
        })
    }
    // ── Helpers ───────────────────────────────────────────────────────────────

    fun buildRequest(enter: Boolean): BusinessRequest? = when {
        userType?.isIndividual() == true -> buildIndividualRequest()
        userType?.isSME() == true -> buildSmeRequest(enter)
        userType?.isCorporation() == true -> buildCorporationRequest()
        else -> null
    }

    fun buildIndividualRequest() = BusinessRequest(
        userId = AppContainer.getInstance().userId,
        userTypeCode = userType?.code,
        idNumber = idNumber
    )

    /**
     * With enter true, the body carries the website and the uploaded store image. With enter
     * false, it carries the selected Facebook page's access token, which is null when no page is
     * set.
     */
    fun buildSmeRequest(enter: Boolean): BusinessRequest {
        return if (enter) {
            BusinessRequest(
                userId = AppContainer.getInstance().userId,
                userTypeCode = userType?.code,
                website = website,
                locationImage = uploadedImageUrls["store_image"]
            )
        } else {
            BusinessRequest(
                userId = AppContainer.getInstance().userId,
                userTypeCode = userType?.code,
                accessToken = facebookPage?.accessToken
            )
        }
    }

    /**
     * Both image values and corpId may be null here. validateForm is what requires them before a
     * submit.
     */
    fun buildCorporationRequest(): BusinessRequest {
        return BusinessRequest(
            userId = AppContainer.getInstance().userId,
            userTypeCode = userType?.code,
            front_corp_image = uploadedImageUrls["front_corp_image"],
            back_corp_image = uploadedImageUrls["back_corp_image"],
            corpId = businessId
        )
    }

    private fun saveUser(user: User?) {
        userRepository.updateUser(user)
    }

    fun isIndividual(): Boolean = userType?.isIndividual() ?: false

    fun isSme(): Boolean = userType?.isSME() ?: false

    fun isCorporation(): Boolean = userType?.isCorporation() ?: false

    /**
     * This is also true when user is null and userType is set, because null differs from the code.
     * When both are null, it returns false.
     */
    fun isUserTypeMismatch(): Boolean = user?.userType != userType?.code
}
