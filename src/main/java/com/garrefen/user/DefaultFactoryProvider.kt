/*
 * Wraps an activity as a function that returns its default ViewModel factory on each call, for
 * lazy ViewModel lookup.
 */
package com.garrefen.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val owner: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
