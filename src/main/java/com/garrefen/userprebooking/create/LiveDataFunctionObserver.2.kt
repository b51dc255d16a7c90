package com.garrefen.userprebooking.create

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer delegating every change to [function].
 */
@Suppress("unused")
internal class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override val functionDelegate: Function<*> get() = function

    override fun onChanged(value: Any?) = function(value)

    /**
     * Equal to any adapter wrapping the same function, so a new wrapper can remove the registered
     * observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Must match equals, which compares only the wrapped function.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
