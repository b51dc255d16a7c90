/*
 * Returns the activity's ViewModelStore on each call, wrapped as a plain function.
 */
package com.garrefen.arcore

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val owner: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner.viewModelStore
}
