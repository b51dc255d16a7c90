/*
 * A coroutine context element, found under its companion Key, that carries the transaction
 * dispatcher and an atomic count of holders; acquire adds one and release removes one.
 */
package app.database

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal class TransactionElement(val transactionDispatcher: ContinuationInterceptor) :
    CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<TransactionElement> get() = Key

    private val referenceCount = AtomicInteger(0)

    fun acquire() {
        referenceCount.incrementAndGet()
    }

    fun release() {
        val count = referenceCount.decrementAndGet()
        // The decrement happens before this check, so a surplus release throws and leaves the
        // count negative.
        if (count < 0) {
            throw IllegalStateException("Transaction was never started or was already released.")
        }
    }
}
