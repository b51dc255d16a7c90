package app.util

import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The decimal and grouping separators of the default locale (Vietnamese: "," and "."; English:
 * "." and ","). instance follows the default locale, so a language change takes effect on the
 * next call.
 */
class LocaleSeparators private constructor(val locale: Locale) {
    val decimalSeparator: Char
    val groupingSeparator: Char

    init {
        val symbols = DecimalFormatSymbols.getInstance(locale)
        decimalSeparator = symbols.decimalSeparator
        groupingSeparator = symbols.groupingSeparator
    }

    companion object {
        private var current: LocaleSeparators? = null

        @JvmStatic
        val instance: LocaleSeparators
            get() {
                val locale = Locale.getDefault()
                val cached = current
                if (cached != null && cached.locale == locale) return cached
                return LocaleSeparators(locale).also { current = it }
            }

        val decimalSeparator: Char get() = instance.decimalSeparator

        val groupingSeparator: Char get() = instance.groupingSeparator

        fun decimalSeparator(): Char = instance.decimalSeparator
    }
}
