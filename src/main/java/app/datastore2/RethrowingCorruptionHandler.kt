/*
 * Handles store corruption by rethrowing the exception, so no replacement value is ever produced.
 */
package app.datastore2

import datastore.StoreCorruptionException
import datastore.StoreCorruptionHandler

class RethrowingCorruptionHandler<T> : StoreCorruptionHandler<T> {
    override suspend fun handleCorruption(ex: StoreCorruptionException): T {
        throw ex
    }
}
