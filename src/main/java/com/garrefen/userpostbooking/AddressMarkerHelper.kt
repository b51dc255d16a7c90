/*
 * Keeps one pickup and one drop-off address marker on a map fragment and later nudges them apart
 * when they overlap. showMarkers creates each marker once and reuses it, removing it before
 * re-adding so the fragment never holds it twice. removeMarkers takes them off the map but keeps
 * the objects. refreshMarkers asks both markers to stay on screen and schedules a single delayed
 * overlap check on MarkerHandler, which reaches the helper only through a weak reference.
 */
package com.garrefen.userpostbooking

import android.content.Context
import android.os.Handler
import android.os.Message
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.RouteStop
import app.map.marker.OrderAddressMarker
import java.lang.ref.WeakReference

class AddressMarkerHelper(private val context: Context) {
    private var pickupMarker: OrderAddressMarker? = null
    private var dropOffMarker: OrderAddressMarker? = null
    private val handler = MarkerHandler(this)

    /**
     * The marker objects are kept, so a later showMarkers call reuses them.
     */
    fun removeMarkers(mapFragment: MyMapFragment?) {
        mapFragment?.removeItem(pickupMarker)
        mapFragment?.removeItem(dropOffMarker)
    }

    /**
     * A null stop leaves its marker untouched, still on the map if it was shown before, and a
     * missing address becomes an empty label. The map is refreshed even when both stops are null.
     */
    fun showMarkers(pickup: RouteStop?, dropOff: RouteStop?, mapFragment: MyMapFragment?) {
        if (pickup != null) {
            if (pickupMarker == null) {
                pickupMarker = OrderAddressMarker(context)
            } else {
                mapFragment?.removeItem(pickupMarker)
            }
            pickupMarker?.apply {
                setAddress(pickup.getShortestAddress() ?: "")
                setLocation(pickup.getLocation()?.latLng())
                setZIndex(1)
                setVisible(true)

                mapFragment?.addItem(this)
            }
        }

        if (dropOff != null) {
            if (dropOffMarker == null) {
                dropOffMarker = OrderAddressMarker(context)
            } else {
                mapFragment?.removeItem(dropOffMarker)
            }
            dropOffMarker?.apply {
                setAddress(dropOff.getShortestAddress() ?: "")
                setLocation(dropOff.getLocation()?.latLng())
                setZIndex(1)
                setVisible(true)

                mapFragment?.addItem(this)
            }
        }

        mapFragment?.refreshMapView()
    }

    fun refreshMarkers() {
        pickupMarker?.keepInScreen()
        dropOffMarker?.keepInScreen()

        // Only one check is pending at a time: calls at 0 ms and 100 ms both lead to a single
        // check at 400 ms.
        if (!handler.hasMessages(MarkerHandler.KEEP_MARKER_MAKE_SPACE)) {
            handler.sendEmptyMessageDelayed(MarkerHandler.KEEP_MARKER_MAKE_SPACE, MarkerHandler.POST_DELAY.toLong())
        }
    }

    /**
     * The weak reference keeps queued messages from holding the helper alive; once the helper is
     * gone the check returns or does nothing.
     */
    private class MarkerHandler(addressMarkerHelper: AddressMarkerHelper) : Handler() {
        private val owner = WeakReference(addressMarkerHelper)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                KEEP_MARKER_MAKE_SPACE -> {
                    val dropOff = owner.get()?.dropOffMarker ?: return

                    // When the two markers overlap, slide one of them to a free placement
                    if (owner.get()?.pickupMarker?.intersects(dropOff) == true) {
                        val moveTo: Int? = owner.get()?.dropOffMarker?.findPlacement()
                        if (moveTo != null) {
                            // A drop-off placement of 0 moves the pickup marker to its own found
                            // placement instead; any other value moves the drop-off marker there.
                            if (moveTo == 0) {
                                val moveToZero: Int? = owner.get()?.pickupMarker?.findPlacement()
                                if (moveToZero != null) {
                                    owner.get()?.pickupMarker?.slideTo(moveToZero)
                                }
                            } else {
                                owner.get()?.dropOffMarker?.slideTo(moveTo)
                            }
                        }
                    }
                }
            }
        }

        companion object {
            const val KEEP_MARKER_MAKE_SPACE = 1

            const val POST_DELAY = 400
        }
    }
}
