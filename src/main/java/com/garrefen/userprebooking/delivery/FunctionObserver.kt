/*
 * Adapts a plain (T) -> Unit function into a lifecycle Observer that passes each changed value
 * straight to that function.
 */
package com.garrefen.userprebooking.delivery

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate() = function
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality rests only on the wrapped function, so two wrappers of the same function
        // compare equal, and hashCode follows the function to match.
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()
}
