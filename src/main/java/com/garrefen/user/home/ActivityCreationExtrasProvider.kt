/*
 * Supplies view-model creation extras from the given producer, falling back to the hosting
 * activity's defaults.
 */
package com.garrefen.user.home

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    public override operator fun invoke(): CreationExtras {
        // Throws when the fragment is detached, but only if no producer was passed.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
