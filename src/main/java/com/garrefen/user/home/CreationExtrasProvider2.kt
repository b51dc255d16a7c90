/*
 * Supplies CreationExtras, preferring the producer's non-null result and falling back to the
 * hosting activity's default extras.
 */
package com.garrefen.user.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider2(
    private val producer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = producer
        return if (producer != null) {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            producer() ?: fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
