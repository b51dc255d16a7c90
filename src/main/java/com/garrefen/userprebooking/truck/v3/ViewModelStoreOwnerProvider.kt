package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.ViewModelStore

/**
 * Nothing is read from the lazy until invoke is called.
 */
class ViewModelStoreOwnerProvider(private val lazy: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
