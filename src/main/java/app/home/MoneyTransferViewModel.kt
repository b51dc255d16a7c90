package app.home

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.client.util.RemoteConfigHelper
import app.config2.FileUploader
import app.task.RequestCallback
import com.garrefen.library.model.payment.PaymentMethod
import java.io.File
import javax.inject.Inject

class MoneyTransferViewModel @Inject constructor(private val apiController: FileUploader) : ViewModel() {
    var selectedIndex = 0
    val loadingState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Throwable>()
    var currency = "đ"

    /**
     * photos and photoPaths are index-aligned. photos drives the preview and is capped at three,
     * and photoPaths holds upload results.
     */
    val photos = mutableStateListOf<String>()
    val photoPaths = ArrayList<String>()
    val documentsValidState = mutableStateOf(false)
    val canAddPhotoState = mutableStateOf(true)

    private fun canAddMorePhotos() = photos.size < 3

    /**
     * Bank transfer needs at least one finished upload, that is, a non-empty path. Other methods
     * always pass.
     */
    private fun areDocumentsValid() : Boolean {
        if (isBankTransfer()) {
            if (photoPaths.isNotEmpty()) {
                return photoPaths.any { s -> s.isNotEmpty() }
            }
            return false
        }
        return true
    }

    private fun refreshState() {
        documentsValidState.value = areDocumentsValid()
        canAddPhotoState.value = canAddMorePhotos()
    }

    fun addPhoto(photo: String) {
        photos.add(photo)
    }

    fun addPhotoAndReset(photo: String) {
        addPhoto(photo)
        // The empty path is a placeholder at the new photo's index, replaced when its upload
        // succeeds.
        addPhotoPath("")
    }

    fun addPhotoPath(photo: String) {
        photoPaths.add(photo)
        refreshState()
    }

    fun isBankTransfer() : Boolean {
        return paymentMethod == PaymentMethod.BANKTRANSFER.value
    }

    fun removePhotoAt(index: Int) {
        photos.removeAt(index)
    }

    fun removePhoto(photo: String) {
        val index = photos.indexOf(photo)
        // photos is shrunk first, so the refresh in removePhotoPathAt sees the reduced count.
        removePhotoAt(index)
        removePhotoPathAt(index)
    }

    fun removePhotoPathAt(index: Int) {
        photoPaths.removeAt(index)
        refreshState()
    }

    fun replacePhoto(index: Int, photo: String) {
        photoPaths[index] = photo
        refreshState()
    }


    /**
     * Defaulting to bank transfer keeps documents invalid until a photo uploads.
     */
    private var paymentMethod: String = PaymentMethod.BANKTRANSFER.value

    fun setPaymentMethod(method: String) {
        paymentMethod = method
        refreshState()
    }

    fun getPhotoCount() = photoPaths.size

    fun uploadPhoto(path: String) {
        loadingState.value = true
        // The request id is the last path index, so this must follow addPhotoAndReset. For
        // example, the third photo makes three paths, giving id 2.
        apiController.upload(File(path), "money_transfer", RemoteConfigHelper.isUploadAssetVnEnabled(), object : RequestCallback<String>(this, this.getPhotoCount() - 1L, path) {
            override fun onRequest() {
                loadingState.value = false
            }

            // photos holds each photo as a URI string, the upload its file path.
            private fun photoIndex() = photos.indexOfFirst { Uri.parse(it).path == path }

            override fun onSuccess(result: String) {
                val index = photoIndex()
                if (index >= 0) {
                    replacePhoto(index, result)
                }
            }

            override fun onError(error: Throwable): Boolean {
                super.onError(error)
                try {
                    // The failed photo is removed from both lists at its current index.
                    val index = photoIndex()
                    removePhotoAt(index)
                    removePhotoPathAt(index)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                errorState.value = error
                return true
            }
        })
    }
}
