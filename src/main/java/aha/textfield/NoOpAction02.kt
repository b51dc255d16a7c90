/*
 * Invoking this zero-argument callback has no effect; it holds no state and returns Unit.
 */
package aha.textfield

internal object NoOpAction02 : Function0<Unit> {
    override fun invoke() {}
}
