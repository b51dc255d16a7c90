/*
 * No-argument action whose invoke has no effect and returns Unit.
 */
package app.home.dynamic

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
