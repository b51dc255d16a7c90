/*
 * Supplier that returns the activity's default view-model factory, read each time it is invoked
 * rather than when the supplier is built.
 */
package com.garrefen.userpostbooking.v2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
