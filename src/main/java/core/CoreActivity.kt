package core

import android.net.Uri
import com.garrefen.library.BaseActivity
import media.PhotoRequestType
import media.PickedImages

/**
 * A screen that lets the user pick a photo from the gallery (showPhotoPicker). The picked picture
 * goes to captureCropPhoto, where the screen names a file of its own (photoUri) and asks for it
 * with startPhotoRequest; onPhotoPathReady then hands that file on.
 */
abstract class CoreActivity : BaseActivity() {

    /** The file the last photo request wrote. */
    lateinit var photoUri: Uri

    private var pickedUri: Uri? = null

    fun showPhotoPicker() = openFileChooser()

    override fun onFileChooserMultiple() {
        pickedUri = PickedImages.galleryUris?.firstOrNull() ?: return
        captureCropPhoto()
    }

    /** Called with a picked picture; the screen sets photoUri and calls startPhotoRequest. */
    open fun captureCropPhoto() {}

    /** Called when photoUri holds the photo. */
    open fun onPhotoPathReady() {}

    /** Writes the picked picture into [target]. */
    fun startPhotoRequest(type: PhotoRequestType, target: Uri) {
        val source = pickedUri ?: return
        when (type) {
            PhotoRequestType.CROP -> contentResolver.openInputStream(source)?.use { input ->
                contentResolver.openOutputStream(target)?.use { input.copyTo(it) }
            }
        }
    }
}
