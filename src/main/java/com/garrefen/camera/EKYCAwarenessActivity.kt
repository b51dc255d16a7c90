/*
 * Records a short front-camera video and returns its file path as the activity result. At
 * construction a coroutine waits for STARTED and probes the front camera's supported qualities;
 * onCreate waits for that probe, then startCamera binds preview, video capture and a FaceAnalyzer
 * image analysis. FrameAnalysisCallback enables the capture button. A click starts recording and a
 * one-second Timer whose CountdownTask and TimerTick share elapsedSeconds, binding and recording
 * with this class and stop the recording after countdownSeconds. recordingListener then sets
 * RESULT_OK with the file path and finishes.
 */
package com.garrefen.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.MirrorMode
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.concurrent.futures.await
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import binding.LivenessBinding
import ma.FaceAnalyzer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ui.theme.AppLog
import java.util.Timer
import java.util.concurrent.Executor

@SuppressLint("UnsafeOptInUsageError")
class EKYCAwarenessActivity : BaseLocaleActivity(), LifecycleOwner {

    /**
     * Lens used by both the quality probe and startCamera; onCreate sets it to the front lens
     * again before the camera starts.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_FRONT
    internal lateinit var binding: LivenessBinding

    /**
     * Created in startCamera and null until then, so callers reach it through safe calls.
     */
    internal var analyzer: FaceAnalyzer? = null

    /**
     * Length of the countdown; the remaining time shown is countdownSeconds minus elapsedSeconds,
     * so 5 - 2 displays 00:03.
     */
    internal val countdownSeconds: Int = 5
    /**
     * Advanced by CountdownTask on the Timer thread and reset to 0 on each record click.
     */
    internal var elapsedSeconds: Int = 0
    /**
     * Cached pixel sizes; they stay 0 until getScreenWidth and getScreenHeight first read them.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * Built in startCamera; while it is null, startRecording produces no recording.
     */
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * The active recording, which TimerTick stops and clears when the countdown reaches zero.
     */
    internal var recording: Recording? = null

    /**
     * Set by the probe coroutine; null means the Recorder keeps its default quality selector.
     */
    private var quality: Quality? = null
    private var displayMetrics: DisplayMetrics? = null

    /**
     * Handle to the probe coroutine, awaited in onCreate so quality is settled before startCamera
     * builds the Recorder.
     */
    private var recordingDeferred: Deferred<Unit>? = null

    /**
     * Converts dp to pixels with the first context's display metrics, which are cached afterwards;
     * at density 2.0, 16 dp gives 32 px.
     */
    private fun dpToPx(context: Context, valueInDp: Float): Float {
        if(displayMetrics==null){
            displayMetrics = context.resources.displayMetrics
        }
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, valueInDp,
            displayMetrics
        )
    }

    /**
     * Runs from the constructor. whenStarted suspends until the activity reaches STARTED, so the
     * camera is only queried after onStart. It records the last entry of the front camera's
     * supported qualities. If no camera is found, the list is empty or the query throws, quality
     * stays null.
     */
    private fun launchCameraProviderSetup() {
        recordingDeferred = lifecycleScope.async {
            whenStarted {
                val cameraProvider =
                    ProcessCameraProvider.getInstance(this@EKYCAwarenessActivity).await()

                // Must unbind the use-cases before rebinding them.
                cameraProvider.unbindAll()
                try {
                    val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
                    if (cameraProvider.hasCamera(cameraSelector)) {
                        // This binding has no use cases and only serves to read cameraInfo;
                        // startCamera's unbindAll releases it later.
                        val camera = cameraProvider.bindToLifecycle(this@EKYCAwarenessActivity, cameraSelector)
                        val supportedQualities = QualitySelector.getSupportedQualities(camera.cameraInfo)
                        if (supportedQualities.isNotEmpty()) {
                            quality = supportedQualities.last()
                        }
                    }
                } catch (e: Exception) {
                    // Keep the recorder's default quality when the camera can't be queried
                }
            }
        }

    }

    /**
     * Main-thread executor for the analyzer and for recording events, so their callbacks can touch
     * views directly.
     */
    private val mainThreadExecutor: Executor by lazy {
        ContextCompat.getMainExecutor(this)
    }

    /**
     * Starts the probe during construction, so it is already pending when onCreate reads
     * recordingDeferred.
     */
    init {
        launchCameraProviderSetup()
    }


    companion object {
        private const val TAG = "Camera"

        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

        /**
         * Opens this screen from a fragment and passes the language through the
         * pref_extra_language preferences rather than the intent. With a requestCode, the
         * RESULT_OK intent carrying extra_uri comes back to the fragment's onActivityResult.
         */
        fun start(fragment: Fragment,language:String,requestCode: Int? = null) {

            val intent = Intent(fragment.requireContext(),EKYCAwarenessActivity::class.java)
            fragment.context?.getSharedPreferences("pref_extra_language", Context.MODE_PRIVATE)?.edit()?.apply {
                putString("extra_language", language)
                apply()
            }
            // Start the next Activity
            if(requestCode != null){
                fragment.startActivityForResult(intent,requestCode)
            }else{
                fragment.startActivity(intent)
            }
        }

    }

    /**
     * Sets up the views and starts the camera only when permission is already granted; the capture
     * button stays disabled until FrameAnalysisCallback enables it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.debug("AlexLog","ekyc onCreate")
        super.onCreate(savedInstanceState)

        binding = LivenessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewFinder.visibility = View.VISIBLE
        binding.hintText.visibility = View.VISIBLE
        binding.captureButton.visibility = View.VISIBLE
        binding.captureButton.isEnabled = false
        lensFacing = CameraSelector.LENS_FACING_FRONT


        // The screen closes when the camera permission is missing
        if (hasCameraPermission()) {
            // post defers the start until after onCreate returns. Awaiting recordingDeferred
            // suspends until the probe finishes, and the probe itself waits for STARTED, so
            // quality is set before the Recorder is built.
            binding.viewFinder.post {
                lifecycleScope.launch {
                    recordingDeferred?.await()
                    recordingDeferred = null
                    startCamera()
                }
            }

        } else {
            finish()
        }
        binding.backButton.setOnClickListener(this::onCloseClick)

        // Show seconds with leading zeros, like 01 instead of 1
        binding.timeText.text = String.format("00:%s", (countdownSeconds - elapsedSeconds).toString().padStart(2, '0'))
        // Progress -1 of 1 is the same idle frame state that AnalysisStartCallback sets.
        binding.viewFinderFrame.setProgress(-1, 1)
        binding.captureButton.setOnClickListener(this::onRecordClick)

        // Place the time text at the bottom of the view finder frame
        binding.viewFinderFrame.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first layout pass, so the margin is applied only once, after
                // viewFinderFrame has laid out its positions.
                binding.viewFinderFrame.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val position = binding.viewFinderFrame.bottomPosition
                val timeTextLayoutParams = binding.timeText.layoutParams as ConstraintLayout.LayoutParams
                timeTextLayoutParams.topMargin = position.toInt()
                binding.timeText.layoutParams = timeTextLayoutParams
            }
        })

    }



    /**
     * Returns false at the first permission that is not granted; no request is made, so onCreate
     * closes the screen instead.
     */
    private fun hasCameraPermission(): Boolean {
        for (permission in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(baseContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }



    /**
     * Acts only on Finalize. An error is just logged and the screen stays open; success returns
     * the file path under extra_uri and closes the screen.
     */
    private val recordingListener = Consumer<VideoRecordEvent> { event ->
        if (event is VideoRecordEvent.Finalize) {
            if (event.hasError()) {
                AppLog.info(TAG, "Error recording video: ${event.cause?.message}")
            } else {
                Intent(
                ).apply {
                    // The path can be null if the lookup fails, and RESULT_OK is still sent in
                    // that case.
                    putExtra("extra_uri",getRealPathFromUri(event.outputResults.outputUri))
                }.also {
                    setResult(Activity.RESULT_OK,it)
                }

                finish()

            }
        }
    }

    /**
     * Looks up the file-system path in the MediaStore DATA column. A null uri returns null at
     * once; a null cursor, an empty cursor or a missing column ends in a null return or in the
     * catch. The cursor is closed in every case.
     */
    private fun getRealPathFromUri(contentUri: Uri?): String? {
        var cursor: Cursor? = null
        if(contentUri==null)
            return null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = contentResolver.query(contentUri, proj, null, null, null)
            cursor?.moveToFirst()
            return cursor?.run { getString(getColumnIndex(MediaStore.Images.Media.DATA)) }
        }catch (e: Exception){
            AppLog.info(TAG,"getRealPathFromURI error: ${e.message}")
            return null
        }finally {
            cursor?.close()
        }
    }

    /**
     * While the review layout is showing, Back only hides it and pauses the analyzer instead of
     * leaving the screen.
     */
    override fun onBackPressed() {
        if (binding.reviewLayout.visibility == View.VISIBLE) {
            binding.reviewLayout.visibility = View.GONE
            analyzer?.pause()
        } else {
            super.onBackPressed()
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Hides the button so one click starts one recording. If the camera permission is not granted,
     * the button is still hidden and nothing starts.
     */
    private fun onRecordClick(view: View) {
        view.visibility = View.GONE
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startRecording()
            val timer = Timer()
            // Reset before scheduling, so each countdown starts again from countdownSeconds; the
            // first tick runs at once, then every 1000 ms.
            elapsedSeconds =0
            timer.scheduleAtFixedRate(CountdownTask(this,timer), 0, 1000)
        }
    }

    /**
     * Builds the Recorder from the probed quality, then binds preview, video capture and face
     * analysis to this activity's lifecycle. The analyzer is given the view-finder frame bounds.
     */
    private suspend fun startCamera() {
        val cameraProvider = ProcessCameraProvider.getInstance(this).await()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Preview
        val preview = Preview.Builder().build()

        // link preview to PreviewView in layout
        preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        val recorderBuilder = Recorder.Builder()
        // Without a probed quality, the Recorder keeps its default.
        quality?.let {
            recorderBuilder.setQualitySelector(QualitySelector.from(it))
        }
        // Mirroring applies only to front-camera recordings, which matches the lens chosen here.
        videoCapture = VideoCapture.Builder(recorderBuilder.build())
            .setMirrorMode(MirrorMode.MIRROR_MODE_ON_FRONT_ONLY)
            .build()
        try {
            // Unbind use cases before rebinding
            cameraProvider.unbindAll()
            // Keeps only the newest frame, so slow analysis drops frames instead of queueing them;
            // 960x1280 is a target that CameraX may replace with a nearby size.
            val imageAnalysis = ImageAnalysis.Builder().apply {
                setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                setTargetResolution(Size(960, 1280))
            }.build()
            // Frame bounds are widened by 16 dp on every side; at density 2.0, a left of 100 px
            // becomes 68 and a right of 500 px becomes 532.
            val margin = dpToPx(this,16f).toInt()
            val leftPosition = binding.viewFinderFrame.leftPosition.toInt() - margin
            val topPosition = binding.viewFinderFrame.topPosition.toInt() - margin
            val rightPosition = binding.viewFinderFrame.rightPosition.toInt() + margin
            val bottomPosition = binding.viewFinderFrame.bottomPosition.toInt() + margin
            val viewFinderFrameRect = Rect(leftPosition, topPosition, rightPosition, bottomPosition)
            // The analyzer gets the widened frame, a 10 dp pixel value, the lens, the screen size
            // and the two callbacks that toggle the capture button.
            analyzer = FaceAnalyzer(viewFinderFrameRect,(dpToPx(this,10f)).toInt(),lensFacing,getScreenWidth(), getScreenHeight(),FrameAnalysisCallback(this),AnalysisStartCallback(this))
            imageAnalysis.setAnalyzer(mainThreadExecutor, analyzer ?: return)
            // Binds recording, preview and analysis together; a failure is only logged and leaves
            // the screen without a preview.
            cameraProvider.bindToLifecycle( this,cameraSelector,videoCapture!!,preview,imageAnalysis)

        } catch (exc: Exception) {
            AppLog.info(TAG, "Use case binding failed ${exc.message}")
        }
    }




    private fun startRecording() {
        // The file is named after the current epoch milliseconds and stored in the shared external
        // video collection.
        val name = "${System.currentTimeMillis()}.mp4"
        val contentValues = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
        }
        val mediaStoreOutput = MediaStoreOutputOptions.Builder(
            this.contentResolver,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
            .setContentValues(contentValues)
            .build()

        // No audio is requested. Events arrive on the main thread at recordingListener, and
        // recording stays null if videoCapture was never built.
        recording = videoCapture?.output
            ?.prepareRecording(this, mediaStoreOutput)
            ?.start(mainThreadExecutor, recordingListener)
    }
    /**
     * Reads the system Resources display metrics once and caches the height; a cached value of 0
     * or less is read again on the next call.
     */
    fun getScreenHeight(): Int {
        if(screenHeight<=0){
            val displayMetrics = Resources.getSystem().displayMetrics
            screenHeight = displayMetrics.heightPixels
        }
        return screenHeight

    }
    /**
     * Caches the width the same way getScreenHeight caches the height.
     */
    fun getScreenWidth(): Int {
        if(screenWidth<=0){
            val displayMetrics = Resources.getSystem().displayMetrics
            screenWidth = displayMetrics.widthPixels
        }
        return screenWidth

    }
}
