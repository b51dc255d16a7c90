package image.crop

import android.net.Uri

/**
 * Defines the image cropping capability of the application.
 */
interface ImageCropper {
    /**
     * A function that crops the image and gets the resulting image path.
     */
    suspend fun cropImage(source: Uri): String?
}
