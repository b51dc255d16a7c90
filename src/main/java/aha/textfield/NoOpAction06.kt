/*
 * A zero-argument callback with an empty body; each call only returns Unit.
 */
package aha.textfield

internal object NoOpAction06 : Function0<Unit> {
    override fun invoke() {}
}
