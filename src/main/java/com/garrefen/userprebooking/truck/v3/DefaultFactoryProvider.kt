/*
 * Chooses a ViewModelProvider.Factory, using the lazily resolved owner's default factory when the
 * owner offers one and the fragment's own default factory otherwise.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val fragment: Fragment, private val lazy: Lazy<*>) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazy.value makes the owner initialise on the first call.
        lazy.value.let { owner ->
            when (owner) {
                is HasDefaultViewModelProviderFactory -> {
                    owner.defaultViewModelProviderFactory?.let { return it }
                }
            }
        }
        // Reached when the owner does not implement HasDefaultViewModelProviderFactory.
        return fragment.defaultViewModelProviderFactory
    }
}
