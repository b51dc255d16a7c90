/*
 * A zero-argument callback with an empty body, so each call simply returns Unit to the caller.
 */
package aha.textfield

internal object NoOpAction132 : Function0<Unit> {
    override fun invoke() {}
}
