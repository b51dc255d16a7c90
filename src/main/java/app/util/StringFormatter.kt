/*
 * Reshapes text for display: groups phone digits with spaces, fixes capitalisation of names and
 * first letters using the default locale, and strips combining accent marks after Unicode
 * decomposition. The methods are independent and keep no state.
 */
package app.util

import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

object StringFormatter {

    /**
     * Format the phone number with prefix and space
     */
    @JvmStatic
    fun formatPhoneNumber(number: String?): String {
        if (number.isNullOrEmpty()) return ""
        var formattedNumber = number
        // Inputs of four characters or fewer are returned unchanged; longer ones get a space after
        // the fourth and, if more than four remain, after the eighth character. Example:
        // 0912345678 becomes 0912 3456 78, and 091234 becomes 0912 34.
        if (number.length > 4) {
            val frontNumber = number.substring(0, 4)
            val endNumber = number.substring(4)
            formattedNumber = when {
                endNumber.length > 4 -> {
                    val midNumber = endNumber.substring(0, 4)
                    frontNumber + " " + midNumber + " " + endNumber.substring(4)
                }
                else -> {
                    frontNumber + " " + endNumber
                }
            }
        }

        return formattedNumber
    }

    @JvmStatic
    fun capitalizeName(name: String): String {
        if (name.isEmpty()) return ""
        if (name.length == 1) return name.uppercase(Locale.getDefault())
        // Splitting on single spaces leaves empty pieces where spaces repeat; those are skipped.
        // Example: " jOHN  smith " becomes John Smith.
        val names = name.trim().split(" ")
        val builder = StringBuilder()
        names.forEach {
            val words = it.trim().lowercase(Locale.getDefault())
            if (words.isNotEmpty()) {
                builder.append(words.substring(0, 1).uppercase(Locale.getDefault()) + words.substring(1))
                    .append(" ")
            }
        }

        return builder.toString().trim()
    }

    @JvmStatic
    fun removeDiacritics(string: String?): String? {
        return string?.let {
            // NFD splits accented letters into a base letter and combining marks, which the
            // pattern then removes, so é becomes e; letters with no decomposition stay unchanged.
            val normalized = Normalizer.normalize(it, Normalizer.Form.NFD)
            val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
            pattern.matcher(normalized).replaceAll("")
        }
    }

    /**
     * Only the first character changes; unlike capitalizeName, the rest keeps its case.
     */
    fun capitalizeFirst(text: String): String =
        when {
            text.isEmpty() -> text
            text.length == 1 -> text.uppercase(Locale.getDefault())
            else -> "${text.substring(0, 1).uppercase(Locale.getDefault())}${text.substring(1)}"
        }
}
