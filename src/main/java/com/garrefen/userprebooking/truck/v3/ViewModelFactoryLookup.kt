/*
 * Provides the hosting activity's default ViewModelProvider factory, so view models are created
 * with activity scope.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLookup(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached when invoked.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
