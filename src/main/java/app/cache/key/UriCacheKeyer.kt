/*
 * Builds Coil cache keys from URIs, adding the night-mode bits for android.resource URIs so light
 * and dark variants are cached separately.
 */
package app.cache.key

import android.net.Uri
import coil.request.Options
import android.content.res.Configuration

class UriCacheKeyer : CacheKeyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Every other scheme is keyed by its plain string form.
        if (data.scheme != "android.resource") return data.toString()

        val configCode = (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val key = "" + data + '-' + configCode
        return key
    }
}
