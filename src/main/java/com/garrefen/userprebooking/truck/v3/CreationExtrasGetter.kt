/*
 * Yields CreationExtras from the optional producer, falling back to the host activity's defaults
 * when no producer is given.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    private val producer: (() -> CreationExtras)?,
    private val fragment: Fragment
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Null only when no producer was supplied.
        val ownerViewModel = producer?.invoke()
        // The fallback needs the fragment attached.
        return ownerViewModel ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
