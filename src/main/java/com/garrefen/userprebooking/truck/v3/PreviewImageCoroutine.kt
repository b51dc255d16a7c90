package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

/** Shows the image preview once the lifecycle owner has reached the created state. */
class PreviewImageCoroutine(
    private val lifecycleTarget: LifecycleOwner,
    private val delayMillis: Long?,
    private val imageUrl: String,
    private val fragment: TruckPackageInfoFragment,
) {
    suspend fun CoroutineScope.invoke() {
        // Runs the block once the owner is at least CREATED; the outer scope is passed so the
        // popup can cancel it.
        lifecycleTarget.`whenCreated` {
            PreviewImagePopupCoroutine(delayMillis, imageUrl, fragment, this@invoke)()
        }
    }
}
