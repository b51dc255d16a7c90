/*
 * Base class for home-screen controllers that holds a weak context, an action callback and the
 * current user. Setting a user calls onSuspended when that user is suspended and onActive
 * otherwise. A null user counts as not suspended.
 */
package app.home2

import android.content.Context
import com.garrefen.library.model.User
import java.lang.ref.WeakReference

open class BaseController(
    private val _context: WeakReference<Context>?,
    private val onAction: (Int, Any?) -> Unit
) {
    private var user: User? = null

    val context: Context?
        get() = _context?.get()

    open fun onActive() {}

    open fun onSuspended() {}

    val isUserSuspended: Boolean
        get() = user?.isSuspended() == true

    fun setUser(user: User?) {
        this.user = user

        if (isUserSuspended) {
            onSuspended()
        } else {
            onActive()
        }
    }

    fun getOnAction(): (Int, Any?) -> Unit = onAction

    fun getUser(): User? = user
}
