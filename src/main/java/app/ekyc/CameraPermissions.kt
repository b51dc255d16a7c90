/*
 * Exposes the camera permission list through a read-only property and defines an Observer that
 * wraps a function. The wrapper's equals and hashCode both follow the wrapped function, so two
 * wrappers of one lambda compare equal.
 */
package app.ekyc

import android.Manifest
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

val permissions: Array<String>
    get() = PERMISSIONS

private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) return functionDelegate == other.functionDelegate
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?) = function(value)
}
