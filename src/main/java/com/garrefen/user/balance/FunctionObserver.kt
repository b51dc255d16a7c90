/*
 * Wraps a plain function as a LiveData Observer whose identity is the wrapped function. Two
 * wrappers around the same function are therefore equal and share a hash code.
 */
package com.garrefen.user.balance

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Any observer that also exposes a function delegate is compared by that delegate.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode();
    }

    override fun onChanged(string: T) {
        function(string)
    }
}
