/*
 * Supplies view-model creation extras. It prefers the given producer and falls back to the host
 * activity's defaults when the producer is absent or returns null.
 */
package com.garrefen.userprebooking.intercity

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activityFragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activityFragment.requireActivity().defaultViewModelCreationExtras
}
