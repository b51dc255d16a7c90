/*
 * A zero-argument callback with an empty body; it keeps no state and each call only returns Unit.
 */
package aha.textfield

internal object NoOpAction252 : Function0<Unit> {
    override fun invoke() {}
}
