/*
 * Returns the hosting activity's ViewModelStore, so ViewModels resolved through it are
 * activity-scoped.
 */
package com.garrefen.userprebooking.delivery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val fragment: Fragment) : Function0<ViewModelStore> {
    override
    fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore


}
