/*
 * Holds a report form for an order, made of a comment, a list of photos and the order and report
 * identifiers, and sends every change to a ReportView. Each added photo is uploaded at once
 * through OrderFacade. Its UploadCallback fills in the photo's url and clears its loading flag,
 * and only then can isReportValid turn true. A photo flagged isUpdating is replaced in place by
 * the next addPhoto call instead of a new one being added. initReport must run before
 * submitReport, which sends only the urls of photos whose upload succeeded.
 */
package com.garrefen.userpostbooking.report

import com.garrefen.library.model.Photo
import app.exception.ApiException
import app.client.util.RemoteConfigHelper
import app.repository.OrderFacade
import app.task.RequestCallback
import java.io.File

class ReportFormPresenter(private val view: ReportView, private val dataRepository: OrderFacade) {

    /**
     * Shared photo list. A photo's url stays null until its upload succeeds; isLoading marks an
     * upload in progress and isUpdating marks the photo chosen for replacement.
     */
    private var photos: MutableList<Photo> = ArrayList(3)
    private var reportName: String? = null
    private var reportTitle: String? = null
    private var reportType: String? = null
    private var orderId: String? = null
    private var hasPermission: Boolean = false
    private var comment: String? = null

    /**
     * A comment under six characters disables submit. Otherwise submit follows isReportValid,
     * which also waits for photo uploads to finish.
     */
    fun setComment(comment: String?) {
        this.comment = comment

        if (comment!!.length < 6) {
            view.showCommentError()
            view.setSubmitEnabled(false)
        } else {
            view.setSubmitEnabled(isReportValid)
        }
    }

    /**
     * Leaves no photo marked for replacement, so only a photo flagged after this call is reused by
     * addPhoto.
     */
    private fun clearUpdatingFlags() {
        for (photo in photos) {
            if (photo.isUpdating) {
                photo.isUpdating = false
            }
        }
    }

    fun getPhotoUrls(): List<String> {
        val urls = ArrayList<String>(photos.size)

        for (photo in photos) {
            photo.url?.let {
                urls.add(it)
            }
        }

        return urls
    }

    /**
     * Finds its photo as the first one whose uri equals the request string. Both outcomes clear
     * the loading and updating flags, but only onSuccess sets the url; onRequest redraws the
     * photos and recomputes the submit state.
     */
    inner class UploadCallback(uri: String) : RequestCallback<String>(null, 0L, uri) {
        override fun onRequest() {
            view.showPhotos(photos)
            view.setSubmitEnabled(isReportValid)
        }

        override fun onSuccess(result: String) {
            for (photo in photos) {
                if (photo.uri == getRequestString()) {
                    photo.url = result
                    photo.isLoading = false
                    photo.isUpdating = false
                    break
                }
            }
        }

        override fun onError(t: Throwable): Boolean {
            super.onError(t)
            for (photo in photos) {
                if (photo.uri == getRequestString()) {
                    photo.isLoading = false
                    photo.isUpdating = false
                    break
                }
            }
            return true
        }
    }

    private fun uploadPhoto(imageUri: String) {
        val file = File(imageUri)
        dataRepository.uploadFile(
            file,
            "report",
            RemoteConfigHelper.isUploadAssetVnEnabled(),
            UploadCallback(imageUri)
        )
    }

    /**
     * Returns position minus the number of photos without a url at indices 0 through position. For
     * urls [a, null, c] and position 2 the result is 2 - 1 = 1, which is photo c's index among the
     * uploaded photos; position must be a valid index.
     */
    fun countUploadedUpTo(position: Int): Int {
        var count = position
        for (i in position downTo 0) {
            val photo = photos[i]
            if (photo.url == null) {
                count--
            }
        }
        return count
    }

    fun getUploadedPhotos(): List<Photo> {
        val mutableList = mutableListOf<Photo>()
        photos?.forEach {
            if(it.uri != null && it.url != null) {
                mutableList.add(it)
            }
        }

        return mutableList
    }

    fun hasLoadingPhotos(): Boolean {
        for (photo in photos) {
            if (photo.isLoading) {
                return true
            }
        }
        return false
    }


    /**
     * The length check requires at least six characters, matching setComment, and any photo still
     * uploading keeps the report invalid.
     */
    val isReportValid: Boolean
        get() = comment != null && comment!!.length > 5 && !hasLoadingPhotos()

    fun onAddPhotoClicked() {
        clearUpdatingFlags()
        if (hasPermission) {
            view.openPicker()
        } else {
            view.requestPermission()
        }
    }

    fun onClose() {
        view.close()
    }

    /**
     * Tapping an uploaded photo starts its replacement, and it is flagged after onAddPhotoClicked
     * because that call clears every flag. Tapping a photo without a url retries its upload from
     * its uri.
     */
    fun onPhotoClicked(index: Int) {
        clearUpdatingFlags()
        val photo = photos[index]
        if (photo.url != null) {
            onAddPhotoClicked()
            photo.isUpdating = true
        } else {
            photo.isLoading = true
            view.showPhotos(photos)
            view.setSubmitEnabled(false)
            photo.uri?.let { uploadPhoto(it) }
        }
    }

    /**
     * Reuses the photo flagged isUpdating, or else adds a new one. The url is reset to null so the
     * old upload is not sent while the new file uploads.
     */
    fun addPhoto(imageUri: String) {
        var photo: Photo? = null

        for (item in photos) {
            if (item.isUpdating) {
                photo = item
                photo.isUpdating = false
                break
            }
        }

        if (photo == null) {
            photo = Photo()
            photos.add(photo)
        }

        photo.url = null
        photo.uri = imageUri
        photo.isLoading = true

        view.showPhotos(photos)
        view.setSubmitEnabled(isReportValid)

        uploadPhoto(imageUri)
    }

    fun onPermissionResult(granted: Boolean) {
        if (granted) view.openPicker()
    }

    /**
     * reportType and reportName must already be set to non-null values by initReport, or the !!
     * calls throw. This callback shows the message of an ApiException only.
     */
    fun submitReport() {
        view.showLoading()
        val urls = getPhotoUrls()
        dataRepository.sendOrderNotification(
            orderId,
            reportType!!,
            reportName!!,
            comment,
            urls,
            object : RequestCallback<Unit>(view) {
                override fun onRequest() {
                    view.hideLoading()
                }

                override fun onSuccess(data: Unit) {
                    view.showSubmitSuccess()
                }

                override fun onError(t: Throwable): Boolean {
                    if (t is ApiException) {
                        t.errorMessage?.let {
                            view.showError(it)
                        }
                    }
                    return false
                }
            }
        )
    }

    fun initReport(
        orderID: String?,
        reportType: String?,
        reportTitle: String?,
        reportName: String?,
        hasPermission: Boolean
    ) {
        this.hasPermission = hasPermission
        this.reportType = reportType
        this.reportTitle = reportTitle
        this.reportName = reportName
        this.orderId = orderID
        view.showTitle(reportTitle)
        view.showPhotos(photos)
        view.setSubmitEnabled(false)
    }

    fun removePhoto(index: Int) {
        photos.removeAt(index)
        view.showPhotos(photos)
    }

    /**
     * Builds a new list of the photos whose url matches none of the given urls, keeping photos
     * without a url, and puts it in place of the field.
     */
    fun removePhotosByUrl(deletPhotos: List<String>) {
        val photos = mutableListOf<Photo>()
        for (item in this.photos) {
            var hasItem = false
            for (photoUrl in deletPhotos) {
                if (item?.url?.equals(photoUrl) == true) {
                    hasItem = true
                }
            }
            if (!hasItem) {
                photos.add(item)
            }
        }
        this.photos = photos
        view.showPhotos(photos)
        view.setSubmitEnabled(isReportValid)
    }
}
