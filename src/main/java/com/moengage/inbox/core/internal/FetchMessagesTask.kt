/*
 * Fetches inbox messages as a non-synchronous SDK task: all messages when msgTag is empty,
 * otherwise only those with that tag. The list is then handed to the listener on the main thread.
 */
package com.moengage.inbox.core.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.SDKTask
import com.moengage.core.internal.executor.TaskResult
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.inbox.core.listener.OnMessagesAvailableListener

class FetchMessagesTask(context: Context,
                        private val msgTag: String,
                        private val listener: OnMessagesAvailableListener) : SDKTask(context) {
    private val tag = "InboxCore_1.0.00_FetchMessagesTask"

    override fun execute(): TaskResult {
        try {
            Logger.v("$tag execute() : Executing")
            val messages = if (MoEUtils.isEmptyString(msgTag)) {
                Injection.getRepository(context, SdkConfig.getConfig()).fetchAllMessages()
            } else {
                Injection.getRepository(context, SdkConfig.getConfig()).fetchMessagesByTag(msgTag)
            }
            // The listener call is posted to the main looper, so it may run after execute() has
            // already returned.
            Handler(Looper.getMainLooper()).post {
                listener.onMessagesAvailable(messages)
            }
            // Success is set only when fetching and posting raised no exception; otherwise the
            // error is logged and taskResult is returned unchanged.
            taskResult.setIsSuccess(true)
            Logger.v("$tag execute() : Completed")
        } catch (e: Exception) {
            Logger.e("$tag execute() : ", e)
        }
        return taskResult
    }

    /**
     * Set whether the current task needs to be executed synchronously or
     * asynchronously.
     */
    override fun isSynchronous(): Boolean {
        return false
    }

    /**
     * Return a tag that uniquely identifies a task. Helps in debugging and
     * tracing.
     */
    override fun getTaskTag(): String {
        return "INBOX_FETCH_MESSAGES"
    }

}
