/*
 * Installs a press handler on the pointer input scope that passes every press to
 * ItemQuantityTapAction for the item at index, along with the shared pressed flag, the quantity
 * state and the job holder.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.MutableState
import b1.j
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun ItemQuantityWidgetScope(
    scope: PointerInputScope,
    coroutineScope: CoroutineScope,
    isPressed: MutableState<Boolean>,
    fragment: TruckPackageInfoFragment,
    index: Int,
    quantity: MutableState<String>,
    repeatJob: MutableState<Job?>,
) {
    scope.j(onPress = {
        ItemQuantityTapAction(this, coroutineScope, isPressed, fragment, index, quantity, repeatJob)
    })
}
