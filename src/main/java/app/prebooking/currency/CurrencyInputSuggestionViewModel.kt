/*
 * Holds three amount suggestions, initially 100,000, 1,000,000 and 10,000,000, and recomputes them
 * from each typed amount.
 */
package app.prebooking.currency

import androidx.lifecycle.ViewModel
import app.util.NumberFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CurrencyInputSuggestionViewModel @Inject constructor() : ViewModel() {
    private val presets = listOf(100_000.0, 1_000_000.0, 10_000_000.0)

    private val _state = MutableStateFlow(CurrencySuggestionState(values = presets))
    val state: StateFlow<CurrencySuggestionState> = _state.asStateFlow()

    fun updateSuggestions(value: Double) {
        // Zero or negative input leaves the current suggestions unchanged.
        if (value <= 0) return

        val formatWhole = NumberFormatter.formatWhole(value).let { it to it.trimEnd('0') }
        val inputLength = formatWhole.first.length
        val corner = maxOf(inputLength + 3, 6)
        // Because corner is at least 6, n is always 6, so a trimmed string like "25" pads to
        // 250000, 2500000 and 25000000; more than five characters left after trimming yields no
        // suggestions.
        val newValues = if ((formatWhole.second).length > 5) emptyList() else (0..2).map { i ->
            val n = minOf(corner, 6)
            formatWhole.second.padEnd(n + i, '0').toDouble()
        }

        _state.value = CurrencySuggestionState(values = newValues)
    }

    companion object
}
