package cyrinex.ui

/**
 * Removes every match of the pattern from the input.
 */
internal object StripSpacesMapper : (String) -> String {
  /**
   * Each match is replaced with nothing; input with no match comes back unchanged.
   */
  override fun invoke(it: String): String = nonDigitPattern.replace(it, "")
}
