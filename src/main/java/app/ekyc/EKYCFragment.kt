/*
 * Runs an identity-verification screen with four photo slots in two rows: ID front and back, then
 * avatar and video. The upload and review state held in those rows decides what Continue does. It
 * either hands off to the action handler or starts verification. Verification calls refreshTime,
 * and once timeResult succeeds it submits the form, waits on the view model's loading flag, opens
 * the account-verify screen with the outcome and finishes the activity. The video slot has its own
 * picker and permission request, which lead to an awareness screen whose returned URI feeds the
 * photo flow. customLoading switches the loading UI to a dedicated eKYC dialog once verification
 * has been requested.
 */
package app.ekyc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper
import app.client.util.isBusinessAccount
import app.profile.sheets.AvatarGuideSheet
import app.profile.sheets.IdGuideSheet
import app.util2.startActivity
import com.garrefen.camera.EKYCAwarenessActivity
import com.garrefen.library.model.ekyc.DocumentImageItem
import com.garrefen.library.model.ekyc.DocumentImageRow
import com.garrefen.library.model.ekyc.DocumentStatus
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.userprofile.R
import com.garrefen.userprofile.verification.ekyc.EkycHiltFragmentBase
import com.garrefen.usercore.model.Destination
import com.garrefen.userwidget.CameraIntentHelperFragment
import com.garrefen.userwidget.dialog.UserDialogUtils
import imagepicker.ImagePickerSheet
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.launch
import livedata.repository.Status

class EKYCFragment : EkycHiltFragmentBase() {

    // MARK: - State

    private var rows = createDefaultRows()
    /**
     * Set only by onContinue's verify path and never cleared here, so every later showLoading uses
     * the eKYC dialog layout.
     */
    private var customLoading = false
    /**
     * Read once when the fragment is created; when true, photos count as submittable only after
     * all are approved.
     */
    private var useEkyc = RemoteConfigHelper.getBooleanFlag("user_use_ekyc")
    /**
     * Cleared at the end of the first onResumeVerification, so only that call can choose action 1
     * or 5.
     */
    private var firstResume = true

    // MARK: - EkycHiltFragmentBase

    override fun isEkycEnabled() = true

    /**
     * Returns the field's current list rather than a copy, so this class and the base class check
     * the same rows.
     */
    override fun getRows(): ArrayList<DocumentImageRow> = rows

    override fun getPermissions(): Array<String> = permissions

    // MARK: - Continue button

    override fun updateContinueButton(continueBtn: Button?) {
        super.updateContinueButton(continueBtn)
        // Uses the same test as onContinue, so the label matches what a tap will do.
        continueBtn?.setText(getString(if (canSubmitPhotos()) R.string.continue_ else R.string.verify_photos))
    }

    override fun onContinue() {
        super.onContinue()
        // Submittable photos go to action 1; otherwise customLoading is set before
        // submitVerification so the loading shown while waiting uses the eKYC layout.
        if (canSubmitPhotos()) {
            actionHandler?.performAction(1)
        } else {
            customLoading = true
            submitVerification()
        }
    }

    override fun onResumeVerification() {
        super.onResumeVerification()
        // First resume picks action 1 when photos can be submitted and 5 otherwise; every later
        // resume picks 2, whatever the photo state.
        if (canSubmitPhotos() && firstResume) {
            actionHandler?.performAction(1)
        } else if (firstResume) {
            actionHandler?.performAction(5)
        } else {
            actionHandler?.performAction(2)
        }
        firstResume = false
    }

    // MARK: - Image picker

    override fun handleSourceSelectedListener(type: Int, imageUrl: String?) {
        // Types 0 and 5 keep the base behaviour, 3 and 4 open the gallery, and 1 and 2 show a
        // guide sheet whose callback starts capture; other values do nothing.
        when (type) {
            0, 5 -> super.handleSourceSelectedListener(type, imageUrl)
            1, 2 ->
                when (currentDocumentType()) {
                    DocumentType.TYPE_ID_FRONT,
                    DocumentType.TYPE_ID_BACK ->
                        IdGuideSheet.create(currentDocumentType()) { captureIdDocument() }
                            .show(childFragmentManager, "EIIDDialog")
                    DocumentType.TYPE_AVATAR ->
                        AvatarGuideSheet.create { captureAvatar() }
                            .show(childFragmentManager, "EIAvatarDialog")
                    else -> Unit
                }
            3, 4 -> startGalleryIntent()
        }
    }

    // MARK: - Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The success path reads userLiveData's current value when timeResult succeeds, so a user
        // not yet loaded then counts as non-business.
        observeState()
        viewModel.observeUser()
    }

    // MARK: - State observation

    private fun observeState() {
        viewModel.timeResult.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Status.SUCCESS -> {
                    val isBusiness = viewModel.userLiveData.value?.data?.isBusinessAccount() ?: false
                    // Business accounts finish with a positive result at once and never submit the
                    // form.
                    if (isBusiness) {
                        finishWithResult(true)
                        return@observe
                    }
                    viewModel.submitVerificationForm()
                    lifecycleScope.launch {
                        // dropWhile skips values until loading first becomes true, so a stale
                        // false or null from before the submit cannot end the wait early; for
                        // example null, true, null gives finishWithResult(true).
                        viewModel.isLoading.dropWhile { it != true }.collect { loading ->
                            // Loading ends as null once verified, or as false when refused.
                            if (loading != true) {
                                finishWithResult(loading == null)
                                // Cancels this collecting coroutine once loading ends, so one
                                // submit finishes the activity only once.
                                cancel()
                            }
                        }
                    }
                }
                // A failed timeResult ends with a negative result without submitting; any other
                // non-success status shows loading.
                Status.ERROR -> finishWithResult(false)
                else -> showLoading()
            }
        }
        // Upload progress only toggles loading here; it neither changes rows nor finishes the
        // screen.
        viewModel.documentUploadResult.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Status.LOADING -> showLoading()
                Status.ERROR, Status.SUCCESS -> hideLoading()
                else -> Unit
            }
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        // Clears the eKYC dialog reference after super.hideLoading, so the next showLoading stores
        // a fresh dialog.
        if (customLoading) mProgressDialog = null
    }

    // MARK: - Camera

    override fun startPhotoPicker(currentImage: String?, canTakePhoto: Boolean, canUploadPhoto: Boolean) {
        // Only the video slot is handled here; every other slot uses the base picker.
        if (currentDocumentType() == DocumentType.TYPE_VIDEO) {
            if (permissionsGranted()) {
                // Choices from this sheet go through handleSourceSelectedListener, so the type
                // rules above also apply to the video slot.
                val dialog = ImagePickerSheet.newInstance(currentImage, canTakePhoto, canUploadPhoto, true)
                dialog.listener = object : ImagePickerSheet.SourceListener {
                    override fun onSourceSelected(type: Int, imageUrl: String?) {
                        handleSourceSelectedListener(type, imageUrl)
                    }
                }
                dialog.show(childFragmentManager, "ImageOptionsDialog")
            } else {
                // 192: camera permission request
                requestPermissions(getPermissions(), 192)
            }
        } else {
            super.startPhotoPicker(currentImage, canTakePhoto, canUploadPhoto)
        }
    }

    override fun showLoading(cancelable: Boolean, textRes: Int) {
        if (customLoading) {
            // With no activity attached, mProgressDialog becomes null and no dialog is shown.
            mProgressDialog = activity?.let { UserDialogUtils.showDialogLoading(it, R.layout.dialog_ekyc_loading) }
        } else {
            super.showLoading(cancelable, textRes)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 193: result of the eKYC awareness screen
        if (requestCode == 193 && resultCode == Activity.RESULT_OK) {
            // A result without extra_uri is ignored; otherwise the URI is stored in the shared
            // photoUri before onPhotoUriFound, so that call finds it set.
            data?.getStringExtra("extra_uri")?.let {
                CameraIntentHelperFragment.photoUri = Uri.parse(it)
                onPhotoUriFound()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A granted request 192 goes straight to the awareness screen rather than reopening the
        // picker, and its result comes back as request 193.
        if (requestCode == 192 && permissionsGranted()) {
            EKYCAwarenessActivity.start(
                this,
                AppPreferences.getDefaultLanguage() ?: "",
                193
            )
        }
    }

    // MARK: - Row helpers

    override fun resetRows() {
        // Replaces the list with newly built rows and leaves the old list object unchanged.
        rows = createDefaultRows()
    }

    /**
     * Builds two rows, ID front with back and avatar with video, so image2 is never null in these
     * defaults.
     */
    private fun createDefaultRows(): ArrayList<DocumentImageRow> {
        val idImage = DocumentImageItem(
            type = DocumentType.TYPE_ID_FRONT,
            imageHolderRes = R.drawable.ic_place_holder_id_fr_enable,
            titleRes = R.string.front_side,
            disableImageHolderRes = R.drawable.ic_place_holder_id_fr_disable,
            actionTitleRes = R.string.take_front_side
        )
        val idImageBack = DocumentImageItem(
            type = DocumentType.TYPE_ID_BACK,
            imageHolderRes = R.drawable.ic_place_holder_id_back_enable,
            titleRes = R.string.back_side,
            disableImageHolderRes = R.drawable.ic_place_holder_id_back_disable,
            actionTitleRes = R.string.take_back_side
        )
        val avartarImage = DocumentImageItem(
            type = DocumentType.TYPE_AVATAR,
            imageHolderRes = R.drawable.ic_place_holder_profile_image,
            titleRes = 0,
            disableImageHolderRes = R.drawable.ic_place_holder_profile_image_disable
        )
        val videoImage = DocumentImageItem(
            type = DocumentType.TYPE_VIDEO,
            imageHolderRes = R.drawable.ic_place_holder_profile_video,
            titleRes = 0,
            disableImageHolderRes = R.drawable.ic_place_holder_profile_video_disable
        )

        return arrayListOf(
            DocumentImageRow(R.string.register_social_id, idImage, idImageBack),
            DocumentImageRow(R.string.register_avatar_and_video, avartarImage, videoImage)
        )
    }

    private fun canSubmitPhotos(): Boolean {
        // With useEkyc false, all uploaded and none rejected is enough; with useEkyc true only
        // allApproved counts. For example, useEkyc true with three approved and one pending gives
        // false.
        return (!useEkyc && allUploaded() && !anyRejected()) || allApproved()
    }

    private fun allUploaded(): Boolean {
        // A row counts when image1 has a non-empty URL and image2 is absent or has one too; a
        // front uploaded with a null back URL fails the whole check.
        return rows.all { row ->
            !row.image1.photoDocument?.imageUrl.isNullOrEmpty() &&
                    (row.image2 == null || !row.image2!!.photoDocument?.imageUrl.isNullOrEmpty())
        }
    }

    private fun anyRejected(): Boolean {
        // One rejected image in any row makes this true.
        return rows.any { row ->
            row.image1.photoDocument?.status == DocumentStatus.STATUS_REJECTED.status ||
                    row.image2?.photoDocument?.status == DocumentStatus.STATUS_REJECTED.status
        }
    }

    private fun allApproved(): Boolean {
        val approved = rows
            .filter { row ->
                row.image1.photoDocument?.status == DocumentStatus.STATUS_APPROVED.status &&
                        (row.image2 == null || row.image2!!.photoDocument?.status == DocumentStatus.STATUS_APPROVED.status)
            }
        // Compares counts rather than calling all. An empty list would also give true, but rows is
        // only ever built by createDefaultRows, which gives two rows.
        return approved.size == rows.size
    }

    private fun finishWithResult(result: Boolean) {
        // Hides loading, starts AccountVerify with the result and finishes the host activity; both
        // activity steps are skipped when the fragment has no activity.
        hideLoading()
        activity?.startActivity(
            Destination.AccountVerify,
            "is_verify_from_create_order" to isVerifyFromCreateOrder(),
            "user_type" to "Individual",
            "ekyc_result" to result
        )
        activity?.finish()
    }

    fun submitVerification() {
        // Starts the chain in observeState: when timeResult succeeds, its observer submits the
        // form.
        viewModel.refreshTime()
    }
}
