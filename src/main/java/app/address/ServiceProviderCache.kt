/*
 * Declares a time-limited ServiceProvider store. Its default methods evict entries older than
 * three hours before reading, and stamp providers with the current time before saving.
 * Implementers supply the primitives for saving, querying by source or type, and evicting by time
 * or source.
 */
package app.address

import com.garrefen.library.model.ServiceProvider

interface ServiceProviderCache {
    fun saveAll(serviceProviders: List<ServiceProvider>)

    /**
     * Eviction runs before getFresh, so the read happens after stale entries have been dropped.
     */
    fun getAllProviders(): List<ServiceProvider> {
        evictExpired()
        return getFresh()
    }

    // Without types the providers are looked up by cache source only
    fun getForTypes(types: List<String>, cacheSource: String): List<ServiceProvider> {
        evictExpired()
        return if (types.isEmpty()) {
            getBySource(cacheSource)
        } else {
            getByTypesAndSource(types, cacheSource)
        }
    }

    fun getBySource(cacheSource: String): List<ServiceProvider>

    fun clear()

    fun evictBefore(time: Long)

    fun evictExpired() {
        // The cutoff is now minus 10,800,000 ms. For example, at now = 20,000,000, evictBefore
        // receives 9,200,000.
        val expiryTime = System.currentTimeMillis() - (3 * 60 * 60 * 1000L) // 3 hours ago
        evictBefore(expiryTime)
    }
    fun getFresh(): List<ServiceProvider>
    fun replaceAll(serviceProviders: List<ServiceProvider>) {
        val now = System.currentTimeMillis()
        // Every provider in the list gets the same timestamp, set on the passed objects
        // themselves, so the three-hour expiry window counts from this call.
        serviceProviders.forEach { it.time = now }
        saveAll(serviceProviders)
    }

    fun evictBySource(cacheSource: String)
    fun getByTypesAndSource(types: List<String>, cacheSource: String): List<ServiceProvider>
}
