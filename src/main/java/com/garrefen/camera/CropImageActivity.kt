/*
 * Lets the user crop the image whose URI is the launching Intent's data, then writes the crop as a
 * JPEG to an output URI and returns that URI as the activity result. onCreate loads the source
 * into the CropImageView. It also attaches a crop-window listener that keeps the hint text just
 * below the crop rectangle, and a completion listener that scales, compresses, saves and finishes.
 * The finish button starts the asynchronous crop, whose completion listener reads outputUri. That
 * field comes from the "out_put" extra, or else falls back to the source URI, whose path is then
 * the one written.
 */
package com.garrefen.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.FileOutputStream

internal class CropImageActivity : BaseLocaleActivity() {

    /**
     * Looked up lazily on first use, after setContentView in onCreate has inflated the layout.
     */
    private val cropImageView by lazy { findViewById<CropImageView>(R.id.cropImageView) }
    private val hintTxt by lazy { findViewById<TextView>(R.id.hintTxt) }

    /**
     * Destination of the JPEG; assigned in onCreate and read only when a crop completes.
     */
    private var outputUri: Uri? = null

    // Scales the bitmap down so that its longer side is at most smallDimen.
    fun scaleBitmap(bitmap: Bitmap, smallDimen: Int): Bitmap {
        // Works in floats so the ratio keeps its fraction; e.g. 1440x1080 with smallDimen 720 is
        // landscape, so width becomes 720 and height 720*1080/1440 = 540. Square images take the
        // else branch, and an image already within the limit comes back as the same instance,
        // unscaled.
        val originalWidth = bitmap.width.toFloat()
        val originalHeight = bitmap.height.toFloat()
        var isScaled = false
        var scaleWidth = smallDimen
        var scaleHeight = smallDimen
        if (originalWidth > originalHeight) {
            if (originalWidth > smallDimen) {
                scaleWidth = smallDimen
                scaleHeight = (scaleWidth * originalHeight / originalWidth).toInt()
                isScaled = true
            }
        } else {
            if (originalHeight > smallDimen) {
                scaleHeight = smallDimen
                scaleWidth = (scaleHeight * originalWidth / originalHeight).toInt()
                isScaled = true
            }
        }
        if (isScaled) {
            return Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true)
        }
        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cam_activity_crop_image)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        val bundleExtra = this.intent
        val sourceUri = bundleExtra?.data
        if (sourceUri != null) {
            cropImageView.setImageUriAsync(sourceUri)
            cropImageView.setOnCropWindowChangedListener { updateHintMargin() }
            cropImageView.setOnCropImageCompleteListener { _, result ->
                val stream = FileOutputStream(outputUri!!.path)
                val bitmapResult = result?.bitmap
                // Without a bitmap the file is still opened and closed, so it ends up empty while
                // RESULT_OK is still returned.
                if (bitmapResult != null) {
                    // Longer side capped at 720 px, JPEG quality 90.
                    scaleBitmap(bitmapResult, 720).compress(Bitmap.CompressFormat.JPEG, 90, stream)
                }
                stream.close()
                val i = Intent()
                i.data = outputUri
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        } else {
            // Without a source URI nothing can be cropped, so the activity closes with no result
            // set.
            finish()
        }

        // Runs after the listeners are attached; the completion listener only reads outputUri once
        // getCroppedImageAsync has finished.
        outputUri = intent?.getParcelableExtra("out_put")
        if (outputUri == null) {
            outputUri = getIntent().data
        }

        findViewById<View>(R.id.backBtn).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.finishBtn).setOnClickListener {
            // Crops asynchronously; the result arrives in the completion listener set in onCreate.
            cropImageView.getCroppedImageAsync()
        }
    }

    private fun updateHintMargin() {
        val lp: FrameLayout.LayoutParams = hintTxt.layoutParams as FrameLayout.LayoutParams
        // Places the hint 20 px below the crop rectangle's bottom edge; e.g. a bottom of 300.7
        // truncates to 300, giving a top margin of 320. The cast requires the hint's parent to be
        // a FrameLayout.
        lp.topMargin = cropImageView.cropWindowRect.bottom.toInt() + 20
        hintTxt.layoutParams = lp
    }

    companion object
}
