/*
 * Supplies view model creation extras: the supplier's result when it gives a non-null value,
 * otherwise the host activity's default extras; requireActivity throws if the fragment is not
 * attached.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val supplier: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val fromSupplier = supplier?.invoke()
        if (fromSupplier != null) return fromSupplier
        val activityExtras = fragment.requireActivity().defaultViewModelCreationExtras
        return activityExtras
    }
}
