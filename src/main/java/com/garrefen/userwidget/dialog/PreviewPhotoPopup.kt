/*
 * Shows a list of image URLs as a full-screen, swipeable photo viewer that opens at a chosen
 * index, with pinch-zoom, pan and double-tap zoom on each photo. newInstance packs the URLs and
 * start index into the fragment arguments, onCreate reads them into imageUrls and currentPosition,
 * and onCreateView then hosts BuildMainUI in a ComposeView. BuildMainUI holds one canScroll flag
 * that every ZoomableImage sets through a callback, so pager swiping is switched off while a photo
 * is zoomed and back on at zoom 1. ZoomableImage drives its scale and offset from
 * detectCustomTransformGestures, a hand-written loop over pointer events.
 */
package com.garrefen.userwidget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.ui2.AhaColors
import app.ui2.ShimmerTheme
import coil.compose.AsyncImage
import com.garrefen.userwidget.AppTheme
import com.garrefen.userwidget.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.roundToInt

class PreviewPhotoPopup : BasePopupDialog() {
    companion object {
        private const val KEY_IMAGE_URLS = "image_urls"
        private const val KEY_CURRENT_POSITION = "current_position"

        /**
         * Copies the list into an ArrayList so bundleOf stores it as a string array list, which is
         * the form onCreate reads back with getStringArrayList.
         */
        fun newInstance(
            imageUrls: List<String>,
            currentPosition: Int = 0
        ): PreviewPhotoPopup {
            return PreviewPhotoPopup().apply {
                arguments = bundleOf(
                    KEY_IMAGE_URLS to ArrayList(imageUrls),
                    KEY_CURRENT_POSITION to currentPosition
                )
            }
        }
    }

    /**
     * Stays null when the arguments hold no URLs or an empty list, in which case the pager gets a
     * page count of 0.
     */
    private var imageUrls: List<String>? = null
    /**
     * Used as the pager's initial page and the counter's first value, and taken from the arguments
     * as given, with a default of 0.
     */
    private var currentPosition: Int = 0

    /**
     * For each gesture it waits for a first down, then reads pointer events until one is consumed
     * elsewhere or no pointer is pressed. Zoom, rotation and pan are summed until one of them
     * passes touch slop. After that, each event with a real change goes to onGesture as per-event
     * deltas, and onGestureEnd gets the last tracked pointer when the loop exits.
     */
    private suspend fun PointerInputScope.detectCustomTransformGestures(
        panZoomLock: Boolean = false,
        consume: Boolean = true,
        pass: PointerEventPass = PointerEventPass.Main,
        onGestureStart: (PointerInputChange) -> Unit = {},
        onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float,
                    mainPointer: PointerInputChange, changes: List<PointerInputChange>) -> Unit,
        onGestureEnd: (PointerInputChange) -> Unit = {},
        onDoubleTap: () -> Unit = {}
    ) {
        awaitEachGesture {
            var rotation = 0f
            var zoom = 1f
            var pan = Offset.Zero
            var pastTouchSlop = false
            val touchSlop = viewConfiguration.touchSlop
            var lockedToPanZoom = false

            // With requireUnconsumed = false, a down that another handler already consumed still
            // starts a gesture here.
            val firstDown = awaitFirstDown(requireUnconsumed = false, pass = pass)
            // This timestamp is the time of this gesture's first down, not of an earlier tap. If
            // the timeout were 300 ms, each single-pointer event within 300 ms of the down and
            // within touch slop of its position would call onDoubleTap, so one press can trigger
            // it more than once.
            val lastTapTimeMillis = System.currentTimeMillis()
            val doubleTapTimeout = viewConfiguration.doubleTapTimeoutMillis
            val previousPointerPosition = firstDown.position

            onGestureStart(firstDown)

            var pointerInputChange = firstDown
            var pointerId = firstDown.id

            do {
                val event = awaitPointerEvent(pass = pass)
                // When any change is consumed, all transform handling for this event is skipped
                // and the loop ends after this pass.
                val canceled = event.changes.any { it.isConsumed }

                val currentTimeMillis = System.currentTimeMillis()
                val timeSinceLastTap = currentTimeMillis - lastTapTimeMillis
                if (event.changes.size == 1 && timeSinceLastTap < doubleTapTimeout) {
                    val distance = (event.changes[0].position - previousPointerPosition).getDistance()
                    if (distance < touchSlop) {
                        onDoubleTap()
                    }
                }

                if (!canceled) {
                    // Follows the same pointer from event to event. If that pointer is gone, it
                    // falls back to the event's first change and tracks that one from then on.
                    pointerInputChange =
                        event.changes.firstOrNull { it.id == pointerId }
                            ?: event.changes.first()
                    pointerId = pointerInputChange.id

                    val eventZoom = event.calculateZoom()
                    val eventRotation = event.calculateRotation()
                    val eventPan = event.calculatePan()

                    // Before slop is crossed, deltas are only summed. For example, with a centroid
                    // size of 100 px, a summed zoom of 1.1 gives 10 px of zoom motion, and 5
                    // degrees of rotation gives about 8.7 px of rotation motion (π·5·100/180).
                    // Each is compared with touchSlop.
                    if (!pastTouchSlop) {
                        zoom *= eventZoom
                        rotation += eventRotation
                        pan += eventPan

                        val centroidSize = event.calculateCentroidSize(useCurrent = false)
                        val zoomMotion = abs(1 - zoom) * centroidSize
                        val rotationMotion = abs(PI.toFloat() * rotation * centroidSize / 180f)
                        val panMotion = pan.getDistance()

                        if (zoomMotion > touchSlop ||
                            rotationMotion > touchSlop ||
                            panMotion > touchSlop
                        ) {
                            // The lock applies only if the caller asked for it and rotation did
                            // not cross slop itself. From then on, rotation is reported as 0 for
                            // the rest of the gesture.
                            lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
                            pastTouchSlop = true
                        }
                    }

                    if (pastTouchSlop) {
                        val eventCentroid = event.calculateCentroid(useCurrent = false)
                        val effectiveRotation = if (lockedToPanZoom) 0f else eventRotation

                        // Events where nothing changed are dropped, so onGesture sees only real
                        // movement.
                        if (effectiveRotation != 0f ||
                            eventZoom != 1f ||
                            eventPan != Offset.Zero
                        ) {
                            onGesture(eventCentroid, eventPan, eventZoom, effectiveRotation, pointerInputChange, event.changes)
                        }

                        // Only changes that moved are consumed. ZoomableImage passes consume =
                        // false and consumes changes itself only for multi-touch, so one-finger
                        // drags still reach the pager.
                        if (consume) {
                            event.changes.forEach { if (it.positionChanged()) it.consume() }
                        }
                    }
                }
            } while (!canceled && event.changes.any { it.pressed })

            // This also runs when the loop ends because of a consumed change, not only when every
            // pointer lifts.
            onGestureEnd(pointerInputChange)
        }
    }

    @Composable
    fun BuildMainUI() {
        // Mirrors pagerState.currentPage for the counter text; the LaunchedEffect below keeps it
        // updated.
        val curPage = remember { mutableIntStateOf(currentPosition) }
        // The page count lambda reads imageUrls each time it is called, and returns 0 while
        // imageUrls is null.
        val pagerState =
            rememberPagerState(initialPage = currentPosition, pageCount = { imageUrls?.size ?: 0 })
        // One flag shared by all pages. Whichever ZoomableImage last reported its zoom decides
        // whether the pager can be swiped.
        val canScrollState = remember { mutableStateOf(true) }
        LaunchedEffect(pagerState) {
            // snapshotFlow emits each time currentPage changes. The collector restarts only if
            // pagerState itself is replaced.
            snapshotFlow { pagerState.currentPage }.collect {
                curPage.intValue = it
            }
        }
        Box(
            modifier = Modifier
                .background(AhaColors.overlay)
                .fillMaxSize()
        ) {
            HorizontalPager(
                state = pagerState,
                userScrollEnabled = canScrollState.value,
            ) { page ->
                val url = imageUrls?.getOrNull(page)
                // A null or empty URL leaves its page blank, but that page still counts in the
                // page count and the counter.
                if (!url.isNullOrEmpty()) {
                    ZoomableImage(
                        model = url,
                        contentDescription = url,
                        canScroll = { canScrollState.value = it })
                }
            }
            Box(
                modifier = Modifier
                    .padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // dismissAllowingStateLoss lets the close tap dismiss the popup even after the
                // fragment's state has been saved.
                Image(
                    painter = painterResource(R.drawable.ic_close_white),
                    contentDescription = null,
                    modifier = Modifier.clickable { dismissAllowingStateLoss() },
                )
            }
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                // The counter is 1-based: with curPage 0 and five URLs it shows "1/5".
                Text(
                    text = "${(curPage.intValue + 1)}/${imageUrls?.size ?: 0}",
                    modifier = Modifier
                        .background(AhaColors.surface, RoundedCornerShape(4.dp))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    style = ShimmerTheme.titleMedium.copy(color = AhaColors.onPrimary)
                )
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ZoomableImage(model: Any, contentDescription: String? = null, canScroll : (Boolean) -> Unit) {
        var zoom by remember { mutableStateOf(1f) }
        var offsetX by remember { mutableStateOf(0f) }
        var offsetY by remember { mutableStateOf(0f) }
        // Set to true by every reported gesture and cleared only by the detector's onDoubleTap
        // callback. The double-click toggle below acts only while it is false.
        var isDragging by remember { mutableStateOf(false) }
        val configuration = LocalConfiguration.current
        // These dp sizes serve only as the clamp bounds for offsetX and offsetY.
        val screenWidth = configuration.screenWidthDp.toFloat()
        val screenHeight = configuration.screenHeightDp.toFloat()
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                placeholder = painterResource(R.drawable.ic_image_placeholder_rect),
                error = painterResource(R.drawable.ic_image_placeholder_rect),
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .offset {
                        // At zoom 1 the stored offsets are ignored, so the photo is drawn centred
                        // even though a double-tap back to 1 leaves offsetX and offsetY unchanged.
                        if (zoom == 1f) IntOffset.Zero
                        else IntOffset(offsetX.roundToInt(), offsetY.roundToInt())
                    }
                    .graphicsLayer(
                        scaleX = zoom,
                        scaleY = zoom,
                    )
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onDoubleClick = {
                            if (!isDragging) { // Only toggle zoom if not dragging
                                // Toggles between 1 and 3, the same upper bound the pinch clamp
                                // uses. Any zoom above 1, including a pinched 1.5, goes back to 1.
                                zoom = if (zoom > 1f) 1f else 3f
                                // The pager may scroll only when the photo is at its base zoom.
                                canScroll(zoom == 1f)
                            }
                        },
                        onClick = {}
                    )
                    .pointerInput(Unit) {
                        // Use custom gesture detector with double tap support
                        detectCustomTransformGestures(
                            consume = false,
                            onGesture = { _, pan, zoomChange, _, _, changes ->
                                isDragging = true // Mark that we're dragging/panning
                                zoom = (zoom * zoomChange).coerceIn(1f, 3f)

                                // Apply pan only when zoomed in
                                if (zoom > 1f) {
                                    // Each pan delta is scaled by the current zoom and then
                                    // clamped. For example, at zoom 2 a pan.x of 10 adds 20 to
                                    // offsetX, kept within ±screenWidth.
                                    offsetX = (offsetX + pan.x * zoom).coerceIn(-screenWidth, screenWidth)
                                    offsetY = (offsetY + pan.y * zoom).coerceIn(-screenHeight, screenHeight)
                                    canScroll(false)
                                } else {
                                    // Once a pinch brings zoom back to 1, the offsets are cleared
                                    // and the pager can scroll again.
                                    offsetX = 0f
                                    offsetY = 0f
                                    canScroll(true)
                                }

                                // Multi-touch gestures are consumed here
                                if (changes.size > 1) {
                                    // Consuming multi-touch changes here keeps a pinch from also
                                    // swiping the pager. One-finger changes are left unconsumed.
                                    changes.forEach { it.consume() }
                                }
                            },
                            onDoubleTap = { isDragging = false } // Reset dragging state on double tap
                        )
                    }
                    .fillMaxSize()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URLs come from newInstance's arguments. If the arguments are missing, urls is null
        // and is handled like an empty list.
        val urls = arguments?.getStringArrayList(KEY_IMAGE_URLS)
        if (!urls.isNullOrEmpty()) {
            imageUrls = urls
        } else {
            // With no URLs the popup asks to dismiss itself, yet currentPosition is still read
            // below and the view may still be created.
            dismissAllowingStateLoss()
        }
        // The ?: 0 covers the case where there are no arguments at all; getInt already supplies 0
        // when only the key is missing.
        currentPosition = arguments?.getInt(KEY_CURRENT_POSITION, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hosts the Compose UI inside this fragment's view and wraps it in AppTheme so the colors
        // and text styles used in BuildMainUI apply.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme {
                BuildMainUI()
            }
        }
        return composeView
    }
}
