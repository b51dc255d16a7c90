package media

import android.net.Uri
import com.garrefen.library.BaseActivity
import java.io.File

/**
 * Base of the screens that send a picture (the chat): the picture taken with the camera or picked
 * from the gallery is copied into a file of the cache, kept as the pending picture ([imageUri], a
 * file Uri) and handed to uploadPendingImage.
 */
abstract class ImagePickerActivity : BaseActivity() {
    /** The picture this screen still has to send. */
    var pendingImageUri: Uri? = null

    fun openGallery() = openFileChooser()

    override fun onFileChooserDefault() = keep(PickedImages.cameraUri)

    override fun onFileChooserMultiple() = keep(PickedImages.galleryUris?.firstOrNull())

    private fun keep(picked: Uri?) {
        val source = picked ?: return
        val file = File(cacheDir, "images/picked_${System.currentTimeMillis()}.jpg").apply { parentFile?.mkdirs() }
        contentResolver.openInputStream(source)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        imageUri = Uri.fromFile(file)
        pendingImageUri = imageUri
        uploadPendingImage()
    }

    /** Sends the pending picture; the screen does the sending. */
    open fun uploadPendingImage() {}

    companion object {
        /** The last picture chosen, as a file of the cache. */
        @JvmStatic
        var imageUri: Uri? = null
    }
}
