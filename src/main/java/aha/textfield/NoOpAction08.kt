/*
 * Invoking this zero-argument callback changes nothing and returns Unit each time it runs.
 */
package aha.textfield

internal object NoOpAction08 : Function0<Unit> {
    override fun invoke() {}
}
