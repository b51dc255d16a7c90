/*
 * Supplies the activity's ViewModelStore when invoked, reading it on each call, for code that
 * expects a store producer function.
 */
package com.garrefen.userprebooking.create

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Provide store of viewModel.
 */
internal class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
