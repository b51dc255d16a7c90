/*
 * Wraps a WindowInfoTracker, delegating windowLayoutInfo to it, and adds listener registration.
 * Each listener's layout flow is collected on a coroutine dispatcher built from the caller's
 * executor. One job per consumer is kept in a map guarded by the lock, so addListener and
 * removeListener may be called from different threads.
 */
package window.callback

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowInfoCallbackAdapter (private val tracker: WindowInfoTracker) : WindowInfoTracker {
    private val lock = ReentrantLock()
    private val listenerJobs = mutableMapOf<Consumer<*>, Job>()

    private fun <T> collectInto(
        executor: Executor,
        consumer: Consumer<T>,
        flow: Flow<T>
    ) {
        lock.withLock {
            // A consumer that is already registered keeps its running job.
            if (listenerJobs[consumer] == null) {
                // The scope has no parent, so the job runs until removeListener cancels it or the
                // flow ends.
                val scope = CoroutineScope(executor.asCoroutineDispatcher())
                listenerJobs[consumer] = scope.launch {
                    flow.collect { consumer.accept(it) }
                }
            }
        }
    }

    /**
     * Removing a consumer that was never added does nothing.
     */
    private fun stopCollecting(consumer: Consumer<*>) {
        lock.withLock {
            val job = listenerJobs[consumer]
            job?.cancel()
            listenerJobs.remove(consumer)
        }
    }

    override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> {
        return tracker.windowLayoutInfo(activity)
    }

    fun addListener(
        activity: Activity,
        executor: Executor,
        consumer: Consumer<WindowLayoutInfo>
    ) {
        val flow = tracker
            .windowLayoutInfo(activity)

        // Adding the same consumer again, even for another activity, keeps the first job and drops
        // this flow.
        collectInto(executor, consumer, flow)
    }

    fun removeListener(consumer: Consumer<WindowLayoutInfo>) {
        stopCollecting(consumer)
    }
}
