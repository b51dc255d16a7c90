/*
 * Keeps the report form in one state flow, and every setter replaces it with a modified copy.
 * Photos are cropped, added to that state and uploaded at once, and each upload update then
 * rewrites or drops the entry with the matching local path. Reverse geocoding fills the pin
 * location. Submitting builds a request body from a state that passes its own check and publishes
 * the result as a status and message pair.
 */
package app.home

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.util.RemoteConfigHelper
import app.extensions.isNotNullOrEmpty
import app.api.LocationRepository
import app.repository.UserRepository
import app.task.RequestCallback
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import app.exception.CodeLengthException
import com.garrefen.user.App
import com.garrefen.usercore.api.request.ReportLocationBody
import com.garrefen.usercore.api.response.LocationSubCategory
import image.crop.ImageCropper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import livedata.repository.Status
import javax.inject.Inject

/**
 * View model for reporting location
 */
class ReportLocationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val imageCropper: ImageCropper,
) : ViewModel() {

    /**
     * Only this class writes the state; views read the read-only flow below.
     */
    private val uiState = MutableStateFlow(ReportLocationState())
    val uiStateFlow = uiState.asStateFlow()

    // <status, message>
    private val message: MutableStateFlow<Pair<Status, String?>?> = MutableStateFlow(null)
    /**
     * Stays null until the first report result arrives, then holds the latest status, with text
     * only for errors.
     */
    val messageFlow = message.asStateFlow()

    fun setAddress(value: String?) {
        uiState.value = uiState.value.copy(address = value)
    }

    fun setPinLocation(value: GeoAddress?) {
        uiState.value = uiState.value.copy(pinLocation = value)
    }

    fun setNote(value: String?) {
        uiState.value = uiState.value.copy(note = value)
    }

    fun setCategory(value: LocationSubCategory?) {
        uiState.value = uiState.value.copy(category = value)
    }

    fun addPhoto(uri: Uri) {
        viewModelScope.launch {
            // A crop that yields no path ends the coroutine, so nothing is added or uploaded.
            val photoLocalPath = imageCropper.cropImage(uri) ?: return@launch
            val currentPhotos = uiState.value.photos
            val maximumCountPhotos = 3
            // The count is read after the crop finishes, so with three photos already present a
            // fourth pick is cropped but then dropped and never uploaded.
            if (currentPhotos.size < maximumCountPhotos) {
                uiState.value = uiState.value.copy(
                    photos = buildList {
                        addAll(currentPhotos)
                        add(PhotoState(localPath = photoLocalPath))
                    }
                )
                uploadPhoto(photoLocalPath)
            }
        }
    }

    fun removePhoto(value: String) {
        val photos = uiState.value.photos.toMutableList().apply {
            // Removes every entry with that path, and an unknown path leaves the list unchanged; a
            // running upload for it then finds no index and is ignored.
            removeIf { it.localPath == value }
        }.toList()
        uiState.value = uiState.value.copy(photos = photos)
    }

    @Suppress("UNCHECKED_CAST") // the task hands a null address on to the callback
    fun loadAddress(latitude: Double, longitude: Double) {
        val initLatLong = 200.0
        // Returns without a request when either coordinate equals 200.0, a value that no valid
        // latitude or longitude reaches.
        if (latitude == initLatLong || longitude == initLatLong) return
        locationRepository.reverseGeocode(
            GeoLocation(latitude, longitude),
            null,
            object : RequestCallback<GeoAddress?>() {
                override fun onRequest() {

                }

                override fun onSuccess(response: GeoAddress?) {
                    setPinLocation(response)
                }
            } as RequestCallback<GeoAddress>)
    }

    /**
     * true if length of the note is too long
     * false otherwise
     */
    fun isNoteTooLong(): Boolean {
        return uiState.value.isNoteTooLong()
    }

    /**
     * Submit a report to the server
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    fun submitReport(state: ReportLocationState = uiStateFlow.value) {
        // The default argument reads the state at call time, and a state that fails canSubmit is
        // dropped without publishing any message.
        if (state.canSubmit().not()) return
        val address = state.address ?: ""
        val category = state.category?.title
        val onInitLocApp = App.getInstance().getFirstTopic() ?: ""
        val lat = state.pinLocation?.geoLocation?.latitude
        val long = state.pinLocation?.geoLocation?.longitude
        // Only photos whose upload produced a remote URL are sent, so entries still loading are
        // left out.
        val photos = state.photos.filter { it.remoteUrl.isNotNullOrEmpty() }.map { it.remoteUrl!! }
        val report = ReportLocationBody(
            address,
            category,
            lat,
            long,
            onInitLocApp,
            note = state.note,
            imageUrls = photos
        )
        userRepository.reportLocation(report).observeForever { resource ->
            if (resource.status == Status.ERROR) {
                // Length errors supply their own errorMessage, while other errors use the message
                // property of what the resource holds.
                if (resource.message is CodeLengthException) {
                    message.value =
                        Pair(resource.status, (resource.message as CodeLengthException).errorMessage)
                } else {
                    message.value = Pair(resource.status, resource.message?.message)
                }
            } else {
                message.value = Pair(resource.status, null)
            }
        }
    }

    /**
     * Upload picked photo to the server
     */
    fun uploadPhoto(
        localPath: String,
        photoStates: MutableList<PhotoState>? = null,
    ) {
        userRepository
            .uploadFile(
                filePath = localPath,
                fileType = "crowdsource_location",
                usingVNNode = RemoteConfigHelper.isUploadAssetVnEnabled(),
            )
            .observeForever { resource ->
                val existingPhotoStates =
                    photoStates ?: uiStateFlow.value.photos.toMutableList()
                // The photo is searched for again on every emission, so one removed in the
                // meantime gives -1 and the update is skipped.
                val index = existingPhotoStates.indexOfFirst { it.localPath == localPath }
                if (index < 0) return@observeForever
                when (resource.status) {
                    // Loading and success both copy the status and the emission's data into the
                    // entry, so remoteUrl takes whatever data that emission carries.
                    Status.SUCCESS,
                    Status.LOADING,
                    -> {
                        existingPhotoStates[index] = existingPhotoStates[index].copy(
                            uploadStatus = resource.status,
                            remoteUrl = resource.data
                        )
                        // The state gets a copy of the edited list; when a caller passes
                        // photoStates, the caller's list itself is edited in place.
                        uiState.value =
                            uiState.value.copy(photos = existingPhotoStates.toList())
                    }

                    Status.ERROR -> {
                        // A failed upload removes the photo from the form instead of keeping it
                        // with an error status.
                        existingPhotoStates.removeAt(index)
                        uiState.value =
                            uiState.value.copy(photos = existingPhotoStates.toList())
                    }

                    else -> {}
                }
            }
    }
}
