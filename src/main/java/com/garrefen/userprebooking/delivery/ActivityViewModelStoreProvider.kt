/*
 * Returns the hosting activity's ViewModelStore on each call, giving activity-scoped rather than
 * fragment-scoped ViewModels.
 */
package com.garrefen.userprebooking.delivery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
