/*
 * A zero-argument callback that does nothing: its invoke body is empty and returns Unit.
 */
package aha.textfield

internal object NoOpAction152 : Function0<Unit> {
    override fun invoke() {}
}
