/*
 * Adapts a ViewModelStoreOwner producer, calling it again on every invoke.
 */
package app.ekyc

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
