/*
 * Returns the host activity's ViewModelStore, so view models resolved through it live at activity
 * scope.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val hostActivity: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Looked up on each call, and throws if the fragment is not attached.
        return hostActivity.requireActivity().viewModelStore
    }
}
