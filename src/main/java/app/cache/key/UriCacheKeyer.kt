package app.cache.key

import android.net.Uri
import media.l_2
import w9.n_2

class UriCacheKeyer : CacheKeyer<Uri> {

    override fun key(data: Uri, options: n_2): String {
        // Only android.resource URIs get the configuration code appended, e.g. "<uri>-<code>",
        // because resources resolve per configuration.
        if (data.scheme != "android.resource") return data.toString()

        val configCode = l_2.k(
            options.g().resources.configuration
        )
        val key = "" + data + '-' + configCode
        return key
    }
}
