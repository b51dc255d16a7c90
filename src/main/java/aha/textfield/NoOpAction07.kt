/*
 * A stateless callback taking no arguments whose invoke has an empty body, returning Unit.
 */
package aha.textfield

internal object NoOpAction07 : Function0<Unit> {
    override fun invoke() {}
}
