/*
 * Supplies ViewModel creation extras, using the given producer when there is one and the
 * activity's default extras otherwise.
 */
package com.garrefen.arcore

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
