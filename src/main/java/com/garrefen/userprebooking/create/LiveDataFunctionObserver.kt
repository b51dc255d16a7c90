package com.garrefen.userprebooking.create

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each change to [function] and compares equal by that function.
 */
internal class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) = function(value)
    /**
     * LiveData treats equal observers as one, so a new wrapper around the same function matches in
     * removeObserver.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    override fun hashCode() = getFunctionDelegate().hashCode()
}
