/*
 * Wraps a suspend function as a FlowCollector whose emit calls it, with equality and hashing based
 * on that same function.
 */
package app.booking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class FlowFunctionCollector<T>(private val function: suspend (T) -> Unit) :
    FlowCollector<T> {
    override suspend fun emit(value: T) = function(value)
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FlowFunctionCollector<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
