package com.garrefen.userprebooking.intercity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<A>(
    private val function: (A?) -> Unit,
) : Observer<A?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(o: A?) = function(o)

    /**
     * Equal when wrapping the same function, so removeObserver matches a fresh wrapper.
     */
    override fun equals(o: Any?): Boolean =
        if (o is Observer<*> && o is FunctionAdapter) {
            getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
