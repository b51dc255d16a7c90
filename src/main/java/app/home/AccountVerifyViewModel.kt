/*
 * Holds the state for an account verification flow: a business verification form, license and
 * store image uploads, eKYC document uploads and the final eKYC check, exposed to the UI as
 * read-only flows. The upload and fetch methods launch coroutines in viewModelScope. These
 * coroutines usually crop an image through ImageCropper first, then collect a use case's result
 * stream with one of the inner FlowCollector classes. The collectors write back into the shared
 * MutableStateFlows: upload results go into formState and the per-document status map, fetched
 * users replace userState, and one-off outcomes are emitted on eventChannel. Being inner classes,
 * the collectors reach this view model's private state directly.
 */
package app.home

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.model.VerifyBody
import app.client.util.getEkycDocuments
import app.domain.CategoryListUseCase
import app.domain.UploadDocumentUseCase
import app.domain.UploadEkycDocumentUseCase
import app.domain.UserProfileUseCase
import app.domain.VerifyAccountUseCase
import app.domain.VerifyEkycDocumentsUseCase
import app.repository.UserRepository
import com.garrefen.library.model.User
import com.garrefen.library.model.ekyc.DocumentStatus
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.library.model.user.UserCategories
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Category
import com.garrefen.usercore.model.EkycDocumentModel
import image.crop.ImageCropper
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.repository.Resource
import livedata.repository.Status

class AccountVerifyViewModel @Inject constructor(
    private val getUserProfileUseCase: UserProfileUseCase,
    private val getUserCategoriesUseCase: CategoryListUseCase,
    private val uploadDOImageUseCase: UploadDocumentUseCase,
    private val submitVerifyAccountUseCase: VerifyAccountUseCase,
    private val uploadEKYCDocumentUseCase: UploadEkycDocumentUseCase,
    private val verifyEkycDocumentsUseCase: VerifyEkycDocumentsUseCase,
    private val imageCropper: ImageCropper,
    private val userRepository: UserRepository
) : ViewModel() {

    // Properties
    private val eventChannel = MutableSharedFlow<EkycEvent>()
    /**
     * The upload paths replace any existing entry of the same DocumentType rather than appending a
     * second one, so uploads keep one entry per type.
     */
    private val ekycDocumentsState = MutableStateFlow<List<EkycDocumentModel>>(emptyList())
    /**
     * Holds true after a successful upload, false after an error and null while loading. A type
     * has no key until its first upload result arrives.
     */
    private val ekycDocumentStatusState =
        MutableStateFlow<Map<DocumentType, Boolean?>>(emptyMap())
    private val categoriesState = MutableStateFlow<List<Category>>(emptyList())
    /**
     * Seeded from the app-wide user when the view model is built. Only a non-null user from
     * UserFetchCollector or NavigateResultCollector replaces it.
     */
    private val userState = MutableStateFlow(UserBaseApp.instance.user)

    /**
     * The form is built up field by field through updateForm and the clear helpers.
     * submitVerificationForm sends a snapshot of it.
     */
    private val formState = MutableStateFlow(VerifyBody())

    private val ekycLoadingState = MutableStateFlow(false)

    var verificationSubmitted = false

    private val backImageState = MutableStateFlow<Boolean?>(null)
    val backImageFlow = backImageState.asStateFlow()

    /**
     * Besides the front license image, EkycResultCollector and VerifyEkycCollector also write this
     * flag with the outcome of submitVerificationForm and verifyEkyc.
     */
    private val frontImageState = MutableStateFlow<Boolean?>(null)
    val frontImageFlow = frontImageState.asStateFlow()

    val formFlow = formState.asStateFlow()
    val categoriesFlow = categoriesState.asStateFlow()
    val userFlow = userState.asStateFlow()
    val documentEventsFlow = eventChannel.asSharedFlow()
    val ekycLoadingFlow = ekycLoadingState.asStateFlow()

    val ekycDocumentsFlow = ekycDocumentsState.asStateFlow()
    val documentStatusFlow = ekycDocumentStatusState.asStateFlow()

    // Business Functions
    fun updateForm(
        userType: String? = null,
        taxNumber: String? = null,
        businessLicenseFrontImageUrl: String? = null,
        businessLicenseBackImageUrl: String? = null,
        categories: List<UserCategories>? = null,
        onlineStoreUrl: String? = null
    ) {
        // A null argument keeps the current value, so this method can set fields but never clear
        // them; clearing goes through the clear helpers. For example, updateForm(taxNumber =
        // "123") changes only businessTaxId.
        formState.update { current ->
            current.copy(
                userType = userType ?: current.userType,
                onlineStoreUrl = onlineStoreUrl ?: current.onlineStoreUrl,
                businessTaxId = taxNumber ?: current.businessTaxId,
                businessLicenseFrontImageUrl = businessLicenseFrontImageUrl
                    ?: current.businessLicenseFrontImageUrl,
                businessLicenseBackImageUrl = businessLicenseBackImageUrl
                    ?: current.businessLicenseBackImageUrl,
                categories = categories ?: current.categories
            )
        }
    }

    /**
     * A null uri only clears the front URL in the form. The upload status map is left as it is.
     */
    fun uploadBusinessLicenseFrontImage(uri: Uri?) {
        if (uri == null) {
            clearFrontImage()
            return
        }

        viewModelScope.launch {
            // The upload runs only when cropping returns a path. collect suspends until the upload
            // flow completes, and only then does the null check below run.
            val croppedImagePath = imageCropper.cropImage(uri)?.also {
                uploadDOImageUseCase.uploadDocument(it, "front_corp_image", userState.value)
                    .collect(FrontCorpImageCollector())
            }
            // The URL is cleared only when cropping failed. A failed upload passes null data to
            // updateForm, which keeps the previous URL.
            if (croppedImagePath == null) {
                clearFrontImage()
            }

        }
    }

    /**
     * Mirrors the front-image upload, using the "back_corp_image" key and BackCorpImageCollector.
     */
    fun uploadBusinessLicenseBackImage(uri: Uri?) {
        if (uri == null) {
            clearBackImage()
            return
        }

        viewModelScope.launch {
            val croppedImagePath = imageCropper.cropImage(uri)?.also {
                uploadDOImageUseCase.uploadDocument(it, "back_corp_image", userState.value)
                    .collect(BackCorpImageCollector())
            }
            if (croppedImagePath == null) {
                clearBackImage()
            }

        }
    }

    /**
     * Drops every form field, including image URLs and categories. The status map and the
     * front/back flags are left untouched.
     */
    fun resetForm() {
        formState.value = VerifyBody()
    }

    fun fetchUserCategories() {
        viewModelScope.launch {
            // Each emitted list replaces the stored categories wholesale.
            getUserCategoriesUseCase.fetchCategories().collect(CategoriesCollector())
        }
    }

    fun fetchUser(savedAfterUpdate: Boolean = false) {
        viewModelScope.launch {
            // When savedAfterUpdate is true, the fetched user is also persisted through
            // UserRepository before userState changes.
            getUserProfileUseCase.fetchUser().collect(UserFetchCollector(savedAfterUpdate))
        }
    }

    fun submitVerificationForm(categories: List<UserCategories>) {
        viewModelScope.launch {
            // The categories argument overrides any set earlier through updateForm. Only the sent
            // copy changes; formState keeps its old categories.
            val modifiedBody = formState.value.copy(categories = categories)

            submitVerifyAccountUseCase.verifyAccount(modifiedBody)
                .collect(EkycResultCollector())
        }
    }

    fun setFrontImageState(state: Boolean?) {
        // The lambda ignores the previous value, so this is a plain overwrite.
        frontImageState.update { state }
    }

    fun setBackImageState(state: Boolean?) {
        backImageState.update { state }
    }

    fun setEkycLoading(isLoading: Boolean) {
        ekycLoadingState.update { isLoading }
    }

    fun updateEkycDocumentsFromUser() {
        ekycDocumentsState.update {
            // Rebuilds the list from the current user. A null user leaves it empty.
            userState.value?.getEkycDocuments() ?: emptyList()
        }
    }

    private fun updateUploadImageState(type: DocumentType, result: Status?) {
        ekycDocumentStatusState.update {
            val statusMap = it.toMutableMap()
            // Maps the upload Status to the tri-state used by documentStatusFlow. For example,
            // ERROR stores false and LOADING stores null.
            val isSuccess = when (result) {
                Status.SUCCESS -> true
                Status.ERROR -> false
                Status.LOADING -> null
                null -> null
            }
            statusMap[type] = isSuccess

            // update's lambda cannot suspend, so the error event is emitted from a separate
            // coroutine.
            if (result == Status.ERROR)
                viewModelScope.launch { eventChannel.emit(EkycEvent.UploadImageError) }

            // Returning a fresh immutable map gives the StateFlow a new value instead of mutating
            // the one it already holds.
            statusMap.toMap()
        }
    }

    fun uploadEkycDocument(documentType: DocumentType, uri: Uri?) {
        // Removes this type's entry, so a cancelled or failed pick leaves no document of that
        // type.
        val clearImage = {
            ekycDocumentsState.update { values -> values.filterNot { it.type == documentType } }
        }
        if (uri == null) {
            clearImage()
            return
        }
        viewModelScope.launch {
            when (documentType) {
                // Videos are not cropped; the uri's own path is uploaded, and a uri without a path
                // counts as a failed pick.
                DocumentType.TYPE_VIDEO -> {
                    val pathUri = uri.path
                    if (pathUri == null) {
                        clearImage()
                        return@launch
                    }
                    uploadEkycDocumentImage(pathUri, documentType)
                }

                else -> {
                    // Every other document type is cropped first, and the cropped file's path is
                    // what gets uploaded.
                    val croppedImagePath = imageCropper.cropImage(uri)
                    if (croppedImagePath == null) {
                        clearImage()
                        return@launch
                    }

                    uploadEkycDocumentImage(croppedImagePath, documentType)
                }
            }
        }
    }

    fun uploadStoreImage(uri: Uri?) {
        if (uri == null) {
            clearStoreImage()
            return
        }
        viewModelScope.launch {
            val croppedImagePath = imageCropper.cropImage(uri)

            // A failed crop clears the store URL and skips the upload entirely.
            if (croppedImagePath == null) {
                clearStoreImage()
                return@launch
            } else {
                uploadDOImageUseCase.uploadDocument(
                    croppedImagePath,
                    "store_image",
                    userState.value
                )
                    .collect(StoreImageCollector())
            }

        }
    }

    fun verifyEkyc() {
        viewModelScope.launch {
            // VerifyEkycCollector handles each emitted result, including the follow-up user fetch
            // and navigation.
            verifyEkycDocumentsUseCase.verifyEkycDocuments().collect(VerifyEkycCollector())
        }
    }


    // Private Functions
    private fun clearFrontImage() {
        formState.update { current ->
            current.copy(businessLicenseFrontImageUrl = null)
        }
    }

    private fun clearBackImage() {
        formState.update { current ->
            current.copy(businessLicenseBackImageUrl = null)
        }
    }

    private fun clearStoreImage() {
        formState.update { current ->
            current.copy(storeImageUrl = null)
        }
    }

    private suspend fun uploadEkycDocumentImage(path: String, documentType: DocumentType) {
        // Each emission replaces this type's entry. true stores the local path with
        // STATUS_IN_REVIEW_NEW, false stores STATUS_ERROR without a path, and null stores a
        // placeholder with neither. A typical upload emitting null and then true therefore ends
        // with one in-review entry.
        uploadEKYCDocumentUseCase.uploadEkycDocument(path, documentType).collect { result ->
            ekycDocumentsState.update { values ->
                values.filterNot { it.type == documentType } +
                        when (result) {
                            true -> EkycDocumentModel(
                                documentType,
                                path,
                                DocumentStatus.STATUS_IN_REVIEW_NEW.status
                            )
                            false -> EkycDocumentModel(
                                documentType,
                                null,
                                DocumentStatus.STATUS_ERROR.status
                            )
                            null -> EkycDocumentModel(
                                documentType,
                                null,
                                null
                            )
                        }
            }
        }
    }

    private fun saveUser(user: User) {
        userRepository.saveUser(user)
    }

    // Inner Classes
    inner class CategoriesCollector : FlowCollector<List<Category>> {
        override suspend fun emit(value: List<Category>) {
            categoriesState.update { value }
        }
    }

    inner class UserFetchCollector(private val savedAfterUpdate: Boolean) :
        FlowCollector<User?> {
        /**
         * Null emissions are ignored, so a failed fetch keeps the last known user.
         */
        override suspend fun emit(value: User?) {
            value?.let {
                if (savedAfterUpdate) {
                    saveUser(it)
                }
                userState.update { value }
            }
        }
    }

    inner class EkycResultCollector :
        FlowCollector<Resource<Boolean>?> {
        override suspend fun emit(value: Resource<Boolean>?) {
            // SUCCESS with data true refetches and saves the user and resets the flag to null.
            // SUCCESS with false, or ERROR, sets it to false. LOADING or a null resource sets it
            // to null.
            when (value?.status) {
                Status.SUCCESS -> {
                    if (value.data == true) {
                        fetchUser(true)

                        setFrontImageState(null)

                        return
                    }

                    setFrontImageState(false)
                }

                Status.ERROR ->
                    setFrontImageState(false)

                else ->
                    setFrontImageState(null)
            }
        }
    }

    inner class VerifyEkycCollector : FlowCollector<Boolean?> {
        /**
         * Null means the check is still running, so only the loading event is sent. A non-null
         * result is published on frontImageState, then the user is refetched, which leads to
         * navigation.
         */
        override suspend fun emit(value: Boolean?) {
            frontImageState.emit(value)
            if (value != null) {
                getUserProfileUseCase.fetchUser().collect(NavigateResultCollector())
            } else {
                eventChannel.emit(EkycEvent.ShowEkycLoading)
            }
        }
    }

    inner class NavigateResultCollector : FlowCollector<User?> {
        /**
         * The order matters: userState must be updated before updateEkycDocumentsFromUser reads
         * it, and navigation comes last so the result page sees the refreshed documents.
         */
        override suspend fun emit(value: User?) {
            value?.let {
                userState.update { value }
                updateEkycDocumentsFromUser()
                eventChannel.emit(EkycEvent.NavigateToResultPage)
            }
        }
    }

    inner class FrontCorpImageCollector :
        FlowCollector<Resource<String>?> {
        override suspend fun emit(value: Resource<String>?) {
            // Every emission updates the status map. When data is null, updateForm keeps the
            // previously stored front URL.
            updateUploadImageState(DocumentType.TYPE_FRONT_CORP_IMAGE, value?.status)
            updateForm(businessLicenseFrontImageUrl = value?.data)
        }
    }

    inner class BackCorpImageCollector :
        FlowCollector<Resource<String>?> {
        override suspend fun emit(value: Resource<String>?) {
            // Same as the front collector, but for the back license image and its URL.
            updateUploadImageState(DocumentType.TYPE_BACK_CORP_IMAGE, value?.status)
            updateForm(businessLicenseBackImageUrl = value?.data)
        }
    }

    inner class StoreImageCollector :
        FlowCollector<Resource<String>?> {
        override suspend fun emit(value: Resource<String>?) {
            updateUploadImageState(DocumentType.TYPE_STORE_IMAGE, value?.status)
            // Unlike the license collectors, this writes storeImageUrl directly. An emission with
            // null data, such as loading or error, therefore clears the stored URL.
            formState.update { current ->
                current.copy(
                    storeImageUrl = value?.data
                )
            }

        }
    }
}
