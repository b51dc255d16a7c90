/*
 * Supplies ViewModel creation extras, using the optional producer's result when it gives one and
 * otherwise the hosting activity's default extras.
 */
package com.garrefen.userprebooking.delivery

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter(
    private val producer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override
    fun invoke(): CreationExtras {
        val extras: CreationExtras? = producer?.let { it.invoke() }
        if (extras != null) {
            return extras
        }
        // requireActivity throws if the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }


}
