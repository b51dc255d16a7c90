/*
 * Calling this object has no effect; it takes no arguments, keeps no state, returns Unit.
 */
package aha.textfield

internal object NoOpAction122 : Function0<Unit> {
    override fun invoke() {}
}
