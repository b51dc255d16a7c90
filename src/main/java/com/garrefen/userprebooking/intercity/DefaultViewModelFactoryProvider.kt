/*
 * Supplies the host activity's default view-model factory. requireActivity throws if the fragment
 * is not attached when this is invoked.
 */
package com.garrefen.userprebooking.intercity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activityFragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activityFragment.requireActivity().defaultViewModelProviderFactory
}
