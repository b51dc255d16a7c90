/*
 * Resolves the host activity's default view model factory each time it is invoked.
 */
package com.garrefen.userprebooking.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Produces the host activity's default view model factory.
 */
class ActivityFactoryLookupProducer(private val viewModelStoreOwner: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Throws IllegalStateException when the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        viewModelStoreOwner.requireActivity().defaultViewModelProviderFactory
}
