/*
 * Assembles a URL string from a host, optional path segments and query parameters, keeping and
 * extending any query string already on the host. A null host is treated as empty text.
 */
package app.api

class UrlBuilder(private val mHost: String?) {
    private val queryParams: MutableMap<String, String> = HashMap()
    private val pathSegments: MutableList<String> = ArrayList()

    fun addQueryParam(key: String?, value: String?): UrlBuilder {
        // Null keys or values are dropped, and a repeated key overwrites the earlier value.
        if (key != null && value != null) {
            queryParams[key] = value
        }
        return this
    }

    fun build(): String {
        var url = StringBuilder(mHost ?: "")
        if (pathSegments.isNotEmpty()) {
            // Segments go between the host's path and its existing query, and a slash is added
            // only where the text does not already end in one.
            val queryParamIndex = mHost?.indexOf("?") ?: -1
            url = if (queryParamIndex >= 0) {
                StringBuilder(mHost?.substring(0, queryParamIndex) ?: "")
            } else {
                StringBuilder(mHost ?: "")
            }
            for (segment in pathSegments) {
                if (segment.isNotEmpty()) {
                    if (!url.endsWith("/")) {
                        url.append("/")
                    }
                    url.append(segment)
                }
            }
            if (queryParamIndex >= 0) {
                url.append(mHost?.substring(queryParamIndex) ?: "")
            }
        }
        if (queryParams.isNotEmpty()) {
            val isQueryAppending = mHost?.contains("?") ?: false
            if (isQueryAppending) {
                if (!(mHost?.endsWith("&") ?: false)) {
                    url.append("&")
                }
            } else {
                url.append("?")
            }
        }
        var i = 0
        for (key in queryParams.keys) {
            if (i == queryParams.keys.size - 1) {
                url.append(String.format("%1\$s=%2\$s", key, queryParams[key]))
            } else {
                url.append(String.format("%1\$s=%2\$s&", key, queryParams[key]))
            }
            i++
        }
        return url.toString()
    }
}
