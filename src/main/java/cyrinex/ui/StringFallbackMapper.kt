package cyrinex.ui

/**
 * Removes every match of the pattern from the input.
 */
internal object StringFallbackMapper : (String) -> String {
    /**
     * Removes every getNonDigitPattern() match; input made only of matches becomes empty.
     */
    override fun invoke(newValue: String): String {
        return nonDigitPattern.replace(newValue, "")
    }
}

/** Every character that is not a digit: phone fields keep the digits alone. */
internal val nonDigitPattern = Regex("\\D")
