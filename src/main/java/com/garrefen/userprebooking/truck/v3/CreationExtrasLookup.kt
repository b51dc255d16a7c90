/*
 * Resolves CreationExtras for view model creation: the callback's result when a callback exists,
 * otherwise the host activity's default extras.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLookup(
    private val optionalExtrasProviderCallback: (() -> CreationExtras)?,
    private val parentFragmentWithExtras: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The callback runs on every call and its result is not cached.
        return optionalExtrasProviderCallback?.invoke()
            ?: parentFragmentWithExtras.requireActivity().defaultViewModelCreationExtras
    }
}
