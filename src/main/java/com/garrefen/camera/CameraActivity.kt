package com.garrefen.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import binding.CameraBinding
import java.io.File

/**
 * Takes one photo with the device camera, shows it for review (retake or use it) and returns the
 * file's path as "file_path" (ma.CaptureResult reads it; request code 10 when started through
 * start or startCamera). An overlay drawable given by the caller is drawn over the preview.
 */
class CameraActivity : BaseLocaleActivity() {

    private lateinit var binding: CameraBinding
    private var imageCapture: ImageCapture? = null
    private var photoFile: File? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.getBooleanExtra(EXTRA_DEFAULT_FRONT_CAM, false)) lensFacing = CameraSelector.LENS_FACING_FRONT
        val overlayRes = intent.getIntExtra(EXTRA_OVERLAY_RES, 0)
        if (overlayRes != 0) binding.overlayLayout.setBackgroundResource(overlayRes)
        binding.backButton.setOnClickListener { finish() }
        binding.backImageButton.setOnClickListener { finish() }
        binding.captureButton.setOnClickListener { takePhoto() }
        binding.switchButton.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
            else CameraSelector.LENS_FACING_BACK
            startCamera()
        }
        binding.retakeButton.setOnClickListener {
            photoFile?.delete()
            photoFile = null
            binding.reviewLayout.visibility = View.GONE
        }
        binding.submitButton.setOnClickListener {
            photoFile?.let { file ->
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FILE_PATH, file.absolutePath))
            }
            finish()
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CAMERA_PERMISSION) return
        // Without the camera there is nothing to take: the caller gets a cancelled result.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startCamera() else finish()
    }

    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.viewFinder.surfaceProvider) }
                val capture = ImageCapture.Builder().build()
                provider.unbindAll()
                provider.bindToLifecycle(this, CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview, capture)
                imageCapture = capture
            } catch (e: Exception) {
                // No such camera on this device: the capture button does nothing.
                imageCapture = null
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    photoFile = file
                    binding.reviewImage.setImageURI(Uri.fromFile(file))
                    binding.reviewLayout.visibility = View.VISIBLE
                }

                override fun onError(exception: ImageCaptureException) {
                    file.delete()
                }
            }
        )
    }

    companion object {
        /** The request code ma.CaptureResult recognises. */
        const val REQUEST_CODE = 10
        const val EXTRA_OVERLAY_RES = "extra_overlay_res"
        const val EXTRA_DEFAULT_FRONT_CAM = "extra_default_front_cam"
        const val EXTRA_ACCOUNT = "extra_account"
        const val EXTRA_FILE_PATH = "file_path"
        private const val REQUEST_CAMERA_PERMISSION = 11

        private fun intent(context: Context, overlayRes: Int) =
            Intent(context, CameraActivity::class.java).putExtra(EXTRA_OVERLAY_RES, overlayRes)

        /**
         * Opens the camera for a result; defaultLang, when given, is the language its texts use
         * (kept where BaseLocaleActivity reads it).
         */
        fun start(fragment: Fragment, overlayRes: Int, defaultLang: String? = null) {
            defaultLang?.let { language ->
                fragment.requireContext().getSharedPreferences("pref_extra_language", Context.MODE_PRIVATE)
                    .edit().putString("extra_language", language).apply()
            }
            fragment.startActivityForResult(intent(fragment.requireContext(), overlayRes), REQUEST_CODE)
        }

        /** Opens the camera for a result on behalf of the given account. */
        fun startCamera(fragment: Fragment, overlayRes: Int, account: String?) {
            fragment.startActivityForResult(
                intent(fragment.requireContext(), overlayRes).putExtra(EXTRA_ACCOUNT, account),
                REQUEST_CODE
            )
        }
    }
}
