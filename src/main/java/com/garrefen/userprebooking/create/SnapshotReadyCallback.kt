/*
 * Forwards the map's snapshot bitmap and the completion callback to the fragment's
 * takeMapSnapshot.
 */
package com.garrefen.userprebooking.create

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap

/**
 * Hands the ready map snapshot back to the fragment.
 */
@Suppress("unused")
internal class SnapshotReadyCallback(
    private val fragment: NewOrderFragment, private val callbackOnSnapshotReady: () -> Unit
) : GoogleMap.SnapshotReadyCallback {
    /**
     * The bitmap may be null and is passed on unchecked.
     */
    override fun onSnapshotReady(bitmap: Bitmap?) = fragment.takeMapSnapshot(
        callbackOnSnapshotReady,
        bitmap
    )
}
