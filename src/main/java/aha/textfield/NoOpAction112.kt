/*
 * A zero-argument callback whose invoke body is empty, so each call only returns Unit.
 */
package aha.textfield

internal object NoOpAction112 : Function0<Unit> {
    override fun invoke() {}
}
