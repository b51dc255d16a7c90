// Stand-in for Google Maps (play-services-maps, com.google.android.gms.maps), not the real code: the map is
// Google Play services' renderer, which this host lacks; see MapView for what the stand-in draws.
// The map of one MapView: it keeps the markers and lines the app adds, its camera, padding and style, and
// calls the app's listeners as the real map does: the camera goes idle once the map has drawn its first frame;
// camera moves start, move and go idle (posted to the main thread, the last move of a burst going idle once; a
// drag goes idle once the finger lifts), animations end at once with onFinish, a newer move cancels the one before
// it.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final Rect padding = new Rect();
    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private int moves;
    private boolean moved;
    /** The camera has gone idle once. */
    private boolean idled;
    /** A drag (MapView) is under way: its moves go idle when it ends. */
    boolean dragging;
    private CancelableCallback running;
    private MapStyleOptions style;
    private boolean myLocationEnabled;
    private OnCameraMoveStartedListener onCameraMoveStarted;
    private OnCameraMoveListener onCameraMove;
    private OnCameraIdleListener onCameraIdle;
    private OnMapClickListener onMapClick;
    private OnMyLocationChangeListener onMyLocationChange;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines, view);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), padding, density());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
        view.invalidate();
    }

    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = Math.max(2f, zoom);
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = Math.min(21f, zoom);
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /** A drag of the map (MapView) moves the camera by the user's gesture. */
    void moveBy(int dx, int dy) {
        LatLng target = getProjection().fromScreenLocation(new Point(
                Math.round(padding.left + (view.getWidth() - padding.left - padding.right) / 2f) + dx,
                Math.round(padding.top + (view.getHeight() - padding.top - padding.bottom) / 2f) + dy));
        moveTo(CameraUpdateFactory.newLatLng(target), OnCameraMoveStartedListener.REASON_GESTURE, null);
    }

    /** The map drew its first frame (MapView): the camera is idle, unless a move under way will say so itself. */
    void firstFrame() {
        main.post(() -> {
            if (idled || moved || dragging) return;
            idled = true;
            if (onCameraIdle != null) onCameraIdle.onCameraIdle();
        });
    }

    /** The drag ended: the camera goes idle where it left it. */
    void dragEnded() {
        dragging = false;
        int move = ++moves;
        main.post(() -> {
            if (move != moves || !moved) return;
            moved = false;
            idled = true;
            if (onCameraIdle != null) onCameraIdle.onCameraIdle();
        });
    }

    private void moveTo(CameraUpdate update, int reason, CancelableCallback callback) {
        CameraPosition next = update.move.apply(camera, view.getWidth(), view.getHeight(), padding, density());
        next = new CameraPosition(next.target, Math.max(minZoom, Math.min(maxZoom, next.zoom)), next.tilt, next.bearing);
        CancelableCallback cancelled = running;
        running = callback;
        if (cancelled != null) cancelled.onCancel();
        boolean changed = !next.equals(camera);
        camera = next;
        if (!changed && callback == null) return;
        view.invalidate();
        int move = ++moves;
        if (changed) moved = true;
        main.post(() -> {
            if (changed) {
                if (onCameraMoveStarted != null) onCameraMoveStarted.onCameraMoveStarted(reason);
                if (onCameraMove != null) onCameraMove.onCameraMove();
            }
            if (move != moves || dragging) return;
            if (moved) {
                moved = false;
                idled = true;
                if (onCameraIdle != null) onCameraIdle.onCameraIdle();
            }
            if (callback != null && running == callback) {
                running = null;
                callback.onFinish();
            }
        });
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStarted = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMove = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdle = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClick = listener;
    }

    /** The map is drawn at once: the callback comes as soon as the main thread is free. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) main.post(callback::onMapLoaded);
    }

    /** A tap on the map (MapView). */
    void click(float x, float y) {
        if (onMapClick != null) onMapClick.onMapClick(getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y))));
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The device's last known location, if any, goes to the my-location listener. */
    @SuppressLint("MissingPermission")
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) return;
        main.post(() -> {
            if (!myLocationEnabled || onMyLocationChange == null) return;
            LocationManager lm = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    onMyLocationChange.onMyLocationChange(location);
                    return;
                }
            }
        });
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChange = listener;
    }

    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.drawMap(new Canvas(bitmap));
        main.post(() -> callback.onSnapshotReady(bitmap));
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }
}
