/*
 * Runs an ARCore session on a GLSurfaceView and works out a box around the object at the centre of
 * the screen. The user can then resize or rotate the box with gestures, and the box's size goes
 * back to the caller together with a screenshot path. Each GL frame in onDrawFrame updates the
 * session and draws the camera background. It then either saves a pending screenshot, or builds a
 * point buffer, applies one queued gesture, refines boundingBox and draws the points and the box.
 * The Compose panel reads the view model's flows, and its buttons drive the scan states that the
 * GL thread checks before it detects or takes gestures. boundingBox, boxRenderer.face,
 * pendingCapture and savedImagePath are shared between the main thread and the GL thread. onResume
 * must resume the session before the surface, and onPause undoes this in the reverse order.
 */
package com.garrefen.arcore

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garrefen.library.BaseActivity
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Camera
import com.google.ar.core.Config
import com.google.ar.core.DepthPoint
import com.google.ar.core.Frame
import com.google.ar.core.HitResult
import com.google.ar.core.InstantPlacementPoint
import com.google.ar.core.Plane
import com.google.ar.core.Point
import com.google.ar.core.Session
import com.google.ar.core.Trackable
import com.google.ar.core.TrackingState
import com.google.ar.core.exceptions.CameraNotAvailableException
import fa.PlaneCollector
import fa.ArScanResult
import ga.ARScanningBinding
import app.ar.BoundingBox
import app.ar.BoxDetector
import app.ar.CameraPermissions
import app.ar.GeometryUtils
import aha.textfield.ButtonType
import aha.textfield.CaButton
import aha.textfield.SParArcoreTheme
import app.render.BackgroundRenderer
import app.render.BoundingBoxRenderer
import app.render.BoxFace
import app.render.DisplayRotationHelper
import app.render.GestureEvent
import app.render.GestureTouchListener
import app.render.PlaneUtils
import app.render.PointCloudRenderer
import app.render.ShaderUtil
import app.render.TextureProgram
import la.area
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.abs
import org.apache.commons.math3.geometry.euclidean.threed.Line
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D
import app.ui2.CaColor
import app.ui2.CaTypography
import app.util.NumberFormatter
import app.util.ToastHelper

/**
 * The activity is its own GLSurfaceView.Renderer, so the GL callbacks below run on the GL thread
 * while the lifecycle and Compose callbacks run on the main thread, and both sides touch the same
 * box and capture fields.
 */
class ARScanningActivity : BaseActivity(), GLSurfaceView.Renderer {

    companion object {
        private val TAG = ARScanningActivity::class.java.simpleName
    }

    /**
     * Holds the scan state and the instruction panel state that composeView collects.
     * updateBoundingBox and handleGesture read scanStateFlow.value directly on the GL thread.
     */
    internal val viewModel by viewModels<ARScanningViewModel>()

    // ARCore & GL
    private var session: Session? = null
    /**
     * Set in onSurfaceChanged and zero until then. updateBoundingBox does nothing while either
     * value is zero, and isFaceFacing uses both to project box corners into screen pixels.
     */
    private var surfaceWidth = 0
    private var surfaceHeight = 0

    private lateinit var binding: ARScanningBinding


    // Renderers
    private val pointCloudRenderer = PointCloudRenderer()
    private val backgroundRenderer = BackgroundRenderer()

    // Rendering. The Renderers are created here, and initialized when the GL surface is created.
    private var renderer: DisplayRotationHelper? = null
    /**
     * The box being scanned. updateBoundingBox replaces it only with a larger box that contains
     * the centre hit, the gesture handlers change it in place, rescan clears it, and
     * returnScanResult reads its sizes.
     */
    private var boundingBox: BoundingBox? = null
    /**
     * Keeps the selected face, which handleLongPress sets and scrollBox reads, and the
     * viewProjectionMatrix that isFaceFacing uses to project corners.
     */
    private val boxRenderer = BoundingBoxRenderer(this)

    /**
     * The listener attached to the surface view in setupGlSurface. handleGesture takes at most one
     * event from it per frame.
     */
    private  var tapListener: GestureTouchListener? = null

    /**
     * Passed negated to requestInstall, so the first onResume asks ARCore to show its install
     * prompt and later resumes do not ask again.
     */
    private var installRequested = false

    /**
     * Only read in onResume to pick the instant placement mode; it starts false.
     */
    private var ifInstantPlacement = false

    private var lastHit: HitResult? = null

    /**
     * The lowest plane with area at least 0.25 found so far. It lasts across frames and rescans
     * and sets the floor for boundingBox.minY.
     */
    private var groundPlane: Plane? = null

    private var textureProgram: TextureProgram? = null
    /**
     * Main-looper handler created in onCreate. It runs the one-second delayed finish in startScan,
     * and onDestroy clears its callbacks.
     */
    private var handler: Handler? = null

    // screenshot capture of the scanning result
    private var pendingCapture = false
    /**
     * Set by captureScreenshot only after the JPEG is written. saveScreenshotPath and a failed
     * write set it back to null.
     */
    private var savedImagePath: String? = null


    /**
     * Builds a looping, prepared ExoPlayer for the given URL and returns null if any step throws.
     * InstructionView remembers the player and releases it when the composable is disposed.
     */
    private fun createInstructionDialog(context: Context, imageUrl: String): ExoPlayer? {
        try {
            val dialog = ExoPlayer.Builder(context).build()
            dialog.setMediaItem(MediaItem.fromUri(Uri.parse(imageUrl)))
            dialog.setRepeatMode(2)
            dialog.prepare()
            return dialog
        } catch (e: Exception) {
           return null
        }
    }


    /**
     * Asks BaseActivity for dark status bar icons.
     */
    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * binding must be inflated before setupGlSurface, because that method configures
     * binding.scanningSurfaceView. The compose content is disposed when the view tree's lifecycle
     * is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =ARScanningBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupGlSurface()
        binding.apply {
            back.apply {
                setOnBackButtonClickListener { finish() }
            }
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            composeView.setContent {
                // Both flows are collected as state, so any new scan state or instruction state
                // recomposes ContentView.
                val scanState by viewModel.scanStateFlow.collectAsState()
                val instructionState by viewModel.instructionPanelFlow.collectAsState()

                ContentView(
                    scanState,
                    instructionState.expanded,
                    instructionState.url.orEmpty(),
                    { viewModel.toggleInstruction() }
                )
            }
        }
        // Reset on each creation so the first onResume can request the ARCore install with the
        // user prompt.
        installRequested = false

        // start instruction & ar scan
        viewModel.showInstruction(
            intent.getBooleanExtra("extra_show_ar_instruction", true),
            intent.getStringExtra("extra_ar_instruction_url")
        )

        handler = Handler(Looper.getMainLooper())
    }


    /**
     * Runs on the GL thread every frame, but only while the state is StoppedState and after the
     * surface has a size. It updates the ground plane, feeds the planes and points to
     * PlaneCollector, and hit-tests the screen centre. It then keeps the largest detected box that
     * contains the first usable hit. Example: boxes of volume 0.5 and 0.2 that both contain the
     * hit leave boundingBox at 0.5, and a box of 0.4 on a later frame does not replace it. A box
     * without volume 0.5 or more never wins again.
     */
    private fun updateBoundingBox(pointBuffer: FloatBuffer, frame: Frame, camera: Camera) {
        if (viewModel.scanStateFlow.value !is ScanState.StoppedState) return
        if (surfaceWidth <= 0 || surfaceHeight <= 0) return

        // session is non-null here because onDrawFrame returns early when it is null.
        val planes = session!!.getAllTrackables(
            Plane::class.java
        )
        // The ground plane is updated before boxes are detected, so the minY clamp below sees this
        // frame's planes.
        updateGroundPlane(planes.toList())
        PlaneCollector.collect(pointBuffer, planes)


        // store the center hit point of screen
        var hitPoseCenter: HitResult? = null

        // ARCore returns hits ordered by distance, so the loop keeps the nearest hit that
        // qualifies.
        val hits = frame.hitTest(surfaceWidth / 2f, surfaceHeight / 2f)

        for (hit in hits) {
            val trackable = hit.trackable
            // Check if the hit was within the plane's polygon.
            if (trackable is Plane) {
                // A plane hit counts only when it lies inside the plane polygon and PlaneUtils
                // gives a positive distance between the hit pose and the camera pose.
                if (trackable.isPoseInPolygon(hit.hitPose) &&
                    PlaneUtils.distanceFromPlane(hit.hitPose, camera.pose) > 0
                ) {
                    hitPoseCenter = hit
                    break
                }
            } else if (trackable is Point
                && trackable.orientationMode == Point.OrientationMode.ESTIMATED_SURFACE_NORMAL
            ) {
                hitPoseCenter = hit
                break
            } else if (trackable is InstantPlacementPoint ||
                trackable is DepthPoint
            ) {
                hitPoseCenter = hit
                break
            }

        }
        val result = hitPoseCenter
        // Boxes are detected from the same point buffer every frame, but they are only considered
        // when a centre hit was found.
        val boundingBoxes = BoxDetector(pointBuffer).detect()
        if (result != null) {
            result.hitPose?.run {
                for (box in boundingBoxes) {
                    if (box.contains(tx(), ty(), tz())) {
                        // A missing box counts as volume 0, so the first box that contains the hit
                        // and has a positive volume is accepted.
                        if (box.volume > (boundingBox?.volume ?: 0f)) {
                            boundingBox = box
                        }
                    }
                }
            }
        }

        // Only lowers minY, never raises it. Example: minY 0.12 with the ground plane centre at
        // -0.05 becomes -0.05, so the box reaches down to the floor.
        boundingBox?.run {
            if (groundPlane != null && minY > groundPlane!!.centerPose.ty()) {
                minY = groundPlane!!.centerPose.ty()
            }
        }


    }

    /**
     * Keeps the plane with the lowest centre y among the planes whose area is at least 0.25.
     * Example: planes at y -1.2 (area 1.0) and -1.5 (area 0.1) leave -1.2, because the lower one
     * is too small. Because groundPlane persists, a plane replaces it only if it is lower still.
     */
    private fun updateGroundPlane(planes: List<Trackable>) {
        planes.forEach { trackable ->
            if (trackable is Plane && trackable.area >= 0.25) {
                if (groundPlane != null) {
                    if (trackable.centerPose.ty() < groundPlane!!.centerPose.ty()) {
                        groundPlane = trackable
                    }
                } else {
                    groundPlane = trackable
                }
            }
        }
    }


    // binding matrix  for render boxes
    private fun updateMatrices(camera: Camera) {
        // Draws the box every frame with the camera's projection (near 0.1, far 100) and view
        // matrices. boxRenderer keeps the combined matrix that isFaceFacing later reads.
        val projectionMatrix = FloatArray(16)
        camera.getProjectionMatrix(projectionMatrix, 0, 0.1f, 100.0f)
        val viewMatrix = FloatArray(16)
        camera.getViewMatrix(viewMatrix, 0)
        val viewProjection = FloatArray(16)
        // The product is projection times view, so world points are moved into camera space first
        // and then projected.
        Matrix.multiplyMM(viewProjection, 0, projectionMatrix, 0, viewMatrix, 0)
        boundingBox?.run {
            boxRenderer.draw(
                this,
                viewProjection
            )
        }
        lastHit = null
    }

    /**
     * A face counts as tapped only if two tests pass. The face's plane, built from its first three
     * points, must cut the camera-to-centre line between the two ends, so the vectors to the
     * camera and to the centre point in opposite directions (angle π, within 0.001). The tap must
     * also fall inside the face's corners projected to the screen. Example: camera at (0,0,2),
     * centre at the origin. Face z=0.5 meets the line at (0,0,0.5), giving vectors (0,0,1.5) and
     * (0,0,-0.5): angle π, facing. Face z=-0.5 gives (0,0,2.5) and (0,0,0.5): angle 0, not facing.
     */
    private fun isFaceFacing(
        event: MotionEvent,
        sidePoints: List<Vector3D>,
        camPos: Vector3D,
        boxCenter: Vector3D
    ): Boolean {
        val tintel = org.apache.commons.math3.geometry.euclidean.threed.Plane(
            sidePoints[0], sidePoints[1], (sidePoints[2])
        ).intersection(
            Line(Vector3D(camPos.x, camPos.y, camPos.z), (boxCenter),0.0
            )
        )
        // the face lies between the camera and the box center when the angle is PI
        val isFacing = abs(
            Vector3D.angle(
                Vector3D(
                    camPos.x - tintel!!.x,
                    camPos.y - tintel.y,
                    camPos.z - tintel.z
                ),
                Vector3D(
                    boxCenter.x - tintel.x,
                    boxCenter.y - tintel.y,
                    boxCenter.z - tintel.z
                )
            ) - Math.PI
        ) <= 0.001
        val polygon = sidePoints.map {
            GeometryUtils.projectToScreen(it, boxRenderer.viewProjectionMatrix, surfaceWidth, surfaceHeight)
        }
        val clickInPolygon = GeometryUtils.isPointInQuad(
            Vector2D(event.x.toDouble(), event.y.toDouble()),
            polygon
        )
        return isFacing && clickInPolygon
    }

    /**
     * Creates a new anchor at the current camera pose on every call and lets PlaneCollector build
     * the frame's point buffer relative to it. The result may be null, and onDrawFrame checks for
     * that.
     */
    private fun createAnchorBuffer(frame: Frame, cam: Camera): FloatBuffer? {
        val anchor = session!!.createAnchor(cam.pose)
        val floatBuffer = PlaneCollector.createPointBuffer(frame, anchor)
        return floatBuffer
    }

    /**
     * Handles one queued gesture per frame, and only while the camera is tracking, the state is
     * SuccessState and a box exists. A tap clears the face selection, a scroll moves a face or
     * rotates the box, a pinch scales it and a long press picks a face.
     */
    private fun handleGesture(cam: Camera) {
        tapListener?.run {
            nextEvent()?.run {
                if (cam.trackingState == TrackingState.TRACKING &&
                    viewModel.scanStateFlow.value is ScanState.SuccessState &&
                    boundingBox != null
                ) {

                    when (this) {
                        is GestureEvent.TapEvent -> {
                            confirmFace()
                        }
                        is GestureEvent.ScrollEvent -> {
                            scrollBox(this)
                        }
                        is GestureEvent.ScaleEvent -> {
                            scaleBox(this.scaleFactor)
                        }

                        is GestureEvent.LongPressEvent -> {
                            handleLongPress(cam, this.motionEvent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tests the faces in a fixed order: front (maxZ), bottom, top, left, right, back. The first
     * face that faces the camera under the finger wins. With no match the face is cleared, so
     * later scrolls rotate the box.
     */
    private fun handleLongPress(camera: Camera, event: MotionEvent) {
        boundingBox?.run {
            val camPos = Vector3D(camera.pose.tx().toDouble(), camera.pose.ty().toDouble(), camera.pose.tz().toDouble())
            when {
                isFaceFacing(event, this.maxZFace, camPos, this.center) -> {
                    boxRenderer.face = BoxFace.FRONT
                }

                isFaceFacing(event, this.minYFace, camPos, this.center) -> {
                    boxRenderer.face = BoxFace.BOTTOM
                }

                isFaceFacing(event, this.maxYFace, camPos, this.center) -> {
                    boxRenderer.face = BoxFace.TOP
                }

                isFaceFacing(event, this.minXFace, camPos, this.center) -> {
                    boxRenderer.face = BoxFace.LEFT
                }

                isFaceFacing(event, this.maxXFace, camPos, this.center) -> {
                    boxRenderer.face = BoxFace.RIGHT
                }

                isFaceFacing(event, this.minZFace, camPos, this.center) -> {
                    boxRenderer.face = BoxFace.BACK
                }

                else -> {
                    boxRenderer.face = null
                }

            }
            Log.d(TAG, "handleLongPress: ${boxRenderer.face}")
        }

    }

    /**
     * Publishes the scaled box so the view model can refresh the sizes shown.
     */
    private fun scaleBox(scaleFactor: Float) {
        boundingBox?.scale(scaleFactor)
        viewModel.onTargetDetected(boundingBox)
    }

    /*  Add  vector values in the x-y plane to the existing box only one dimension at a time,
    trim the scroll gesture value (to reduce irrelevant data that is too small).  */

    private fun scrollBox(scroll: GestureEvent.ScrollEvent) {

        boundingBox?.run {
            val isScrollingX = abs(scroll.dX) >= 0.5f
            val isScrollingY = abs(scroll.dY) >= 0.5f
            val tolerance = 0.5f
            when {
                abs(scroll.dX) < tolerance && abs(scroll.dY) < tolerance -> {
                    // run is inline, so this return leaves scrollBox itself and skips
                    // onTargetDetected for scrolls below the 0.5 tolerance.
                    return
                }

                isScrollingY && boxRenderer.face == BoxFace.FRONT
                -> {
                    if (scroll.dY > 0 && sizeZ > 0.2f) {
                        maxZ -= 0.005f
                    } else if (scroll.dY < 0 && sizeZ < 5.0f) {
                        maxZ += .005f
                    }
                }

                boxRenderer.face == BoxFace.BACK -> {
                    if (scroll.dY > 0 && sizeZ > 0.2f) {
                        minZ += .005f
                    } else if (scroll.dY < 0 && sizeZ < 5.0f) {
                        minZ -= .005f
                    }
                }

                isScrollingY && boxRenderer.face == BoxFace.TOP -> {
                    if (scroll.dY > 0 && sizeY < 5.0f) {
                        maxY += .005f

                    } else if (scroll.dY < 0 && sizeY > 0.2f) {
                        maxY -= .005f
                    }
                }

                boxRenderer.face == BoxFace.BOTTOM -> {
                    if (scroll.dY > 0 && sizeY > 0.2f) {
                        minY += .005f
                    } else if (scroll.dY < 0 && sizeY < 5.0f) {
                        minY -= .005f
                    }
                }

                boxRenderer.face == BoxFace.LEFT -> {
                    if (scroll.dX > 0 && sizeX < 5.0f) {
                        minX -= 0.005f

                    } else if (scroll.dX < 0 && sizeX > 0.2f) {
                        minX += 0.005f
                    }
                }

                boxRenderer.face == BoxFace.RIGHT -> {
                    if (scroll.dX > 0 && sizeX > 0.2f) {
                        maxX -= .005f
                    } else if (scroll.dX < 0 && sizeX < 5.0f) {
                        maxX += .005f
                    }
                }

                else -> {
                    // Reached with no face selected (or after FRONT or TOP fall through), so a
                    // horizontal drag rotates the whole box.
                    rotateBox(
                        this,
                        scroll.dX
                    )
                }
            }
        }

        viewModel.onTargetDetected(boundingBox)
    }

    /**
     * Clearing the face makes later scrolls rotate the box instead of moving a face.
     */
    private fun confirmFace() {
        boxRenderer.face = null
    }


    /**
     * Sets the capture flag, which the GL thread handles on its next frame, shows loading, and
     * returns the result 1000 ms later. If no frame has captured by then, imagePath goes back as
     * null.
     */
    private fun startScan() {

        saveScreenshotPath()
        showLoading()
        handler?.postDelayed({
            finishScanDelayed()
        }, 1000)
    }

    /**
     * Runs on the main looper through handler. It hides loading before returnScanResult finishes
     * the activity.
     */
    private fun finishScanDelayed() {

        hideLoading()
        // Format the data and return to the previous Activity
        returnScanResult()
    }

    /**
     * Clearing the box resets the volume comparison in updateBoundingBox, so the next detection
     * starts from zero.
     */
    private fun rescan() {
        boundingBox = null
        viewModel.resetScanState()
    }

    /**
     * Called by StartButton. ScanView shows DetectingView while the state is StoppedState, which
     * is when updateBoundingBox runs.
     */
    private fun startDetecting() {
        viewModel.stopScanning()
    }

    /**
     * Called from DetectingView's circle. It publishes the current box, which may still be null.
     */
    private fun confirmDetection() {
        viewModel.onTargetDetected(boundingBox)
    }

    /**
     * Does nothing when no external media directory is available, and then no capture is
     * requested. captureScreenshot later sets the path of the file it writes; the path stays
     * null if the write fails or has not run yet.
     */
    private fun saveScreenshotPath() {
        try {
            getExternalMediaDirs().firstOrNull()?.let {
                // The old path is cleared before the flag is set, so a path from an earlier
                // capture is not returned if the new one fails.
                savedImagePath = null
                pendingCapture = true
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    /**
     * Scroll direction sets the sign: dx < 0 rotates by +0.5, dx > 0 by -0.5, in the units
     * BoundingBox.rotate uses, and zero does nothing.
     */
    private fun rotateBox(boundingBox: BoundingBox, dx: Float) {
        when {
            dx < 0f -> boundingBox.rotate(0.5f)
            dx > 0f -> boundingBox.rotate(-0.5f)
            else -> {}
        }
    }

    /**
     * Maps sizeX to width, sizeZ to length and sizeY to height. With no box the intent has no
     * extra, but RESULT_OK is still returned.
     */
    private fun returnScanResult() {
        val resultIntent = Intent()
        boundingBox?.let { box ->
            val scanResult = ArScanResult(
                width = box.sizeX,
                length = box.sizeZ,
                height = box.sizeY,
                imagePath = savedImagePath
            )
            resultIntent.putExtra("extra_scan_result", scanResult)
        }

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Sets up GLES 2 with an RGBA8888 colour buffer and a 16-bit depth buffer, keeps the EGL
     * context across pauses, renders continuously with this activity, and keeps the touch listener
     * so handleGesture can poll it.
     */
    private fun setupGlSurface() {
        renderer = DisplayRotationHelper(this)
        // Set up renderer.
        binding.scanningSurfaceView.preserveEGLContextOnPause = true
        binding.scanningSurfaceView.setEGLContextClientVersion(2)
        binding.scanningSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0) // Alpha used for plane blending.
        binding.scanningSurfaceView.setRenderer(this)
        binding.scanningSurfaceView.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        binding.scanningSurfaceView.setWillNotDraw(false)

        val listener = GestureTouchListener(this)
        binding.scanningSurfaceView.setOnTouchListener(listener)
        tapListener = listener

    }

    /**
     * Cancels the pending delayed finish so it cannot run after destroy, then closes the session.
     */
    override fun onDestroy() {
        textureProgram?.release()
        handler?.removeCallbacksAndMessages(null)
        if (session != null) {
            session!!.close()
        }
        super.onDestroy()
    }

    /**
     * Creates the session lazily. It returns early while an ARCore install is pending or camera
     * permission is missing, and it finishes the activity if setup throws. A
     * CameraNotAvailableException clears session so the next resume starts again.
     */
    override fun onResume() {
        super.onResume()
        if (session == null) {
            try {
                // INSTALL_REQUESTED means ARCore's install flow takes over and the activity
                // resumes again afterwards.
                when (ArCoreApk.getInstance().requestInstall(this, !installRequested)) {
                    ArCoreApk.InstallStatus.INSTALL_REQUESTED -> {
                        installRequested = true
                        return
                    }

                    else -> {
                        if (!CameraPermissions.hasCameraPermission(this)) {
                            CameraPermissions.requestCameraPermission(this)
                            return
                        }
                        session = Session( /* context= */this)
                        if (!session!!.isDepthModeSupported(Config.DepthMode.RAW_DEPTH_ONLY)) {
                            showNotSupported()
                        }
                    }

                }
            } catch (e: Exception) {
                showNotSupported()
                return
            }
        }

        // Note that order matters - see the note in onPause(), the reverse applies here.
        try {
            val config = session!!.config
            // Depth is requested in AUTOMATIC mode and focus in AUTO mode before the session is
            // configured.
            config.depthMode = Config.DepthMode.AUTOMATIC
            config.focusMode = Config.FocusMode.AUTO
            if (ifInstantPlacement) {
                config.instantPlacementMode = Config.InstantPlacementMode.LOCAL_Y_UP
            } else {
                config.instantPlacementMode = Config.InstantPlacementMode.DISABLED
            }
            session?.configure(config)
            session?.resume()
        } catch (_: CameraNotAvailableException) {
            session = null
            return
        } catch (e: Exception) {
            e.printStackTrace()
            showSomethingWrong()
            return
        }
        binding.scanningSurfaceView.onResume()
        renderer?.onResume()
    }

    /**
     * Shows the toast, then finishes the activity.
     */
    private fun showNotSupported() {
        ToastHelper.show(this, R.string.ar_not_supported)
        finish()
    }

    private fun showSomethingWrong(){
        ToastHelper.show(this, R.string.something_went_wrong)
        finish()
    }

    public override fun onPause() {
        super.onPause()
        // Nothing to pause if no session was ever created.
        if (session != null) {
            // Note that the order matters - GLSurfaceView is paused first so that it does not try
            // to query the session. If Session is paused before GLSurfaceView, GLSurfaceView may
            // still call session.update() and get a SessionPausedException.
            renderer!!.onPause()
            binding.scanningSurfaceView.onPause()
            session!!.pause()
        }
    }

    /**
     * If the permission was denied, shows a toast. Settings open only when the system will no
     * longer show the rationale. Otherwise the next onResume asks again, because session is still
     * null.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, results: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, results)
        if (!CameraPermissions.hasCameraPermission(this)) {
            Toast.makeText(this, "Camera permission is needed to run this application", Toast.LENGTH_LONG)
                .show()
            if (!CameraPermissions.shouldShowCameraRationale(this)) {
                // Permission denied with checking "Do not ask again".
                CameraPermissions.openAppSettings(this)
            }
        }
    }

    /**
     * GL objects must be created on the GL thread. An IOException is only logged, so the renderers
     * can stay uncreated and textureProgram can stay null.
     */
    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f)

        // Prepare the rendering objects. This involves reading shaders, so may throw an IOException.
        try {
            backgroundRenderer.createOnGlThread( /*context=*/this)
            pointCloudRenderer.createOnGlThread( /*context=*/this)
            boxRenderer.createProgram()
            textureProgram = TextureProgram(this)

        } catch (e: IOException) {
            Log.e(TAG, "Failed to read an asset file", e)
        }
    }

    /**
     * Stores the size used for centre hit tests and projection, and passes it to the rotation
     * helper so updateSessionIfNeeded can set the display geometry.
     */
    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        renderer!!.onSurfaceChanged(width, height)
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10) {
        // Clear screen to notify driver it should not load any pixels from previous frame.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        if (session == null) {
            return
        }
        // Notify ARCore session that the view size changed so that the perspective matrix and
        // the video background can be properly adjusted.

        renderer!!.updateSessionIfNeeded(session)

        try {
            // Obtain the current frame from ARSession. When the configuration is set to
            // UpdateMode.BLOCKING (it is by default), this will throttle the rendering to the
            // camera framerate.
            session?.setCameraTextureName(backgroundRenderer.getTextureId())

            // update blocks at the camera frame rate by default and gives the frame whose camera
            // drives hit tests and matrices.
            val frame = session!!.update()
            val camera = frame.camera

            // Draw background.
            backgroundRenderer.draw(frame)

            // On a capture frame only the background has been drawn, so the screenshot shows the
            // camera image without the box or the points. Detection and gestures skip that frame.
            if (pendingCapture) {
                captureScreenshot()
                pendingCapture = false
            } else {
                // When the buffer is null, gestures and detection are skipped, but
                // pointCloudRenderer still receives the buffer and draws.
                val pointCloud = createAnchorBuffer(frame, camera)
                if (pointCloud != null) {
                    handleGesture(camera)
                    updateBoundingBox(pointCloud, frame, camera)
                }
                pointCloudRenderer.update(pointCloud)
                pointCloudRenderer.draw(camera)
                updateMatrices(camera)
            }

        } catch (t: Throwable) {
            // Avoid crashing the application due to unhandled exceptions.
            Log.e(TAG, "Exception on the OpenGL thread", t)
        }
    }

    /**
     * Reads the current framebuffer as RGBA after glFinish. The buffer holds width × height × 4
     * bytes, for example 10,108,800 for 1080×2340. ARGB_8888 stores bytes in RGBA order, so
     * copyPixelsFromBuffer takes them unchanged.
     */
    private fun captureScreenshot() {
        try {

            getExternalMediaDirs().firstOrNull()?.let { externalDir ->
                val width = binding.scanningSurfaceView.width
                val height = binding.scanningSurfaceView.height
                val buffer = ByteBuffer.allocateDirect(width * height * 4)
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                GLES20.glFinish()
                GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
                ShaderUtil.checkGlError(TAG, "glReadPixels")
                buffer.rewind()

                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                    copyPixelsFromBuffer(buffer)
                }

                val matrix = android.graphics.Matrix()
                // Rotating by 180° and then mirroring x maps (x,y) to (x,-y), a vertical flip that
                // turns GL's bottom-up rows into the bitmap's top-down order.
                matrix.postRotate(180f)
                matrix.postScale(-1f, 1f)
                val rotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height, matrix,
                    true
                )

                val imageName = "ar_scan_${System.currentTimeMillis()}.jpg"


                 // Saved as a JPEG at quality 100 under the first external media directory, in a
                 // Garrefen folder, with a timestamped name.
                 val dir = File(externalDir.absolutePath + "/Garrefen/")
                dir.mkdirs()
                val file = File(dir, imageName)

                if (!file.exists()) file.createNewFile()

                FileOutputStream(file).use { outputStream ->
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
                bitmap.recycle()
                rotatedBitmap.recycle()

                // Set only after the write and recycling succeed. Any exception clears it instead.
                savedImagePath = file.absolutePath
            }


        } catch (e: Exception) {
            e.printStackTrace()
            savedImagePath = null
        }

    }


    /**
     * A weighted spacer pushes the panel to the bottom. Bottom padding is 56dp when
     * showStartButton is true, which ContentView passes as the instruction panel's expanded flag.
     * States other than the three handled leave the panel empty.
     */
    @Composable
    internal fun ScanView(
        state: ScanState,
        showStartButton: Boolean
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF050B1A))
                    .padding(bottom = if (showStartButton) 56.dp else 0.dp)
            ) {
                when (state) {
                    is ScanState.IdleState -> {
                        StartButton(Modifier.align(Alignment.CenterHorizontally))
                    }

                    is ScanState.StoppedState -> {
                        DetectingView(Modifier.align(Alignment.CenterHorizontally), showBlock = showStartButton)
                    }

                    is ScanState.SuccessState -> {
                        // The state's depth is shown as the length.
                        ConfirmView(
                            height = state.height,
                            length = state.depth,
                            width = state.width
                        )
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        }
    }

    /**
     * Tapping the circle calls confirmDetection. The hint's bottom padding shrinks from 16dp to
     * 8dp when showBlock is true.
     */
    @Composable
    private fun DetectingView(
        modifier: Modifier = Modifier,
        showBlock: Boolean = false
    ) {

        Column(
            modifier = modifier,
        ) {

            Box(
                modifier = modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .width(72.dp)
                    .height(72.dp)
                    .clip(RoundedCornerShape(36.dp))
                    .clickable { confirmDetection() }
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_scan_progress),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize()
                )
                Image(
                    painter = painterResource(R.drawable.ic_ar_scan),
                    contentDescription = "",
                    modifier = Modifier
                        .width(35.dp)
                        .height(35.dp)
                        .align(Alignment.Center)
                )
            }

            Text(
                text = stringResource(R.string.move_camera_around_object),
                modifier = Modifier.padding(bottom = if (showBlock) 8.dp else 16.dp),
                style = CaTypography.body.copy(color = CaColor.hintText)
            )

        }

    }

    /**
     * A 4dp onDark ring around an accent-coloured circular button with no content, which calls
     * startDetecting.
     */
    @Composable
    private fun StartButton(modifier: Modifier = Modifier) {
        Box(
            modifier = modifier
                .padding(16.dp)
                .width(72.dp)
                .height(72.dp)
                .clip(RoundedCornerShape(36.dp))
                .background(CaColor.onDark)
                .padding(4.dp)
        ) {
            Button(
                onClick = { startDetecting() },
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(36.dp))
                    .background(CaColor.accent),
                contentPadding = PaddingValues(0.dp)
            ) {
            }
        }
    }

    /**
     * Shows height, length and width to one decimal place, in that order, in scan_result. Rescan
     * drops the box, and Confirm runs startScan to capture and return the result.
     */
    @Composable
    private fun ConfirmView(
        modifier: Modifier = Modifier,
        height: Float = 0f,
        length: Float = 0f,
        width: Float = 0f
    ) {
        Column(modifier = modifier) {
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color(0xFF051C50))
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_adjust_size),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .width(40.dp)
                        .height(40.dp)
                        .align(Alignment.CenterVertically)
                )
                Column(modifier = Modifier) {
                    Text(
                        text = stringResource(
                            R.string.scan_result,
                            NumberFormatter.formatFixed(height.toDouble(), 1),
                            NumberFormatter.formatFixed(length.toDouble(), 1),
                            NumberFormatter.formatFixed(width.toDouble(), 1)
                        ),
                        modifier = Modifier,
                        style = CaTypography.title.copy(color = CaColor.titleText)
                    )
                    Text(
                        text = stringResource(R.string.adjust_size_hint),
                        modifier = Modifier.padding(top = 4.dp),
                        style = CaTypography.caption.copy(color = CaColor.onDark)
                    )
                }
            }
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            ) {
                CaButton(
                    text = stringResource(R.string.rescan),
                    type = ButtonType.SECONDARY,
                    iconRes = R.drawable.ic_ar_scan,
                    modifier = Modifier.weight(1f),
                    onClick = { rescan() }
                )
                Spacer(modifier = Modifier.width(12.dp))
                CaButton(
                    text = stringResource(R.string.confirm),
                    modifier = Modifier.weight(1f),
                    onClick = { startScan() }
                )
            }
        }
    }

    /**
     * InstructionView comes after ScanView in the Box, so it draws on top of it.
     */
    @Composable
    private fun ContentView(
        scanState: ScanState,
        showInstruction: Boolean,
        instructionUrl: String,
        onToggleInstruction: () -> Unit
    ) {
        SParArcoreTheme {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                ScanView(
                    state = scanState,
                    showStartButton = showInstruction
                )
                InstructionView(
                    showInstruction,
                    instructionUrl,
                    onToggleInstruction
                )
            }
        }

    }

    /**
     * The player is remembered without a key, so it is built once with the first URL and released
     * when the composable leaves. An expanded panel dims the screen at 0.65 alpha. Tapping the
     * header row calls action, and the arrow turns 180° when expanded.
     */
    @Composable
    internal fun InstructionView(
        showBlock: Boolean,
        instructionImageUrl: String,
        action: () -> Unit = {}
    ) {

        val context = LocalContext.current
        val instructionDialog = remember {
            createInstructionDialog(
                context,
                instructionImageUrl
            )
        }
        DisposableEffect(instructionDialog) {
            onDispose { instructionDialog?.release() }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (showBlock) CaColor.overlay.copy(alpha = 0.65f) else Color.Transparent)
        ) {
            // The empty clickable comes before clip and background, so taps anywhere on the panel
            // stop there.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    // consumes clicks so they do not reach the views below the panel
                    .clickable { }
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(Color(0xFF262D3D))
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.clickable { action() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.ar_instruction_title),
                        textAlign = TextAlign.Center,
                        style = CaTypography.heading.copy(color = CaColor.onDark)
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_up),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(8.dp)
                            .size(8.dp)
                            .rotate(if (showBlock) 180f else 0f),
                        tint = CaColor.onDark
                    )
                }
                AnimatedVisibility(visible = showBlock) {
                }
            }
        }

    }
}
