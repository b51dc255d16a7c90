package cyrinex.ui

/**
 * Local no-op required-param callback
 */
internal object NoOpBooleanCallback : (Boolean) -> Unit {
  /**
   * Ignores the value; fills a callback parameter that must be supplied.
   */
  override fun invoke(value: Boolean) = Unit
}
