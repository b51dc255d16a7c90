/*
 * A stateless, argument-free callback: its invoke body is empty and simply returns Unit.
 */
package aha.textfield

internal object NoOpAction102 : Function0<Unit> {
    override fun invoke() {}
}
