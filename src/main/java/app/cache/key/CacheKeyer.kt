/*
 * Contract for building a Coil cache key from typed data.
 */
package app.cache.key

import coil.request.Options

interface CacheKeyer<T : Any> {

    fun key(data: T, options: Options): String
}
