// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. Work for the SDK's background thread.
package com.moengage.core.internal.executor

import android.content.Context
import com.moengage.core.internal.global.GlobalResources

class Job(val tag: String, val isSynchronous: Boolean, val runnable: Runnable)

/** Runs each job on the SDK's background executor. */
class TaskHandler {
    fun execute(job: Job) {
        GlobalResources.executor.submit(job.runnable)
    }
}

class TaskResult {
    var isSuccess = false
        private set

    fun setIsSuccess(success: Boolean) {
        isSuccess = success
    }
}

/** A task of an SDK module: execute() does the work and says how it went. */
abstract class SDKTask(@JvmField protected val context: Context) {
    @JvmField
    protected val taskResult = TaskResult()

    abstract fun execute(): TaskResult

    abstract fun isSynchronous(): Boolean

    abstract fun getTaskTag(): String
}
