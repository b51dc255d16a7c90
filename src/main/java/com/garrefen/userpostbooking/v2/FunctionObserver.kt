/*
 * Wraps a plain function so it can be registered as a LiveData Observer, and passes each emitted
 * value straight to that function.
 */
package com.garrefen.userpostbooking.v2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two observers are equal when their wrapped functions are equal, so a different wrapper
     * around the same function instance still matches.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        }else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(data: T) {
        function.invoke(data)
    }
}
