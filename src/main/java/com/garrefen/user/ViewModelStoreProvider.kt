/*
 * Wraps an activity as a function that returns its ViewModelStore on each call, for lazy ViewModel
 * lookup.
 */
package com.garrefen.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
