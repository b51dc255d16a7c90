package com.garrefen.userprebooking.create

import android.graphics.Bitmap
import rk.c_2

/**
 * Hands the ready map snapshot back to the fragment.
 */
@Suppress("unused")
internal class SnapshotReadyCallback(
    private val fragment: NewOrderFragment, private val callbackOnSnapshotReady: () -> Unit
) : c_2.y_2 {
    /**
     * The bitmap may be null; it is handed on unchecked.
     */
    override fun onSnapshotReady(bitmap: Bitmap?) = fragment.takeMapSnapshot(
        callbackOnSnapshotReady,
        bitmap
    )
}
