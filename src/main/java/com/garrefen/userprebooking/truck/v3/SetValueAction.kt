/*
 * Callback that writes a fixed string into the given mutable state each time it is invoked.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.MutableState

class SetValueAction(private val state: MutableState<String>, private val value: String) :
    Function0<Unit> {
    override fun invoke() {
        state.value = value
    }
}
