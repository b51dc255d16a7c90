/*
 * Holds state for a money-transfer form that can take up to three photos. Two lists run in
 * parallel: photoPaths holds local file paths and photoSlots holds upload results, with an empty
 * string while an upload is pending. Entries are added and removed at the same index in both
 * lists. Each slot change calls refreshState, which recomputes the two Compose flags for submit
 * and add-photo. The expected flow is addPhoto and then uploadPhoto. A successful upload fills the
 * pending slot with the returned URL, and a failure removes both entries and publishes the error.
 */
package com.garrefen.user.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.user.App
import java.io.File
import javax.inject.Inject
import w7.ApiController
import y6.ApiCallback

class MoneyTransferViewModel @Inject constructor(
        private val apiController: ApiController) : ViewModel() {
    private val uploadingLive = MutableLiveData<Boolean>()
    private val errorLive = MutableLiveData<Throwable>()
    private val photoPaths: SnapshotStateList<String> = mutableStateListOf()
    /**
     * This plain ArrayList is not observable; Compose sees slot changes only through the two flags
     * that refreshState sets.
     */
    private val photoSlots = ArrayList<String>()
    private val submitEnabledState = mutableStateOf(false)
    private val addPhotoEnabledState = mutableStateOf(true)
    var selectedIndex = 0
    private var paymentMethod = PaymentMethod.BANKTRANSFER.value
    var currency = "đ"

    val submitEnabled: MutableState<Boolean>
        get() = submitEnabledState

    val addPhotoEnabled: MutableState<Boolean>
        get() = addPhotoEnabledState

    val error: MutableLiveData<Throwable>
        get() = errorLive

    val uploading: MutableLiveData<Boolean>
        get() = uploadingLive

    val photoPathList: SnapshotStateList<String>
        get() = photoPaths

    val photoSlotList: ArrayList<String>
        get() = photoSlots

    private fun addSlot(path: String) {
        photoSlots.add(path)
        refreshState()
    }

    // Bank transfer needs at least one uploaded photo
    private fun isFormValid(): Boolean {
        // For example, bank transfer with slots ["", "url"] gives true, with ["", ""] gives false,
        // and any other method gives true even with no photos.
        return !isBankTransfer() || photoSlots.any { it.isNotEmpty() }
    }

    private fun refreshState() {
        submitEnabledState.value = isFormValid()
        addPhotoEnabledState.value = canAddPhoto()
    }

    fun addPhoto(photo: String) {
        // The path is added before the slot because addSlot triggers refreshState, and canAddPhoto
        // counts paths; the new photo must already be counted.
        addPhotoPath(photo)
        addSlot("")
    }

    fun removePhoto(photo: String) {
        // indexOf returns the first match, so for duplicate paths the earliest entry is removed.
        val index: Int = photoPaths.indexOf(photo)
        removePhotoPath(index)
        // Both lists shrink at the same index; only removeSlot refreshes the flags, after both
        // removals.
        removeSlot(index)
    }

    fun removeSlot(index: Int) {
        photoSlots.removeAt(index)
        refreshState()
    }

    fun selectPaymentMethod(method: String) {
        this.paymentMethod = method
        // Submit validity depends on the method, so the flags are recomputed here.
        refreshState()
    }

    fun replaceSlot(index: Int, photo: String) {
        photoSlots[index] = photo
        refreshState()
    }

    /**
     * Targets the last slot, so it must be called right after addPhoto. For example, after a
     * second photo is added the upload goes to slot 1. The result is matched back to its slot by path.
     */
    fun uploadPhoto(path: String) {
        uploadingLive.value = true
        // Without a stored token, an empty string is sent.
        val token: String = App.container().accessToken() ?: ""
        apiController.upload(
                token,
                photoSlotCount() - 1,
                File(path),
                object : ApiCallback<String?>((photoSlotCount() - 1).toLong(), path) {
                    override fun onSuccess(uploadedUrl: String?) {
                        // The slot is found again by path, not by the index captured at start,
                        // because removals made while the upload runs can shift indices.
                        val slot = pendingIndexOf(path)
                        if (slot >= 0) replaceSlot(slot, uploadedUrl ?: "")
                    }

                    override fun onFailure(error: Throwable): Boolean {
                        super.onFailure(error)
                        try {
                            // Both lists are dropped at the same current index so they stay aligned.
                            val slot = pendingIndexOf(path)
                            if (slot >= 0) {
                                // The path goes before the slot so that refreshState, run inside
                                // removeSlot, sees both lists shortened.
                                removePhotoPath(slot)
                                removeSlot(slot)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        errorLive.value = error
                        return true
                    }

                    override fun onComplete() {
                        uploadingLive.value = false
                    }
                })
    }

    private fun addPhotoPath(path: String) {
        photoPaths.add(path)
    }

    private fun pendingIndexOf(path: String): Int =
            photoPaths.indices.firstOrNull {
                // Pending means the same path with a still-empty slot, so a duplicate path that
                // was already uploaded is skipped. For example, paths [a, a] with slots ["url",
                // ""] give 1.
                photoPaths[it] == path && photoSlots.getOrNull(it)?.isEmpty() == true
            } ?: -1

    /**
     * The limit counts local paths, including photos still uploading.
     */
    private fun canAddPhoto() = photoPaths.size < 3

    fun photoSlotCount() = photoSlots.size

    fun isBankTransfer() = paymentMethod == PaymentMethod.BANKTRANSFER.value

    fun removePhotoPath(index: Int) {
        photoPaths.removeAt(index)
    }
}
