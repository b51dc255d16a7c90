/*
 * Base callback for an asynchronous request that produces a T, tied weakly to an Activity or
 * Fragment passed as the context. Subclasses implement onRequest and onSuccess, and may override
 * onCacheLoaded and onError, which returns false by default. The secondary constructors record a
 * request id and an optional request string, and they always set retry to true.
 */
package app.task

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

abstract class RequestCallback<T>(context: Any? = null, retry: Boolean = false) {
    private var tag: String? = null
    /**
     * Stays -1 unless a constructor that takes a requestId sets it.
     */
    private var requestId: Long = -1L
    private var requestString: String? = null
    private var activityRef: WeakReference<Activity>? = null
    private var fragmentRef: WeakReference<Fragment>? = null
    private var activityAttached: Boolean = false
    private var fragmentAttached: Boolean = false
    private val retry: Boolean

    constructor(context: Any?, requestId: Long): this(context, true) {
        this.requestId = requestId
    }

    constructor(context: Any?, requestId: Long, requestString: String?): this(context, true) {
        this.requestId = requestId
        this.requestString = requestString
    }

    /**
     * Any other context, including null or a plain Context, leaves both references null.
     */
    init {
        if (context is Activity) {
            activityRef = WeakReference(context)
            activityAttached = true
        }

        if (context is Fragment) {
            fragmentRef = WeakReference(context)
            fragmentAttached = true
        }

       this.retry = retry
    }

    open fun onCacheLoaded(cache: T) {}

    /**
     * The activity reference takes precedence, even when it has already been cleared. A fragment
     * yields its host activity, which is null once the fragment is detached.
     */
    fun getContext(): Context? {
        activityRef?.let {
            return it.get()
        }

        fragmentRef?.let {
            return it.get()?.activity
        }

        return null
    }

    fun setTag(tag: String?) {
        this.tag = tag
    }

    fun getTag(): String? {
        return tag
    }

    fun getRequestId(): Long {
        return requestId
    }

    fun getRequestString(): String? {
        return requestString
    }

    fun isDestroyed(): Boolean {
        return false
    }

    abstract fun onSuccess(result: T)
    abstract fun onRequest()
    open fun onError(error: Throwable): Boolean {return false}
}
