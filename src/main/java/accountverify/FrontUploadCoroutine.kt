/*
 * Suspends to show the upload bottom sheet, and skips the call when the sheet is already visible.
 */
package accountverify

import androidx.compose.material.ModalBottomSheetState

suspend fun frontUploadCoroutine(uploadController: ModalBottomSheetState) {
    if (!uploadController.isVisible) {
        uploadController.show()
    }
}
