package app.util

import android.util.Log

/**
 * The app's log: every call goes to android.util.Log under the caller's tag. A null message is
 * logged as "null".
 */
object Logger {

    @JvmStatic
    fun log(tag: String?, message: String?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun info(tag: String?, message: String?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun d(tag: String?, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun warn(tag: String?, message: String?) {
        Log.w(tag, message.toString())
    }

    @JvmStatic
    fun w(tag: String?, message: String?) {
        Log.w(tag, message.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, message: String?, throwable: Throwable? = null) {
        Log.e(tag, message.toString(), throwable)
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        Log.e(tag, message.toString())
    }

    @JvmStatic
    fun logError(tag: String?, message: String?) {
        Log.e(tag, message.toString())
    }
}
