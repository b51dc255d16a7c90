/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call triggers the owner's
 * initialisation.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val lazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
