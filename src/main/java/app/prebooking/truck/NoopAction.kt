/*
 * One shared do-nothing () -> Unit for callers that need an action.
 */
package app.prebooking.truck

internal object NoopAction : () -> Unit { override fun invoke() {} }
