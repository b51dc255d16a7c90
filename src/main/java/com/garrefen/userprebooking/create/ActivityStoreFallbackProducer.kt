/*
 * Lazily returns the host activity's view model store, looked up anew on every invoke.
 */
package com.garrefen.userprebooking.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Produces the host activity's view model store.
 */
class ActivityStoreFallbackProducer(private val viewModelStoreOwner: Fragment) :
    () -> ViewModelStore {
    /**
     * Throws when the fragment is detached.
     */
    override fun invoke(): ViewModelStore = viewModelStoreOwner.requireActivity().viewModelStore
}
