package imagepicker

import app.map.marker.OverlayItem

/** What MyMapFragment reports of the user's touches on its map (the fragment itself answers when no screen listens). */
interface MapIcon3DAdapter {
    fun onDown()
    fun onPressUp()
    fun onCameraMoveStarted()
    fun onSingleTap(overlayItem: OverlayItem?)
    fun onDoubleTap()
    fun onSingleTapConfirmed()
}
