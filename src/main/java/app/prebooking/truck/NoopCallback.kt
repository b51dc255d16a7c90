/*
 * Singleton no-argument function object whose invoke has an empty body.
 */
package app.prebooking.truck

internal object NoopCallback : () -> Unit { override fun invoke() {} }
