package com.garrefen.userprebooking.delivery

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenCreated
import app.binding4.FragmentEstimateFeeBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Waits until [owner] is at least created, then runs the UI setup, which
 * cancels this launching scope when it is done.
 */
internal suspend fun CoroutineScope.UiSetupLauncher(
    owner: LifecycleOwner,
    soleValue: Long?,
    binding: FragmentEstimateFeeBinding,
    fragment: EstimateFeeFragment
) {
    // The setup is suspended while the owner is below created and dropped if it is destroyed
    // first.
    owner.whenCreated {
        UiSetupCollector(soleValue, this@UiSetupLauncher, binding, fragment)
    }
}
