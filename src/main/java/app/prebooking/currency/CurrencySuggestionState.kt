package app.prebooking.currency

/**
 * Data class representing the state of currency input suggestions
 */
data class CurrencySuggestionState(
    val values: List<Double> = emptyList()
)
