package com.garrefen.user.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LiveDataObserverAdapter(
    private val onChanged: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = onChanged

    override fun onChanged(t: Any?) {
        onChanged.invoke(t)
    }

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // Compares the wrapped functions, so removeObserver matches a separately built adapter
        // around the same lambda.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
