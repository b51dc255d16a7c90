package media

import android.net.Uri

/**
 * The pictures of the last image choice an activity made (BaseActivity.openCamera /
 * openFileChooser): the camera's picture, or the pictures picked from the gallery.
 */
object PickedImages {
    var cameraUri: Uri? = null
    var galleryUris: List<Uri>? = null
}
