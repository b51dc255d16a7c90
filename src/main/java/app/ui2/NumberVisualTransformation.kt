/*
 * Shows a typed amount with its whole part reformatted, while the stored text stays exactly as the
 * user typed it. filter parses the raw text, truncates it to a whole number and formats that. It
 * then re-appends everything from the first decimal separator onward, so the fraction is never
 * reformatted. The offset mapping pins both directions to the end of each string, which keeps
 * every index in range even when formatting changes the length.
 */
package app.ui2

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.VisualTransformation
import app.util.LocaleSeparators
import app.util.NumberFormatter

class NumberVisualTransformation : VisualTransformation {
    override fun filter(
        text: androidx.compose.ui.text.AnnotatedString,
    ): androidx.compose.ui.text.input.TransformedText {
        var formatted = ""

        if (text.text.length > 0) {
            // Text that does not parse is shown as 0, followed by any typed fraction.
            val original = NumberFormatter.parseAmount(text.text) ?: 0

            val longValue = original.toLong()

            formatted += NumberFormatter.formatSmart(longValue.toDouble())

            // keep the decimal part as typed
            if (text.text.contains(LocaleSeparators.decimalSeparator())) {
                // For 1234.5, the whole part 1234 goes through formatSmart, and .5 is appended
                // unchanged.
                val append =
                    text.text.substring(
                        startIndex = text.text.indexOf(LocaleSeparators.decimalSeparator()),
                    )

                if (append.isNotEmpty()) {
                    formatted += append
                }
            }
        }

        val original =
            text

        return androidx.compose.ui.text.input.TransformedText(
            androidx.compose.ui.text.AnnotatedString(formatted),
            NumberOffsetMapping(formatted, original),
        )
    }

    // Always places the cursor at the end of the text
    class NumberOffsetMapping(
        private val formatted: String,
        private val original: androidx.compose.ui.text.AnnotatedString,
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = formatted.length

        override fun transformedToOriginal(offset: Int): Int =
            original.length
    }
}
