/*
 * Returns the hosting activity's default ViewModel factory, looked up again at every call rather
 * than cached.
 */
package com.garrefen.userprebooking.delivery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override
    fun invoke(): ViewModelProvider.Factory = fragment.requireActivity()
        .defaultViewModelProviderFactory
}
