/*
 * Waits delayMillis when it is non-null, then shows a PreviewPhotoPopup for the single image URL
 * through the fragment's child fragment manager, and finally cancels the scope it was given.
 */
package com.garrefen.userprebooking.truck.v3

import com.garrefen.userwidget.dialog.PreviewPhotoPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/** Shows the preview popup after an optional delay, then cancels the scope. */
class PreviewImagePopupCoroutine(
    private val delayMillis: Long?,
    private val imageUrl: String,
    private val fragment: TruckPackageInfoFragment,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() {
        delayMillis?.let { delay(it) }
        PreviewPhotoPopup.newInstance(listOf(imageUrl)).show(
            fragment.childFragmentManager,
            "PreviewPhotoPopup"
        )
        // The supplied scope is cancelled only after show has been called. With a null delay,
        // nothing suspends before the popup appears.
        scope.cancel()
    }
}
