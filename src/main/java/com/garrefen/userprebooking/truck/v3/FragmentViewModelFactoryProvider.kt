/*
 * Returns the host activity's default ViewModel factory, so ViewModels are built as the activity
 * would build them; it throws if the fragment is detached.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
