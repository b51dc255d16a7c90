package app.util

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

class DigitInputFilter : InputFilter {

    /**
     * Only digits plus the locale's decimal separator are allowed.
     */
    private val allowedChars = "0123456789".plus(LocaleSeparators.decimalSeparator)
    private val decimalSeparator = LocaleSeparators.decimalSeparator.toString()

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int, // The same value as length + start
        dest: Spanned?,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        //When writing data
        if(source is SpannableStringBuilder) {
            // Loop the characters in reverse order, for deleting
            for (i in end - 1 downTo start){
                val current = source[i]
                // A separator is dropped when dest already holds one. Walking in reverse keeps the
                // lower indexes valid while deleting.
                if (!allowedChars.contains(current) || (dest ?: "").contains(decimalSeparator) && decimalSeparator.contains(current)) {
                    // Delete the banned or duplicated value
                    source.delete(i, i + 1)
                }
            }
            // The edited source itself is returned, not a copy.
            return source

        }
        // When pasting
        else {
            // Loop from start to end (excluded)
            val filtered = StringBuilder()
            for (i in start until end) {
                val current = source?.get(i)
                // This applies the same rule to other sources but builds a new string instead of
                // editing.
                if (current != null && allowedChars.contains(current) && (!(dest ?: "").contains(decimalSeparator) && !filtered.contains(decimalSeparator) || !decimalSeparator.contains(current))) {
                    filtered.append(current)
                }
            }

            return filtered.toString()
        }
    }
}
