/*
 * Holds the state of an amount picker: selectAmount stores the chosen amount, sets the two
 * threshold flags and rebuilds three suggestions from the amount's whole-number text, padded or
 * cut to 6, 7 and 8 digits. Amounts of zero or less clear both flags and restore the defaults.
 */
package com.garrefen.user.balance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.NumberFormatter

class SelectAmountViewModel : ViewModel() {
    val amount = MutableLiveData<Double>()
    val isAboveThreshold = MutableLiveData(false)
    val isBelowThreshold = MutableLiveData(false)

    private val defaultSuggestions = Triple(
        200000.0, 500000.0, 1000000.0
    )

    // Cuts the digits down to the given length, or pads them on the right with zeros.
    private fun parseWithLength(current: String, length: Int): Double {
        return when {
            current.length == length -> current.toDouble()
            // For example, "123456789" cut to length 6 gives 123456.0.
            current.length > length -> current.substring(0, length).toDouble()
            else -> {
                var value = current
                for (i in current.length until length) {
                    value += "0"
                }
                value.toDouble()
            }
        }
    }

    val suggestions = MutableLiveData(defaultSuggestions)

    fun resetSuggestions() {
        suggestions.value = defaultSuggestions
    }

    fun selectAmount(amount: Double) {
        this.amount.value = amount

        // This flag is cleared up front, so it ends true only on the under-10000 branch.
        isBelowThreshold.value = false

        if (amount <= 0) {
            isAboveThreshold.value = false
            resetSuggestions()
            return
        }

        // If formatWhole gives "25", the suggestions become 250000.0, 2500000.0 and 25000000.0.
        val suggestions = Triple(
            parseWithLength(NumberFormatter.formatWhole(amount), 6),
            parseWithLength(NumberFormatter.formatWhole(amount), 7),
            parseWithLength(NumberFormatter.formatWhole(amount), 8)
        )
        this.suggestions.value = suggestions
        // Any positive amount leaves exactly one flag true.
        if (amount < 10000) {
            isBelowThreshold.value = true
            isAboveThreshold.value = false
        } else {
            isAboveThreshold.value = true
        }
    }

    companion object
}
