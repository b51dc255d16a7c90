/*
 * Installs tap detection on the quantity widget's pointer input. Only onPress is supplied, so
 * every press builds a fresh ItemQuantityJobCoroutine that shares the same pressed flag, text and
 * Job state.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Starts a [ItemQuantityJobCoroutine] on every press inside the quantity widget's pointer input scope. */
internal class ItemQuantityWidgetCoroutine(
    private val scope: CoroutineScope,
    private val isPressed: MutableState<Boolean>,
    private val fragment: TruckPackageInfoFragment,
    private val index: Int,
    private val text: MutableState<String>,
    private val job: MutableState<Job?>,
) {
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        // detectTapGestures suspends for as long as the pointer input is active. It runs onPress
        // with its PressGestureScope as this, which the job coroutine uses to wait for release.
        pointerScope.detectTapGestures(
            onPress = {
                ItemQuantityJobCoroutine(scope, isPressed, fragment, index, text, job).invokeWithDelay(
                    this
                )
            },
        )
    }
}
