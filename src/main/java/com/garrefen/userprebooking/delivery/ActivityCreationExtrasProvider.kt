/*
 * Resolves ViewModel creation extras at each call: extras from the optional producer win, and the
 * hosting activity's default extras are the fallback.
 */
package com.garrefen.userprebooking.delivery

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val producer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override
    fun invoke(): CreationExtras {
        val aliasFallback: (() -> CreationExtras?)? = producer
        // Both a null producer and a producer returning null fall through to the activity's
        // defaults.
        if (aliasFallback != null) {
            val extras = aliasFallback.invoke()
            if (extras != null) {
                return extras
            }
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }


}
