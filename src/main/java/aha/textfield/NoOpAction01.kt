/*
 * A zero-argument callback whose body is empty, so invoking it only returns Unit.
 */
package aha.textfield

internal object NoOpAction01 : Function0<Unit> {
    override fun invoke() {}
}
