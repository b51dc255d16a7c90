package app.address

import com.garrefen.library.model.ListOfServiceProvider

interface ServiceProviderLastCache {
    /**
     * Nullable, so callers must handle the case where no list is held.
     */
    val last: ListOfServiceProvider?
    fun clear()
}
