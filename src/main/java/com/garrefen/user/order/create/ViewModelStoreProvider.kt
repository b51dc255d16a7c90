/*
 * Returns the activity's ViewModelStore when invoked, so the store is read at call time, not at
 * construction.
 */
package com.garrefen.user.order.create

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
