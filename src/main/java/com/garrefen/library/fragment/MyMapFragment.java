/*
 * Extends the Google Maps support fragment with its own touch layer, a placeholder image and an
 * OverlayView that draws OverlayItem markers in step with the camera projection. onCreateView
 * wraps the map's view in a TouchFrameLayout that counts pointers, sends pinches to a
 * ScaleGestureDetector and tells single from double taps by timing. The results go to a
 * MapIcon3DAdapter listener, which is the fragment itself by default. A MapHandler delivers the
 * delayed single-tap and 5-second placeholder messages. Map styling, camera listeners and the
 * caller's ready callback are set up only through the overridden getMapAsync or setupMap.
 */
package com.garrefen.library.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrefen.library.BaseApplication;
import com.garrefen.library.R;

import imagepicker.MapLoadTimeoutListener;
import imagepicker.MapIcon3DAdapter;

import java.lang.ref.WeakReference;

import locale.LocaleContextWrapper;

import app.map.marker.OverlayItem;
import app.map.marker.OverlayView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.maps.model.MapStyleOptions;

import app.util.Logger;

public class MyMapFragment extends SupportMapFragment implements
        ScaleGestureDetector.OnScaleGestureListener,
        MapIcon3DAdapter,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener {

    /**
     * Sits between the map's view and the fragment's layout. It reads and writes the outer
     * fragment's pointer count, tap times and scale detector, so its behavior depends on that
     * shared state.
     */
    public class TouchFrameLayout extends FrameLayout {
        public TouchFrameLayout(Context context) {
            super(context);
        }

        /**
         * Set on the first move of a gesture and cleared on the final up, so onDown fires at the
         * first move rather than at touch-down, and onPressUp fires only for gestures that moved.
         */
        private boolean isTouching = false;


        private void onPointersUp() {
            restoreScrollGestures();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Counts fingers from the masked action. For example, two fingers down gives 2 and
            // lifting one gives 1; the final up resets it to 0 whatever the count was.
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    pointerCount = 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerCount++;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!isTouching) {
                        isTouching = true;
                        if (mapListener != null) mapListener.onDown();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    pointerCount = 0;
                    if (isTouching) {
                        isTouching = false;
                        if (mapListener != null) mapListener.onPressUp();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    pointerCount--;
                    break;
            }

            // Two or more fingers turn the map's own handling off so the pinch goes to
            // scaleDetector. Once every finger is up, restoreScrollGestures runs 500 ms later and
            // turns it back on if cameraEnabled is set. Each such event posts another callback, and
            // none are removed.
            if (pointerCount > 1) {
                MyMapFragment.this.disableScrollGestures();
            } else if (pointerCount < 1) {
                this.postDelayed(this::onPointersUp, 500);
            }

            // During a multi-finger gesture the event goes only to the scale detector and never to
            // the map's view, so onScale does the pinch zoom instead of the map.
            if (pointerCount > 1 && scaleDetector != null) {
                return scaleDetector.onTouchEvent(ev);
            }

            return super.dispatchTouchEvent(ev);
        }


        /**
         * Reached through super.dispatchTouchEvent, so it sees only events passed on while fewer
         * than two fingers are down or when no detector exists. It returns true only for a double
         * tap; otherwise the result comes from the superclass.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (scaleDetector != null) {
                scaleDetector.onTouchEvent(ev);
            }

            // The action is not masked, so only the first finger's down and the final up match
            // these cases.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchDownTime = System.currentTimeMillis();
                    if (getParent() != null) {
                        // Asks parent containers not to take over the gesture, so a scrolling
                        // parent does not steal map drags.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // An up within 300 ms of the last recorded tap is a double tap: the pending
                    // single tap is cancelled and returning true intercepts the event. Example: a
                    // tap ending at t=0 schedules a single tap for t=300; a second up at t=200
                    // gives 200 < 300, so only the double tap is reported.
                    if (Math.abs(System.currentTimeMillis() - lastTapTime) < 300) {
                        if (handler.hasMessages(MSG_SINGLE_TAP)) {
                            handler.removeMessages(MSG_SINGLE_TAP);
                        }
                        handleDoubleTap();
                        return true;
                    }
                    // A press shorter than 300 ms counts as a tap. Its position and time are
                    // stored, and a single tap is scheduled 300 ms later, replacing any that is
                    // still pending.
                    if (Math.abs(System.currentTimeMillis() - lastTouchDownTime) < 300) {
                        tapX = ev.getX();
                        tapY = ev.getY();
                        lastTapTime = System.currentTimeMillis();
                        if (handler.hasMessages(MSG_SINGLE_TAP)) {
                            handler.removeMessages(MSG_SINGLE_TAP);
                        }
                        handler.sendEmptyMessageDelayed(MSG_SINGLE_TAP, 300);
                    }
                    break;
            }

            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * End time of the last short press. The next up compares against it to detect a double tap,
     * and dispatchSingleTap compares it with lastTouchDownTime.
     */
    private long lastTapTime;
    private long lastTouchDownTime;
    /**
     * Kept up to date by dispatchTouchEvent and read by the multi-finger branches that disable map
     * scrolling and bypass the map's view.
     */
    private int pointerCount;
    /**
     * Created with the fragment; it brings MSG_SINGLE_TAP and MSG_HIDE_PLACEHOLDER back to the
     * fragment after their delays.
     */
    private MapHandler handler = new MapHandler(this);
    private ImageView overlayImage;
    /**
     * Receives down, press-up, tap, double-tap and camera-move events. onCreateView sets it to
     * this fragment, and setMapListener can replace it.
     */
    private MapIcon3DAdapter mapListener;
    /**
     * The overlay drawn above the map, not the map's own view. It is null until onCreateView, so
     * addItem, removeItem and the size getters need that call first.
     */
    private OverlayView mapView;
    private View rootView;
    /**
     * Filled by onMapReady or onMapAvailable. While it is null, gesture toggling, pinch zoom and
     * double-tap zoom do nothing.
     */
    private GoogleMap map;
    private FrameLayout mapContainer;
    /**
     * The caller's callback from the latest getMapAsync call; onMapReady runs it after styling the
     * map and setting its listeners.
     */
    private OnMapReadyCallback mapReadyCallback;
    private MapLoadTimeoutListener fragmentListener;
    private ScaleGestureDetector scaleDetector;
    /**
     * Only controls whether scroll gestures are turned back on after a multi-finger touch; it
     * never turns them off.
     */
    private boolean cameraEnabled = true;

    public void addItem(OverlayItem item) {
        mapView.addItem(item, false);
    }

    public void setCameraEnabled(boolean enabled) {
        this.cameraEnabled = enabled;
    }

    /**
     * Goes through this class's getMapAsync override, so it also starts the placeholder timeout
     * that reports to fragmentListener.
     */
    public void setupMap(OnMapReadyCallback onMapReadyCallback, MapLoadTimeoutListener fragmentListener1) {
        this.fragmentListener = fragmentListener1;
        this.getMapAsync(onMapReadyCallback);
    }

    public float getMapHeight() {
        return mapView.getHeight();
    }

    public float getMapWidth() {
        return mapView.getWidth();
    }

    public void refreshLayout() {
        this.rootView.requestLayout();
    }


    /**
     * Both checks are needed, because the overlay exists only after onCreateView and the map only
     * after it is ready.
     */
    public void refreshMapView() {
        if (mapView != null && map != null) {
            mapView.setProjection(map.getProjection());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(LocaleContextWrapper.wrapWithLocale(context, "vi"));
    }

    /**
     * The placeholder image stays visible until the camera first settles or the 5-second timeout
     * fires; each idle also syncs the overlay to the final projection.
     */
    @Override
    public void onCameraIdle() {
        overlayImage.setVisibility(View.INVISIBLE);
        mapView.setProjection(map.getProjection());
    }

    /**
     * Keeps overlay items aligned with the map on every camera move. The listener gets
     * onCameraMoveStarted once per move event, not once per gesture.
     */
    @Override
    public void onCameraMove() {
        if (mapView != null)
            mapView.setProjection(map.getProjection());
        if (mapListener != null) {
            mapListener.onCameraMoveStarted();
        }
    }

    /**
     * These empty callbacks mean that, while the fragment is its own listener, only onDoubleTap
     * has any effect.
     */
    @Override
    public void onCameraMoveStarted() {

    }

    @Override
    public void onSingleTapConfirmed() {

    }

    /**
     * Builds the view tree: the inflated activity_my_maps frame holds a TouchFrameLayout, which
     * stacks the map's own view, the placeholder image and the OverlayView in that drawing order.
     * The inflated frame is returned, so getView() gives that frame and not the map's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.activity_my_maps, null, false);
        mapContainer = new TouchFrameLayout(getActivity());
        mapContainer.addView(rootView);
        overlayImage = new ImageView(getActivity());
        overlayImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        overlayImage.setImageResource(R.drawable.pattern);
        mapContainer.addView(overlayImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mapView = new OverlayView(getContext());
        mapContainer.addView(mapView);
        // Runs after the children are added, so every SurfaceView inside the map's view gets a
        // transparent background.
        makeSurfacesTransparent(mapContainer);
        setMapListener(this);
        // The detector must exist before touches arrive, since the touch methods feed it only when
        // it is non-null.
        createScaleDetector(getContext(), this);

        overlayImage.setVisibility(View.VISIBLE);

        view.addView(mapContainer);
        return view;
    }

    /**
     * Walks the whole subtree depth-first; views that are neither groups nor SurfaceViews are left
     * unchanged.
     */
    private void makeSurfacesTransparent(ViewGroup vg) {
        for (int i = 0, n = vg.getChildCount(); i < n; ++i) {
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup)
                makeSurfacesTransparent((ViewGroup) v);
            else if (v instanceof SurfaceView) {
                v.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    private long lastScaleTime;
    /**
     * -1 means there is no baseline span yet; onScaleBegin and onScaleEnd reset it, and the first
     * onScale of a pinch fills it.
     */
    private float lastSpan = -1;

    /**
     * The first call only records the span. Later calls are limited to one camera animation per
     * 100 ms, and lastSpan is updated only when a zoom is applied, so span changes during skipped
     * calls add up into the next zoom.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (lastSpan == -1) {
            lastSpan = detector.getCurrentSpan();
            return true;
        }
        if (Math.abs(System.currentTimeMillis() - lastScaleTime) < 100) {
            return true;
        }
        if (map != null) {
            float zoom = computeZoom(detector.getCurrentSpan(), lastSpan);
            Logger.debug("Dev", "onScale " + lastSpan + "  current " + detector.getCurrentSpan() + " zoom: " + zoom);
            lastScaleTime = System.currentTimeMillis();
            map.animateCamera(CameraUpdateFactory.zoomBy(zoom), 10, null);
            lastSpan = detector.getCurrentSpan();
        }
        return true;
    }

    // Zoom delta for a pinch: one zoom level per 1.55x change of the finger span.
    private float computeZoom(float currentSpan, float lastSpan) {
        // Example: a span going from 200 to 310 gives log(1.55)/log(1.55) = 1, one level in; going
        // from 200 to 100 gives log(0.5)/log(1.55) ≈ -1.58, zooming out. Equal spans give 0.
        double value = Math.log(currentSpan / lastSpan) / Math.log(1.55);
        return (float) value;
    }

    /**
     * Resetting here makes each pinch start from its own span instead of the last pinch's.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        lastSpan = -1;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        lastSpan = -1;
    }

    public void removeItem(OverlayItem item) {
        mapView.removeItem(item);
    }

    /**
     * Message codes used only to tell the two delayed messages apart in MapHandler.
     */
    private static final int MSG_SINGLE_TAP = 119;
    private static final int MSG_HIDE_PLACEHOLDER = 120;


    /**
     * Runs 300 ms after a short press unless a double tap cancelled it. The isAdded check covers a
     * message that arrives after the fragment has left its activity.
     */
    private void dispatchSingleTap() {
        if (!this.isAdded())
            return;
        // onSingleTapConfirmed fires only for presses held under 100 ms. Down at 1000 and up at
        // 1080 gives 80 and notifies; up at 1250 gives 250 and does not. The item lookup below
        // runs in both cases.
        if (lastTapTime - lastTouchDownTime < 100) {
            notifySingleTap();
        }
        if (mapListener != null) {
            // Looks up the item at the tap point stored by onInterceptTouchEvent; nothing is
            // reported when no item is there.
            OverlayItem item = mapView.findItemAt(tapX, tapY);
            if (item != null) {
                mapListener.onSingleTap(item);
            }
        }
    }


    private float tapX;
    private float tapY;

    public void setMapListener(MapIcon3DAdapter listener) {
        this.mapListener = listener;
    }

    /**
     * Replaces any previous detector; onCreateView installs one that reports to this fragment.
     */
    public void createScaleDetector(Context context, ScaleGestureDetector.OnScaleGestureListener scaleListener) {
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * Needs the map to be ready. The fragment's own view is drawn from its drawing cache over the
     * map's snapshot so the overlay items appear in the image. If there is no view or cache, or a
     * step throws, the plain snapshot is passed on instead.
     */
    public void takeSnapshot(GoogleMap.SnapshotReadyCallback listener) {
        map.snapshot(bitmap -> {
            try {
                Canvas canvas = new Canvas(bitmap);
                View mapView = getView();
                if (mapView == null) {
                    listener.onSnapshotReady(bitmap);
                    return;
                }
                mapView.setDrawingCacheEnabled(true);
                Bitmap bmp = mapView.getDrawingCache();
                if (bmp == null || bmp.getWidth() == 0 || bmp.getHeight() == 0) {
                    listener.onSnapshotReady(bitmap);
                    return;
                }

                // Copies the cache before turning it off, so the bitmap drawn below does not
                // depend on the cache staying alive.
                bmp = Bitmap.createBitmap(bmp);
                mapView.setDrawingCacheEnabled(false);

                canvas.drawBitmap(bmp, 0, 0, new Paint());
                listener.onSnapshotReady(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onSnapshotReady(bitmap);
            }

        });
    }

    /**
     * Uses the superclass getMapAsync, so it neither replaces mapReadyCallback nor restarts the
     * placeholder timeout.
     */
    private void restoreScrollGestures() {
        super.getMapAsync(this::onMapAvailable);
    }

    /**
     * Also sets the map field, so a pointer-up can fill it even if onMapReady has not run.
     */
    private void onMapAvailable(GoogleMap googleMap) {
        map = googleMap;
        if (cameraEnabled && map != null) {
            // Re-enabled only while cameraEnabled is set. disableScrollGestures turns it off during
            // multi-finger touches.
            if (!map.getUiSettings().isScrollGesturesEnabled()) {
                map.getUiSettings().setScrollGesturesEnabled(true);
            }
        }

    }

    private void disableScrollGestures() {
        if (map != null && map.getUiSettings().isScrollGesturesEnabled()) {
            map.getUiSettings().setScrollGesturesEnabled(false);
        }
    }

    /**
     * Cancelling the placeholder message here keeps the load-timeout path from running for this
     * request; the placeholder itself stays until the camera goes idle.
     */
    private void onMapReady(GoogleMap googleMap) {
        if (handler.hasMessages(MSG_HIDE_PLACEHOLDER)) {
            handler.removeMessages(MSG_HIDE_PLACEHOLDER);
        }
        // Picks the night or silver raw style from the application's night-mode setting before the
        // caller's callback sees the map.
        if (BaseApplication.Companion.getInstance().isNightMode()) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this.getContext(), R.raw.map_night_style));
        } else {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this.getContext(), R.raw.map_silver_style));
        }
        map = googleMap;
        map.setOnCameraMoveListener(MyMapFragment.this);
        map.setOnCameraIdleListener(MyMapFragment.this);
        // Exceptions from the caller's callback are caught and printed so the overlay still gets
        // the projection below.
        if (mapReadyCallback != null) {
            try {
                mapReadyCallback.onMapReady(googleMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mapView.setProjection(googleMap.getProjection());
    }


    private void notifyDoubleTap() {
        if (mapListener != null) {
            mapListener.onDoubleTap();
        }
    }

    private void notifySingleTap() {
        if (mapListener != null) {
            mapListener.onSingleTapConfirmed();
        }
    }

    /**
     * Runs when the 5-second timer fires. It hides the placeholder and, if no map has arrived yet,
     * reports a load timeout to fragmentListener.
     */
    private void hideOverlay() {
        if (!this.isAdded())
            return;
        if (overlayImage != null)
            overlayImage.setVisibility(View.INVISIBLE);
        if (map == null) {
            if (fragmentListener != null)
                fragmentListener.onMapLoadTimeout();
        }
    }

    private void handleDoubleTap() {
        notifyDoubleTap();
    }

    private void handlePlaceholderTimeout() {
        hideOverlay();
    }

    private void handleSingleTapTimeout() {
        dispatchSingleTap();
    }

    public void setProjection(com.google.android.gms.maps.Projection projection) {
        mapView.setProjection(projection);
    }

    /**
     * Each call replaces the stored callback and restarts the 5-second placeholder timer, so every
     * ready notification calls the most recently stored callback.
     */
    @Override
    public void getMapAsync(OnMapReadyCallback onMapReady) {
        mapReadyCallback = onMapReady;
        super.getMapAsync(this::onMapReady);
        // Hide the placeholder after 5 seconds even if the map is not ready yet
        if (handler.hasMessages(MSG_HIDE_PLACEHOLDER)) {
            handler.removeMessages(MSG_HIDE_PLACEHOLDER);
        }
        handler.sendEmptyMessageDelayed(MSG_HIDE_PLACEHOLDER, 5000);
    }

    @Override
    public void onDown() {

    }

    @Override
    public void onPressUp() {

    }

    /**
     * Zooms in one level around the current camera target over 200 ms. This is how the fragment
     * reacts to a double tap while it is its own listener.
     */
    @Override
    public void onDoubleTap() {
        if (map != null) {
            Logger.debug("Dev", "OnDoubleTap");
            float currentZoom = map.getCameraPosition().zoom;
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, currentZoom + 1), 200, null);
        }
    }

    @Override
    public void onSingleTap(OverlayItem overlayItem) {

    }

    /**
     * Holds the fragment through a weak reference so delayed messages do not keep it alive; a
     * message that arrives after the fragment is collected is dropped.
     */
    public static class MapHandler extends Handler {
        private final WeakReference<MyMapFragment> fragmentRef;

        public MapHandler(MyMapFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_HIDE_PLACEHOLDER:
                    MyMapFragment mainActivity = fragmentRef.get();
                    if (mainActivity != null) {
                        mainActivity.handlePlaceholderTimeout();
                    }
                    break;
                case MSG_SINGLE_TAP:
                    MyMapFragment mainActivity1 = fragmentRef.get();
                    if (mainActivity1 != null) {
                        mainActivity1.handleSingleTapTimeout();
                    }
                    break;
            }
            super.handleMessage(message);
        }
    }
}
