/*
 * Turns a resource id of this app into an android.resource URI holding the numeric id. An id for
 * which the resources have no entry name yields null.
 */
package app.image.loader

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import app.image.request.Options

internal class ResourceIdLoader : ModelLoader<Int, Uri> {

    private fun Int.hasResource(context: Context): Boolean {
        return try {
            // An unknown id makes getResourceEntryName throw NotFoundException, which is read as
            // absent.
            context.resources.getResourceEntryName(this) != null
        } catch (_: Resources.NotFoundException) {
            false
        }
    }

    override fun convert(data: Int, options: Options): Uri? {
        return resourceIdToUri(data, options)
    }

    fun resourceIdToUri(data: Int, options: Options): Uri? {
        if (!data.hasResource(options.context)) {
            return null
        }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data".toUri()
    }
}
