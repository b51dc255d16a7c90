/*
 * Wraps a lambda as a LiveData Observer and passes each emitted value straight to it. Because
 * equality and hashing are based on the wrapped lambda, two adapters around the same lambda are
 * treated as the same observer by lookups that use equals.
 */
package com.garrefen.user.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LiveDataObserverAdapter(
    private val onChanged: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = onChanged

    override fun onChanged(t: Any?) {
        onChanged.invoke(t)
    }

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter can match, not only instances of this
        // class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Matches equals, so equal adapters hash alike.
        return getFunctionDelegate().hashCode()
    }
}
