/*
 * Adapts a Kotlin function to a LiveData Observer whose equality and hash code follow the wrapped
 * function, so two wrappers of one function count as the same observer.
 */
package app.booking.viewmodel

import androidx.lifecycle.Observer

private class FunctionObserver2<T>(private val function: (t: T) -> Unit) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(t: T) = function(t)

    override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter)
                function == other.getFunctionDelegate()
            else
                false

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate() = function

}
