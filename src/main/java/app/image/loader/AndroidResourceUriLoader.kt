/*
 * Rewrites android.resource URIs of the form scheme, package, resource type and entry name into
 * the form scheme, package and numeric resource id, looking the id up in the target package's
 * resources. URIs of any other shape yield null, so another loader can handle them.
 */
package app.image.loader

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import app.image.request.Options

internal class AndroidResourceUriLoader : ModelLoader<Uri, Uri> {

    private fun Uri.isAndroidResourceUri(): Boolean {
        if (scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return false
        if (authority.isNullOrBlank()) return false
        // Exactly two segments are required: the type first and the entry name second.
        if (pathSegments.size != 2) return false
        return true
    }

    override fun convert(data: Uri, options: Options): Uri? {
        if (!data.isAndroidResourceUri()) return null

        val authority = data.authority.orEmpty()
        // PackageManager throws NameNotFoundException when no installed package has this
        // authority.
        val resources = options.context.packageManager.getResourcesForApplication(authority)

        val id = resources.getIdentifier(
            /* name = */ data.pathSegments[1],
            /* defType = */ data.pathSegments[0],
            /* defPackage = */ authority
        )
        check(id != 0) { "Invalid android.resource URI: $data" }

        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id".toUri()
    }
}
