/*
 * A zero-argument callback whose body is empty, so every call returns Unit with no effect.
 */
package aha.textfield

internal object NoOpAction202 : Function0<Unit> {
    override fun invoke() {}
}
