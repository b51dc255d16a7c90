// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. The SDK's log, written to android.util.Log (level 1 = error).
package com.moengage.core.internal.logger

import android.util.Log

class Logger internal constructor(private val tag: String) {
    fun log(level: Int = 5, throwable: Throwable? = null, message: () -> String) = write(tag, level, throwable, message)

    companion object {
        private const val TAG = "MoEngage"

        @JvmStatic
        fun print(level: Int = 5, throwable: Throwable? = null, message: () -> String) = write(TAG, level, throwable, message)

        @JvmStatic
        fun v(message: String) = write(TAG, 5, null) { message }

        @JvmStatic
        fun e(message: String, throwable: Throwable?) = write(TAG, 1, throwable) { message }

        private fun write(tag: String, level: Int, throwable: Throwable?, message: () -> String) {
            if (level == 1) Log.e(tag, message(), throwable) else Log.v(tag, message(), throwable)
        }
    }
}
