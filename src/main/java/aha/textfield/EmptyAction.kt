/*
 * Singleton callback with an empty body that simply returns Unit.
 */
package aha.textfield

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
