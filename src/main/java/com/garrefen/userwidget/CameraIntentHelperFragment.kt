/*
 * Base fragment that gets a photo from the camera or a single-image picker, with an eKYC screen as
 * a further choice, then hands the result to subclass hooks. startPhotoPicker stores its
 * arguments, checks storage permission and shows a source sheet whose choice goes through
 * handleSourceSelectedListener to the camera or gallery starters. onActivityResult sets the shared
 * photoUri and calls onPhotoUriFound, or, for a crop result, sets outputUri and calls
 * onCroppedPhotoUriFound. Both Uris are written to the saved instance state and read back in
 * onViewStateRestored.
 */
package com.garrefen.userwidget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import annotations.Cacheable
import ma.CaptureResult
import com.garrefen.camera.CameraActivity
import com.garrefen.camera.EKYCAwarenessActivity
import com.garrefen.library.LoadingFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import app.permission.OptionDialog
import app.permission.PermissionBottomSheet
import gallery.PickerConfig
import gallery.PickerIntents
import gallery.PickerResult
import gallery.ReturnMode
import imagepicker.ImagePickerSheet
import app.client.util.AppPreferences
import app.util.Logger
import app.util.ensureFragmentPermission
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

open class CameraIntentHelperFragment : LoadingFragment() {

  /**
   * Destination of the current crop: cropImage sets it to a new cache file, and a successful crop
   * result replaces it with the Uri that result reports.
   */
  protected var outputUri: Uri? = null
  /**
   * The three pending values keep the last startPhotoPicker arguments, so a storage permission
   * grant can replay the same call.
   */
  var pendingImageUrl: String? = null
  var pendingTakePhoto: Boolean = false
  var pendingUploadPhoto: Boolean = false

  /**
   * Overlay resource passed to CameraActivity; subclasses override it, and the default is 0.
   */
  open fun cameraOverlayRes(): Int = 0
  open fun customCameraCapture(): Boolean = true
  /**
   * Starts CameraActivity when customCameraCapture is true, which is the default, and otherwise
   * shows a PickerResult instance; the camera start is skipped while the fragment has no activity.
   */
  open fun startCameraIntent() {
    if (customCameraCapture()) {
      activity?.let {
        CameraActivity.start(this, overlayRes = cameraOverlayRes(),
          defaultLang = AppPreferences.getDefaultLanguage())
      }
    } else {
      PickerResult.create().show(this)
    }
  }

  /**
   * Launches the picker for a single image under IMAGE_PICKER_REQUEST_CODE so onActivityResult can
   * match the returned intent; it does nothing while the fragment has no context.
   */
  open fun startGalleryIntent() {
    context?.let { context ->
      startActivityForResult(
        PickerIntents.create(
          context,
          PickerConfig(
            title = getString(com.garrefen.library.R.string.image_chooser),
            description = getString(com.garrefen.library.R.string.image_chooser),
            isMultipleMode = false,
            returnMode = ReturnMode.CAMERA_ONLY,
            confirmButtonText = getString(com.garrefen.library.R.string.ok)
          )
        ),
        IMAGE_PICKER_REQUEST_CODE
      )
    }
  }

  open fun startPhotoPicker(currentImage: String?, canTakePhoto: Boolean = true, canUploadPhoto: Boolean = true) {
    pendingImageUrl = currentImage
    pendingTakePhoto = canTakePhoto
    pendingUploadPhoto = canUploadPhoto
    // When the check returns false, no sheet is shown; a later REQUEST_STORAGE_PERMISSION result
    // in onRequestPermissionsResult retries with the pending values.
    if (checkWriteSDCardPermission()) {
      val sheet = ImagePickerSheet.Factory.newInstance(currentImage, canTakePhoto, canUploadPhoto).apply {
        listener = object : ImagePickerSheet.SourceListener {
          override fun onSourceSelected(type: Int, imageUrl: String?) {
            handleSourceSelectedListener(type, imageUrl)
          }
        }
      }
      // Showing a dialog can throw, for example after the state is saved; the error is only
      // printed, so the fragment keeps running.
      try {
        sheet.show(childFragmentManager, "ImageOptionsDialog")
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  // 0: view the current photo, 1-2: camera, 3-4: gallery, 5: eKYC
  protected open fun handleSourceSelectedListener(type: Int, imageUrl: String?) {
    when (type) {
      0 -> {
        // Opens the viewer with the single URL as its list and deletion turned off.
        val intent = Intent(activity, PhotosActivity::class.java)
        intent.putExtra("can_delete", false)
        intent.putExtra("order_photos", arrayListOf(imageUrl))
        startActivity(intent)
      }
      1, 2 -> {
        startCameraIntent()
      }
      3, 4 -> {
        startGalleryIntent()
      }
      5 -> {
        // Passes an empty string when no default language is stored.
        EKYCAwarenessActivity.start(this, language = AppPreferences.getDefaultLanguage() ?: "", requestCode = 193)
      }
    }
  }

  private fun checkWriteSDCardPermission(): Boolean {
    return ensureFragmentPermission(this, REQUEST_STORAGE_PERMISSION)
  }

  private fun showPhotoSourceDialog(listener: OptionDialog.OptionListener) {
    val dialog = OptionDialog.newInstance(0)
    dialog.show(childFragmentManager, "ImageSource")
    dialog.listener = listener
  }

  /**
   * Call this method to crop a photo to the predefined sizes
   *
   * @param uri the photo file uri to crop
   */
  fun cropImage(uri: Uri) {
    // The timestamp gives each crop a new cache file; the Uri is kept in outputUri and saved with
    // the instance state.
    outputUri = Uri.fromFile(File(requireActivity().cacheDir, "cropped" + System.currentTimeMillis() + ".jpg"))

    // Crops to 640 by 640 with center cropping and JPEG quality 85; the crop activity is started
    // from the host activity, not from this fragment.
    CropImage.activity(uri)
      .setOutputUri(outputUri)
      .setOutputCompressQuality(85)
      .setRequestedSize(640, 640)
      .setScaleType(CropImageView.ScaleType.CENTER_CROP)
      .start(requireActivity())
  }

  /**
   * We have the photo! This method is called when we have successfully received the photo uri.
   */
  protected open fun onPhotoUriFound() {
    // photoUri lives in the companion object, so the logged value is the one shared by every
    // instance.
    logMessage("Your photo is stored under: $photoUri")
  }

  /**
   * Empty hook; subclasses override it to read outputUri after a successful crop.
   */
  protected open fun onCroppedPhotoUriFound() {
  }

  @Cacheable
  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)

    // Branches are tried in order: camera capture, then picker result, then crop result; a null
    // file path or an empty selection leaves photoUri unchanged and skips the hook.
    if (CaptureResult.isCaptureSuccessful(requestCode, resultCode, intent)) {
      CaptureResult.getFilePath(intent)?.let { filePath ->
        photoUri = Uri.fromFile(File(filePath))
        onPhotoUriFound()
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICKER_REQUEST_CODE && intent != null) {
      val images = PickerResult.getSelectedImages(intent)?.firstOrNull()
      images?.let {
        photoUri = Uri.fromFile(File(it.path))
        onPhotoUriFound()
      }
    } else if (requestCode == 203) {
      // result of the crop activity; 204 is its error result code
      val uriResult = CropImage.getActivityResult(intent)
      when (resultCode) {
        Activity.RESULT_OK -> {
          // The crop result's Uri replaces the one chosen in cropImage.
          outputUri = uriResult.uri
          onCroppedPhotoUriFound()
        }
        // Any other result code, such as a cancel, is ignored.
        204 -> logMessage("Crop failed: ${uriResult.error}")
      }
    }
  }

  protected fun logMessage(exceptionMessage: String) {
    Logger.log(javaClass.name, exceptionMessage)
  }

  companion object {

    /**
     * Kept in the companion, so it is shared by all instances and the newest result from any
     * fragment overwrites it.
     */
    var photoUri: Uri? = null
    private const val IMAGE_PICKER_REQUEST_CODE = 1001

    /**
     * Decodes the image, re-encodes it as JPEG at falling quality until it is small enough, and
     * writes only the last attempt to a timestamped cache file named after type.
     */
    fun compressPhoto(context: Context, type: String, uri: Uri): Uri {
      val file = File(context.cacheDir, "${type}_compressed${System.currentTimeMillis()}.jpg")
      val compressedPhoto = Uri.fromFile(file)
      val output = ByteArrayOutputStream()
      val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
      var size = bitmap.byteCount
      Logger.log("compressPhoto", "Origin Size: $size")
      // Starting at 105 makes the first attempt quality 100, because the loop subtracts 5 before
      // compressing.
      var quality = 105 /*set initial quality*/
      val TARGET_IMAGE_QUALITY = 30 /*set the least quality accepted*/
      val TARGET_IMAGE_SIZE = 1000 * 1000 /*set the least size to stop compressing*/
      // Example: a photo that stays at or above 1,000,000 bytes is encoded at 100, 95 and so on
      // down to 30, fifteen tries, and the quality check then ends the loop; one that drops below
      // the limit at 80 stops after five tries.
      do {
        if (quality <= TARGET_IMAGE_QUALITY) break

        try {
          output.flush()
          // Reset empties the buffer, so each pass measures only its own encoding.
          output.reset()
        } catch (e: IOException) {
          e.printStackTrace()
        }

        quality -= 5
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        size = output.size()

        Logger.log("compressPhoto", "New File Path: ${compressedPhoto.path}")
        Logger.log("compressPhoto", "New Quality: $quality")
        Logger.log("compressPhoto", "New Size: $size")
      } while (size >= TARGET_IMAGE_SIZE)

      try {
        val fos = FileOutputStream(file)
        fos.write(output.toByteArray())
        fos.flush()
        fos.close()
      } catch (e: IOException) {
        e.printStackTrace()
        // A write failure is printed and rethrown, so the caller gets the exception instead of the
        // Uri.
        throw e
      }

      return compressedPhoto
    }

    private const val REQUEST_STORAGE_PERMISSION = 234
    private const val PHOTO_URI_STATE = "de.ecotastic.android.camerautil.example.TakePhotoActivity.PHOTO_URI_STATE"
    private const val PHOTO_OUTPUT_URI_STATE = "de.ecotastic.android.camerautil.example.TakePhotoActivity.PHOTO_OUTPUT_URI_STATE"
  }

  /**
   * Saves both Uris as strings; a key is written only when its value is non-null.
   */
  override fun onSaveInstanceState(savedInstanceState: Bundle) {
    super.onSaveInstanceState(savedInstanceState)
    photoUri?.let { photoUri ->
      savedInstanceState.putString(PHOTO_URI_STATE, photoUri.toString())
    }
    outputUri?.let {
      savedInstanceState.putString(PHOTO_OUTPUT_URI_STATE, it.toString())
    }
  }

  /**
   * Restores only keys that were saved, so a missing key leaves the current value; photoUri is the
   * shared companion field.
   */
  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)

    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey(PHOTO_URI_STATE)) {
        photoUri = Uri.parse(savedInstanceState.getString(PHOTO_URI_STATE))
      }
      if (savedInstanceState.containsKey(PHOTO_OUTPUT_URI_STATE)) {
        outputUri = Uri.parse(savedInstanceState.getString(PHOTO_OUTPUT_URI_STATE))
      }
    }
  }

  /**
   * Only the storage request is handled: a grant replays startPhotoPicker, and a denial or an
   * empty result, as from a cancelled request, shows a permission sheet.
   */
  @Cacheable
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
      grantResults: IntArray) {
    when (requestCode) {
      REQUEST_STORAGE_PERMISSION -> {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startPhotoPicker(pendingImageUrl, pendingTakePhoto, pendingUploadPhoto)
        } else {
          PermissionBottomSheet.create().show(childFragmentManager, "StoragePermissionDialogFragment")
        }
      }
    }
  }
}
