/*
 * Calling this object runs an empty body, so its only result is Unit.
 */
package aha.textfield

internal object NoOpAction05 : Function0<Unit> {
    override fun invoke() {}
}
