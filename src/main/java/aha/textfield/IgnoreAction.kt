/*
 * Callback object that does nothing when invoked and returns Unit.
 */
package aha.textfield

internal object IgnoreAction : () -> Unit {
    override fun invoke() = Unit
}
