/*
 * Crops an image on the IO dispatcher into a new JPEG in the app cache directory and returns that
 * file's path.
 */
package image.crop

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.withContext
import app.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.util.UUID

class ImageCropperImpl(private val context: Context) : ImageCropper {

    override suspend fun cropImage(source: Uri): String? = withContext(Dispatchers.IO) {
        // A random UUID gives each crop its own file name.
        val cacheFile = File(context.cacheDir, "cropped${UUID.randomUUID()}.jpg")
        val destUri = Uri.fromFile(cacheFile)
        ImageUtils.cropImage(context, source, destUri)
        destUri.path
    }
}
