/*
 * Singleton callback whose invoke has no effect and returns Unit.
 */
package aha.textfield

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
