/*
 * Calling this zero-argument object performs no work and leaves all state unchanged, returning
 * Unit.
 */
package aha.textfield

internal object NoOpAction172 : Function0<Unit> {
    override fun invoke() {}
}
