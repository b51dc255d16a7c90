/*
 * Calling this zero-argument callback runs nothing and returns Unit, with no state kept between
 * calls.
 */
package aha.textfield

internal object NoOpAction222 : Function0<Unit> {
    override fun invoke() {}
}
