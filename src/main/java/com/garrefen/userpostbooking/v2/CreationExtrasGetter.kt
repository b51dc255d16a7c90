/*
 * Supplies view-model creation extras: the caller's lambda result when a lambda is given,
 * otherwise the activity's defaults.
 */
package com.garrefen.userpostbooking.v2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    private val getExtras: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = getExtras?.invoke() ?: activity.defaultViewModelCreationExtras
}
