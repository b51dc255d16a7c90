package com.garrefen.userprebooking.create

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each change to [function] and compares equal by that function.
 */
@Suppress("unused")
internal class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)

    /**
     * LiveData treats equal observers as one, so a new wrapper around the same function matches in
     * removeObserver.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    /**
     * Must match equals, which compares only the wrapped function.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
