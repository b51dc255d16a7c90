/*
 * Runs each camera frame through an ML Kit face detector and reports a face once it has held
 * steady for a second. analyze records the upright frame size, refreshes the image-to-view mapping
 * and submits the frame. Its success callback takes the widest face and checks framing, drift,
 * eyes, head angle and smile, keeping trackedFace and faceStartTime across frames. A completed run
 * converts the frame to a Bitmap for onFaceDetected, failures are reported at most once per five
 * seconds, and every ImageProxy is closed.
 */
package ma

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import androidx.camera.core.ImageAnalysis
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceDetection
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import java.io.ByteArrayOutputStream
import kotlin.math.abs

/**
 * frameBox is compared against face boxes mapped into view pixels, while diffBox limits drift in
 * image pixels.
 */
class FaceAnalyzer(
    private val frameBox: Rect,
    private val diffBox: Int,
    private val lensFacing: Int,
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val onFaceDetected: ((image: Bitmap, rotation: Int) -> Unit)?,
    private val onDetectionFailed: (() -> Unit)?) : ImageAnalysis.Analyzer {

    companion object

    /** Frames are analysed from the start (nothing calls resume); pause() stops it once a face is taken. */
    private var active = true
    /**
     * Updated on each processed success and each reported failure, so onDetectionFailed waits five
     * seconds since either.
     */
    private var lastEventTime = System.currentTimeMillis()

    /**
     * Face that started the current steady run; later faces must stay within diffBox of its
     * centre.
     */
    private var trackedFace: Face? = null
    private var faceStartTime = 0L

    /**
     * Frame size after applying the sensor rotation, matching the upright coordinates of ML Kit
     * bounding boxes; zero until the first frame.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private var mirrored = false

    private val transformMatrix = Matrix()
    private var transformDirty = true

    private val faceDetector: FaceDetector

    init {
        // Classification supplies the eye-open and smiling probabilities checked below; min face
        // size 0.4 skips heads narrower than 40% of the image width.
        val options = FaceDetectorOptions.Builder()
            .setMinFaceSize(0.4f)
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .build()
        this.faceDetector = FaceDetection.getClient(options)
    }

    private fun scaleValue(value: Float) = value * scale

    private fun mapXToView(x: Float): Float {
        // For the front camera the scaled x is reflected across the view width, e.g. with
        // screenWidth 1080 a point mapped to 300 becomes 780.
        return if (mirrored) {
            screenWidth - (scaleValue(x) - offsetX)
        } else {
            scaleValue(x) - offsetX
        }
    }

    private fun mapYToView(y: Float): Float {
        return scaleValue(y) - offsetY
    }

    /**
     * Fills the view by scaling to the side that leaves no gap and centring the overflow; e.g. a
     * 480x640 image in a 1080x2400 view gives scale 2400/640 = 3.75 and offsetX (1800 - 1080)/2 =
     * 360.
     */
    private fun updateTransform() {
        if (!transformDirty || imageWidth <= 0 || imageHeight <= 0) return

        val viewW = screenWidth.toFloat()
        val viewH = screenHeight.toFloat()
        val imgRatio = imageWidth.toFloat() / imageHeight
        val viewRatio = viewW / viewH

        offsetX = 0f
        offsetY = 0f

        if (viewRatio > imgRatio) {
            scale = viewW / imageWidth
            offsetY = (viewW / imgRatio - viewH) / 2
        } else {
            scale = viewH / imageHeight
            offsetX = (viewH * imgRatio - viewW) / 2
        }

        transformMatrix.reset()
        transformMatrix.setScale(scale, scale)
        transformMatrix.postTranslate(-offsetX, -offsetY)

        if (mirrored) {
            transformMatrix.postScale(-1f, 1f, screenWidth / 2f, screenHeight / 2f)
        }

        transformDirty = false
    }


    private fun isSmileOutOfRange(face: Face): Boolean {
        // A missing smiling probability defaults to 0.5 and passes; only values from 0.015 to 0.9
        // inclusive count as in range.
        val prob = face.smilingProbability ?: 0.5f
        return prob < 0.015f || prob > 0.9f
    }

    private fun isFacingCamera(face: Face): Boolean {
        return abs(face.headEulerAngleX) < 15f &&
                abs(face.headEulerAngleY) < 15f &&
                abs(face.headEulerAngleZ) < 15f
    }

    /**
     * Compares box centres in image pixels per axis, inclusive; with diffBox 20, centres (200,
     * 300) and (215, 285) still match.
     */
    private fun isSameFacePosition(face1: Face, face2: Face): Boolean {
        val diffX = abs(face1.boundingBox.centerX() - face2.boundingBox.centerX())
        val diffY = abs(face1.boundingBox.centerY() - face2.boundingBox.centerY())
        return diffX <= diffBox && diffY <= diffBox
    }

    private fun isInsideFrame(face: Face): Boolean {
        val x = mapXToView(face.boundingBox.centerX().toFloat())
        val y = mapYToView(face.boundingBox.centerY().toFloat())
        // Rect.contains with four values requires the whole mapped box inside frameBox; the float
        // edges are truncated toward zero first.
        val left = x - scaleValue(face.boundingBox.width() / 2f)
        val top = y - scaleValue(face.boundingBox.height() / 2f)
        val right = x + scaleValue(face.boundingBox.width() / 2f)
        val bottom = y + scaleValue(face.boundingBox.height() / 2f)
        return frameBox.contains(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    }

    private fun areEyesOpen(face: Face): Boolean {
        return (face.leftEyeOpenProbability ?: 0f) > 0.7f && (face.rightEyeOpenProbability ?: 0f) > 0.7f
    }

    fun pause() {
        active = false
    }

    /**
     * Copies the Y, then V, then U plane buffers into one array, round-trips it through a
     * quality-100 JPEG and decodes it; the bitmap is unrotated, so the rotation travels
     * separately.
     */
    fun imageToBitmap(image: Image): Bitmap {
        val yBuffer = image.planes[0].buffer
        val uBuffer = image.planes[1].buffer
        val vBuffer = image.planes[2].buffer

        val ySize = yBuffer.remaining()
        val uSize = uBuffer.remaining()
        val vSize = vBuffer.remaining()

        val nv21 = ByteArray(ySize + uSize + vSize)

        yBuffer.get(nv21, 0, ySize)
        vBuffer.get(nv21, ySize, vSize)
        uBuffer.get(nv21, ySize + vSize, uSize)

        val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
        val out = ByteArrayOutputStream()
        yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 100, out)
        val imageBytes = out.toByteArray()
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        return bitmap
    }

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {

        // For 90 and 270 degrees width and height swap so the stored size describes the upright
        // frame the detector reports in.
        val rotation = imageProxy.imageInfo.rotationDegrees
        if (rotation == 0 || rotation == 180) {
            imageHeight = imageProxy.height
            imageWidth = imageProxy.width
        } else {
            imageHeight = imageProxy.width
            imageWidth = imageProxy.height
        }
        // lens facing 0 is the front camera
        mirrored = (lensFacing == 0)
        transformDirty = true
        updateTransform()

        val image = imageProxy.image
        var task: Task<*>? = null
        if (image != null) {
            try {
                task = com.google.mlkit.vision.common.InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees).let {
                    faceDetector.process(it)
                        .addOnSuccessListener { faces ->
                            if (!active) return@addOnSuccessListener

                            val currentTime = System.currentTimeMillis()
                            lastEventTime = currentTime

                            if (faces.size > 1) {
                                faces.sortWith(FaceWidthComparator())
                            }
                            // With several faces the widest is taken after the in-place sort; an
                            // empty list gives null and falls through to the reset.
                            val face = faces.getOrNull(0)

                            if (face != null) {
                                if (trackedFace == null) {
                                    trackedFace = face
                                    faceStartTime = currentTime
                                }

                                val stayed = isInsideFrame(face) &&
                                        isSameFacePosition(face, trackedFace!!) &&
                                        areEyesOpen(face) &&
                                        isFacingCamera(face) &&
                                        !isSmileOutOfRange(face)

                                // The callback fires once every check has held for 1000 ms; e.g. a
                                // run started at t=0 reports on the first passing frame at or
                                // after t=1000, then resets.
                                if (stayed && currentTime - faceStartTime >= 1000L) {
                                    faceStartTime = 0L
                                    trackedFace = null
                                    onFaceDetected?.invoke(imageToBitmap(image), imageProxy.imageInfo.rotationDegrees)
                                    return@addOnSuccessListener
                                } else if (stayed) {
                                    if (currentTime - faceStartTime < 1000L) {
                                        return@addOnSuccessListener
                                    }
                                }
                            }

                            // Reached when no face was found or any check failed, restarting the
                            // one-second wait.
                            faceStartTime = 0L
                            trackedFace = null
                        }
                        .addOnCompleteListener {
                            try {
                                imageProxy.close()
                            } catch (e: Exception) { /* Ignore */
                            }
                        }
                        .addOnFailureListener { e ->
                            if (System.currentTimeMillis() - lastEventTime >= 5000) {
                                lastEventTime = System.currentTimeMillis()
                                onDetectionFailed?.invoke()
                            }
                        }
                }
            } catch (e: Exception) {
                if (System.currentTimeMillis() - lastEventTime >= 5000) {
                    lastEventTime = System.currentTimeMillis()
                    onDetectionFailed?.invoke()
                }
            }
        }

        // task stays null when the frame has no image or setup threw, and then no completion
        // listener exists to close the proxy.
        if (task == null) {
            try {
                imageProxy.close()
            } catch (e: Exception) { /* Ignore */
            }
        }
    }

    fun resume() {
        active = true
    }

    // Orders faces by bounding box width, widest first
    private class FaceWidthComparator : Comparator<Face> {

        /**
         * Swapped arguments sort descending; widths 120 and 200 give a positive result, placing
         * the 200-wide face first.
         */
        override fun compare(face1: Face, face2: Face): Int {
            val secondWidth = face2.boundingBox.width()
            val firstWidth = face1.boundingBox.width()
            return compareValues(secondWidth, firstWidth)
        }
    }
}
