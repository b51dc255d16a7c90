// Stand-in for the image picker's intent-based API (package gallery), not the real code: opening the picker on the
// camera alone, and reading the pictures a picker result carries ("selectedImages").
package gallery

import android.content.Intent
import androidx.fragment.app.Fragment

class PickerResult private constructor() {

    /** Opens the picker on the camera alone; its answer comes to the fragment with REQUEST_CODE. */
    fun show(fragment: Fragment) {
        val intent = Intent(fragment.requireContext(), PickerActivity::class.java).putExtra(PickerActivity.EXTRA_CAMERA_ONLY, true)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, REQUEST_CODE)
    }

    companion object {
        /** The request code camera-only picks answer with, the one the app's picker screens listen for. */
        const val REQUEST_CODE = 1001

        fun create(): PickerResult = PickerResult()

        fun getSelectedImages(intent: Intent?): List<SelectedImage>? =
            @Suppress("DEPRECATION")
            intent?.getParcelableArrayListExtra(PickerActivity.EXTRA_SELECTED_IMAGES)
    }
}
