/*
 * Declares GeoAddress storage that can save one address, read all or only the latest, and clear.
 */
package app.address

import com.garrefen.library.model.GeoAddress

interface GeoAddressCache {
    fun saveAddress(address: GeoAddress)

    fun getAll(): List<GeoAddress>

    fun getLatest(): List<GeoAddress>

    fun clear()
}
