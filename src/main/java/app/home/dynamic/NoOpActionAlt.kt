/*
 * A separate singleton no-op action, distinct by identity from NoOpAction.
 */
package app.home.dynamic

internal object NoOpActionAlt : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
