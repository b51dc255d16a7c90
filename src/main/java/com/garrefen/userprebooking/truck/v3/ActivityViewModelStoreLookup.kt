/*
 * Provides the hosting activity's ViewModelStore, so view models obtained through it are shared
 * across that activity.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLookup(private val caller: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Resolved lazily and fails if the fragment is detached.
        return caller.requireActivity().viewModelStore
    }
}
