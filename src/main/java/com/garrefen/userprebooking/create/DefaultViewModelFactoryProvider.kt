/*
 * Supplies the activity's default ViewModel factory when invoked, reading it on each call,
 * wherever a factory producer function is expected.
 */
package com.garrefen.userprebooking.create

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Provide default factory of viewModel.
 */
internal class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
