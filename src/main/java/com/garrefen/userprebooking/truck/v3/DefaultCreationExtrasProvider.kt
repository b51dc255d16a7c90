/*
 * Supplies CreationExtras for creating a view model: the optional provider's result comes first,
 * then the lazily resolved owner's defaults, then an empty set.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val provider: Function0<CreationExtras>?,
    private val lazy: Lazy<*>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null provider and a provider that returns null both fall through, and only then is the
        // lazy owner resolved.
        val invoke = provider?.invoke()
        if (invoke != null) return invoke
        // An owner that does not offer default extras gets CreationExtras.Empty.
        lazy.value.let { owner ->
            when (owner) {
                is HasDefaultViewModelProviderFactory -> return owner.defaultViewModelCreationExtras
                else -> return CreationExtras.Empty
            }
        }
    }


}
