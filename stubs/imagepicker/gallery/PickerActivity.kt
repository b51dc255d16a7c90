// Stand-in for the image picker's screen (package gallery), not the real code: it has no grid of its own and hands
// the choice to the system (the camera, or the documents picker), then answers with the pictures copied into the
// app's cache as "selectedImages" (nothing when the user backs out).
package gallery

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

class PickerActivity : ComponentActivity() {

    private val camera = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        answer(listOfNotNull(bitmap?.let { save(this, it) }))
    }
    private val single = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        answer(listOfNotNull(uri?.let { copy(this, it) }))
    }
    private val multiple = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        answer(uris.mapNotNull { copy(this, it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        when {
            intent.getBooleanExtra(EXTRA_CAMERA_ONLY, false) -> camera.launch(null)
            intent.getBooleanExtra(EXTRA_MULTIPLE, false) -> multiple.launch("image/*")
            else -> single.launch("image/*")
        }
    }

    private fun answer(images: List<SelectedImage>) {
        if (images.isEmpty()) setResult(RESULT_CANCELED)
        else setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, ArrayList(images)))
        finish()
    }

    companion object {
        const val EXTRA_CAMERA_ONLY = "gallery.camera_only"
        const val EXTRA_MULTIPLE = "gallery.multiple"
        const val EXTRA_SELECTED_IMAGES = "selectedImages"

        private fun newFile(context: Context) = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")

        private fun save(context: Context, bitmap: Bitmap): SelectedImage {
            val file = newFile(context)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            return SelectedImage(file.lastModified(), file.name, file.path)
        }

        private fun copy(context: Context, uri: Uri): SelectedImage? {
            val file = newFile(context)
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { i -> file.outputStream().use { i.copyTo(it) } }
            return SelectedImage(file.lastModified(), file.name, file.path)
        }
    }
}
