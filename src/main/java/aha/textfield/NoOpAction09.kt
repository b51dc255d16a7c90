/*
 * A zero-argument callback that holds no state and does nothing when it is invoked.
 */
package aha.textfield

internal object NoOpAction09 : Function0<Unit> {
    override fun invoke() {}
}
