/*
 * Handles store corruption by passing the exception to the supplied function and returning
 * whatever value it produces.
 */
package app.datastore2

import datastore.StoreCorruptionException
import datastore.StoreCorruptionHandler

class ProducingCorruptionHandler<T>(
    private val produceNewData: (StoreCorruptionException) -> T
) : StoreCorruptionHandler<T> {
    override suspend fun handleCorruption(ex: StoreCorruptionException): T {
        return produceNewData(ex)
    }
}
