package com.garrefen.userprebooking.create

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the snapshot in the order info, using the app's cache directory.
 */
internal fun CoroutineScope.updateSnapshot(fragment: NewOrderFragment, snapshotReady: Bitmap): Unit? =
    with(fragment) {
        // Yields null and stores nothing without order info; requireContext throws if detached.
        getFragmentOrderInfo()?.updateSnapshot(
            snapshotReady,
            requireContext().cacheDir.absolutePath
        )
    }
