package com.garrefen.userprebooking.create

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provide creation extras from the given producer, or else the activity's defaults.
 */
internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The activity defaults apply only when no producer was given, since the producer's result is
     * non-null.
     */
    override operator fun invoke() =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
