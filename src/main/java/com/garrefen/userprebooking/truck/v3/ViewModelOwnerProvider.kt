/*
 * Forwards each call to the wrapped provider and returns the ViewModelStoreOwner it produces, with
 * no caching of its own.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val provider: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke()
    }
}
