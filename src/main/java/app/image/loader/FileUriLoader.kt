/*
 * Accepts absolute file paths given with the file scheme or with no scheme, skipping asset URIs,
 * and returns them as Files; every other URI yields null.
 */
package app.image.loader

import android.net.Uri
import app.image.request.Options
import app.image.util.isAssetUri
import app.image.util.resolveFilePath
import java.io.File

internal class FileUriLoader : ModelLoader<Uri, File> {

    private fun isFileUri(data: Uri): Boolean {
        if (isAssetUri(data)) {
            return false
        }
        val scheme = data.scheme
        if (scheme == null || scheme == "file") {
            return data.path.orEmpty().startsWith('/')
                && data.resolveFilePath() != null
        }
        return false
    }

    override fun convert(data: Uri, options: Options): File? {
        if (!isFileUri(data)) return null
        return if (data.scheme == "file") {
            data.path?.let(::File)
        } else {
            // With no scheme the whole URI text is the path, as in /sdcard/a.png.
            File(data.toString())
        }
    }
}
