package app.cache.key

import w9.n_2

interface CacheKeyer<T : Any> {

    /**
     * The options may change the key, as UriCacheKeyer does for android.resource URIs.
     */
    fun key(data: T, options: n_2): String
}
