package com.garrefen.library

import android.content.Intent
import android.graphics.Color
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.imagepicker.FileUriProvider
import app.permission.ProgressDialog
import app.util.DialogUtils
import app.util.ErrorMessages
import app.util.DisplayUtils
import app.util.MediaPermissions
import media.PickedImages
import java.io.File

/**
 * Base of the library's activities: the status bar style a screen asks for, one blocking progress
 * dialog that showLoading / hideLoading put up and take down, and the picture choice a screen can
 * start (openCamera / openFileChooser), whose outcome comes back through onFileChooserDefault
 * (camera, PickedImages.cameraUri), onFileChooserMultiple (gallery, PickedImages.galleryUris) or
 * onFileChooserCancelled.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var progressDialog: ProgressDialog? = null
    private var cameraUri: Uri? = null

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) {
            PickedImages.cameraUri = cameraUri
            onFileChooserDefault()
        } else {
            onFileChooserCancelled()
        }
    }

    private val pickImages = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val uris = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data?.data)
        if (result.resultCode == RESULT_OK && uris.isNotEmpty()) {
            PickedImages.galleryUris = uris
            onFileChooserMultiple()
        } else {
            onFileChooserCancelled()
        }
    }

    /** Dark status bar icons on a light background when true. */
    open fun isLightStatusBar(): Boolean = false

    /** Content drawn under a transparent status bar when true. */
    open fun isTranslucentMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        savedInstanceState?.getParcelable<Uri>(KEY_CAMERA_URI)?.let { cameraUri = it }
        updateSystemUI()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraUri?.let { outState.putParcelable(KEY_CAMERA_URI, it) }
    }

    /** Applies the screen's status bar look (icon colour, translucency). */
    fun updateSystemUI() {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLightStatusBar()
        if (isTranslucentMode()) window.statusBarColor = Color.TRANSPARENT
    }

    /** Draws the action bar flat, without its shadow. */
    fun removeToolbarElevation() {
        supportActionBar?.elevation = 0f
    }

    fun getStatusBarHeight(): Int = DisplayUtils.getStatusBarHeight(this)

    /** The screen's root view, for what is shown over it. */
    protected var rootView: View? = null
        private set

    fun setRootView(view: View?) {
        rootView = view
    }

    /** Calls [listener] with true when the soft keyboard shows, false when it hides. */
    fun addSoftKeyboardListener(listener: (Boolean) -> Unit) {
        var shown: Boolean? = null
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            if (visible != shown) {
                shown = visible
                listener(visible)
            }
        }
    }

    /** Ends the session and goes back to the sign-in screen. */
    open fun logout() {
        val app = BaseApplication.getInstance()
        app.clearSession()
        app.openLoginScreen(this, false, false, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
    }

    open fun showLoading() {
        if (!isFinishing) progressDialog = DialogUtils.ensureDialogShown(this, progressDialog)
    }

    open fun hideLoading() {
        DialogUtils.dismissSafely(progressDialog)
        progressDialog = null
    }

    /** Shows the error of a failed request as a message. */
    open fun onMessageEvent(error: Throwable) {
        ErrorMessages.showError(this, error, R.string.something_went_wrong)
    }

    /** Whether openFileChooser lets the user pick several pictures. */
    open fun getMultipleSelect(): Boolean? = false

    open fun onFileChooserDefault() {}

    open fun onFileChooserMultiple() {}

    open fun onFileChooserCancelled() {}

    /** Takes a picture with the camera app into a file of the cache. */
    fun openCamera() {
        val file = File(cacheDir, "images/camera_${System.currentTimeMillis()}.jpg").apply { parentFile?.mkdirs() }
        val uri = FileUriProvider.getFileUri(this, file)
        cameraUri = uri
        try {
            takePicture.launch(uri)
        } catch (e: Exception) {
            onFileChooserCancelled()
        }
    }

    /** Picks pictures from the gallery, several when getMultipleSelect() says so. */
    fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getMultipleSelect() == true)
        try {
            pickImages.launch(intent)
        } catch (e: Exception) {
            onFileChooserCancelled()
        }
    }

    /** True when the storage permission is granted; otherwise asks for it with requestCode. */
    fun ensureActivityPermission(requestCode: Int): Boolean {
        val permission = MediaPermissions.storagePermission
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) return true
        ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        return false
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    companion object {
        /** The room, in px, that views keep free below them for the soft keyboard. */
        const val KEYBOARD_HEIGHT = 700

        private const val KEY_CAMERA_URI = "base_activity_camera_uri"
    }
}
