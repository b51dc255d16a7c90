/*
 * Shared callback object whose invocation does nothing and returns Unit.
 */
package aha.textfield

internal object DoNothingAction : () -> Unit {
    override fun invoke() = Unit
}
