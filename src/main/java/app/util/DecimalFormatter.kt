package app.util

/**
 * Short number texts for sizes, weights and distances: up to two decimals with the language's
 * separators ("12.5" / "12,5"), and the same text made editable (no grouping).
 */
object DecimalFormatter {

    @JvmStatic
    fun format(value: Number): String = NumberFormatter.formatDecimals(value.toDouble(), 2)

    @JvmStatic
    fun formatDecimal(value: Double?): String? = value?.let { NumberFormatter.formatDecimals(it, 2) }

    /** The formatted number without its grouping separators, as a text field takes it. */
    @JvmStatic
    fun toInputFormat(text: String): String = text.replace(LocaleSeparators.groupingSeparator.toString(), "")
}
