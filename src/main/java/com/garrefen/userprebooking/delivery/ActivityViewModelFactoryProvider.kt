/*
 * Returns the hosting activity's default ViewModel factory on each call, so ViewModels are built
 * the activity's way.
 */
package com.garrefen.userprebooking.delivery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
