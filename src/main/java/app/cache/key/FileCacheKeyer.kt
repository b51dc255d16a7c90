/*
 * Builds a Coil cache key from a file path, optionally suffixed with the last-modified time so an
 * edited file gets a new key.
 */
package app.cache.key

import java.io.File
import coil.request.Options

class FileCacheKeyer constructor(
    private val addLastModifiedToFileCacheKey: Boolean,
) : CacheKeyer<File> {

    override fun key(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
