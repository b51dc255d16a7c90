/*
 * Function object that runs an optional callback, or does nothing.
 */
package aha.textfield

internal class InvokeIfNotNull(private val callback: (() -> Unit)?) : (() -> Unit) {
    override fun invoke() {
        callback?.invoke()
    }
}
