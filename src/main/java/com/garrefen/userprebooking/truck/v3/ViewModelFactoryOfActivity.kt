/*
 * Returns the default view-model factory of the fragment's host activity; requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryOfActivity(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
