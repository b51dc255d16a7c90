/*
 * Supplies the host activity's default view model factory for activity-scoped view models.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(private val owner: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Looked up on each call, and needs an attached fragment.
        return owner.requireActivity().defaultViewModelProviderFactory
    }
}
