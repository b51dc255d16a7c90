/*
 * Covers photo display, the title, loading and error feedback, submit enabling, and the picker and
 * permission requests the presenter makes when photos are added.
 */
package com.garrefen.userpostbooking.report

import com.garrefen.library.model.Photo

/**
 * Operations ReportFormPresenter calls to drive the report screen.
 */
interface ReportView {
    fun hideLoading()
    fun showPhotos(photos: List<Photo>)
    fun showTitle(title: String?)
    fun requestPermission()
    fun openPicker()
    fun setSubmitEnabled(isValid: Boolean)
    fun showLoading()
    fun showSubmitSuccess()
    fun showError(error: String)
    fun showCommentError()
    fun close()
}
