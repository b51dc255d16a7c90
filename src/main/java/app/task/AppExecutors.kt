/*
 * Groups three executors for disk, network and main-thread work. The injected constructor uses a
 * single background thread for disk, a fixed pool of THREAD_LIMIT threads for network, and a
 * main-looper Handler that posts runnables to the UI thread.
 */
package app.task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppExecutors(
    val diskIO: Executor,
    val networkIO: Executor,
    val mainThread: Executor,
){
    @Inject
    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(THREAD_LIMIT),
        MainThreadExecutor()
    )

    companion object {
        /** Threads of the network executor. */
        const val THREAD_LIMIT = 3
    }

    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
